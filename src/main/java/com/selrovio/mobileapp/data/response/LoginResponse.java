/*
 * Jackson binds the data object into AuthData through setData. Unknown properties are ignored, and
 * data is null when the reply omits it.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.login.AuthData;

/**
 * Access token and profile id returned by login.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponse extends BaseResponse {

    private AuthData data;

    public AuthData getData() {
        return data;
    }

    public void setData(AuthData data) {
        this.data = data;
    }
}
