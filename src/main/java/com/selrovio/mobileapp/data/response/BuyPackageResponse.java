package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.packages.BuyPackageChargeIdData;

import java.util.List;

/**
 * Result of a package purchase. On success data holds the created charge ids; on failure
 * buyPackageError holds at least one message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyPackageResponse extends BaseResponse {

    private BuyPackageChargeIdData data;
    private List<BuyPackageError> buyPackageError;

    public BuyPackageChargeIdData getData() {
        return data;
    }

    public void setData(BuyPackageChargeIdData data) {
        this.data = data;
    }

    public List<BuyPackageError> getBuyPackageError() {
        return buyPackageError;
    }

    public void setBuyPackageError(List<BuyPackageError> buyPackageError) {
        this.buyPackageError = buyPackageError;
    }

    /**
     * Why the purchase failed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuyPackageError {

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
