/*
 * Holds the list of purchased-package history entries read from a response, next to the status
 * fields it inherits; unknown JSON properties are skipped while reading.
 */
package com.selrovio.mobileapp.data.response.packages;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.response.BaseResponse;

import java.util.List;

/**
 * Purchase and usage history of one bought package.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsersPurchasedPackageHistoryResponse extends BaseResponse {

    /**
     * Null when the payload has no data field.
     */
    private List<UsersPurchasedPackageHistory> data;

    public List<UsersPurchasedPackageHistory> getData() {
        return data;
    }

    public void setData(List<UsersPurchasedPackageHistory> data) {
        this.data = data;
    }
}
