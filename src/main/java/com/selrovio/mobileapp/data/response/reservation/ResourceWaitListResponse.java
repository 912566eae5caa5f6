package com.selrovio.mobileapp.data.response.reservation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.response.BaseResponse;

/**
 * Result of joining a reservation waitlist; only the status is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResourceWaitListResponse extends BaseResponse {
}
