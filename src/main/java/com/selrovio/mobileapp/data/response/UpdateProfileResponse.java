package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Result of a profile update; only the status is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateProfileResponse extends BaseResponse {
}
