package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Result of a payment on the member's account; only the status is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentOnAccountResponse extends BaseResponse {
}
