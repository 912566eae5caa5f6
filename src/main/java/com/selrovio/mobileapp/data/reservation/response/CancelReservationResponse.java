package com.selrovio.mobileapp.data.reservation.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.response.BaseResponse;

/**
 * Result of cancelling a reservation; only the status is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelReservationResponse extends BaseResponse {
}
