package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The payment method (card or bank account) the server has just created; only its id is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentMethodItemResponse extends BaseResponse {

    private CreatedPaymentMethod data;

    public CreatedPaymentMethod getData() {
        return data;
    }

    public void setData(CreatedPaymentMethod data) {
        this.data = data;
    }

    /**
     * The id of the new payment method.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CreatedPaymentMethod {

        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
