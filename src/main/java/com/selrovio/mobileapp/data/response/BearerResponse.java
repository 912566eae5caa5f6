/*
 * Jackson target for a token reply. There are no setters, so the snake_case fields are bound
 * directly through their @JsonProperty names. The no-argument constructor lets Jackson create the
 * object, and the three-argument one builds a token in code.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An OAuth bearer token: access token, refresh token and lifetime in seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BearerResponse extends BaseResponse {

    @JsonProperty("access_token")
    private String access_token;
    @JsonProperty("refresh_token")
    private String refresh_token;
    /**
     * This is a primitive int, so a reply without expires_in reads as 0, not null.
     */
    @JsonProperty("expires_in")
    private int expires_in;

    public BearerResponse() {
    }

    public BearerResponse(String access_token, String refresh_token, int expires_in) {
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.expires_in = expires_in;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }
}
