package com.selrovio.mobileapp.data.response.paymybill;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.response.BaseResponse;

/**
 * Answer of a bill payment; only its status fields are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayMyBillResponse extends BaseResponse {
}
