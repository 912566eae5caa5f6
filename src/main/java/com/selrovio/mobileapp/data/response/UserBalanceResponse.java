/*
 * Carries one UserBalance object from the data key on top of BaseResponse's fields; it is null
 * when absent, and unknown JSON keys are skipped.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.UserBalance;

/**
 * The member's individual and combined balance.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserBalanceResponse extends BaseResponse {

    private UserBalance data;

    public UserBalance getData() {
        return data;
    }

    public void setData(UserBalance data) {
        this.data = data;
    }
}
