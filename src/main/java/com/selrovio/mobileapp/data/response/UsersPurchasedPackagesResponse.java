/*
 * Parses the data array into UsersPurchasedPackage rows. Jackson never fills their ignored empty
 * and packageCategory fields, so every parsed row has empty set to false and no category.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackage;

import java.util.List;

/**
 * Packages the member has bought.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsersPurchasedPackagesResponse extends BaseResponse {

    private List<UsersPurchasedPackage> data;

    public List<UsersPurchasedPackage> getData() {
        return data;
    }

    public void setData(List<UsersPurchasedPackage> data) {
        this.data = data;
    }
}
