package com.selrovio.mobileapp.data.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The session of a signed-in account: the access token and the id of the account's primary
 * profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthData {

    private String token;
    private int profileId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public AuthData() {
    }

    public AuthData(String token, int profileId) {
        this.token = token;
        this.profileId = profileId;
    }
}
