package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Result of a login or password change; errors come as form errors.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangePasswordResponse extends BaseResponse {
}
