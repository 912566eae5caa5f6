package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Result of a password reset request; only the status is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PasswordRecoveryResponse extends BaseResponse {
}
