/*
 * Wraps the list of purchasable PackageListItem entries under data, on top of the fields
 * BaseResponse defines; data is null when the server sends no data key.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Packages offered for purchase.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PackageListResponse extends BaseResponse {

    private List<PackageListItem> data;

    public List<PackageListItem> getData() {
        return data;
    }

    public void setData(List<PackageListItem> data) {
        this.data = data;
    }
}
