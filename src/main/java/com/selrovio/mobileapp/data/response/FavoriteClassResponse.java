/*
 * The data array is bound into FavoriteClass entries through setData. Extra properties are
 * skipped, and the list stays null if the reply carries no data.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.FavoriteClass;

import java.util.List;

/**
 * The member's favourite classes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavoriteClassResponse extends BaseResponse {

    private List<FavoriteClass> data;

    public List<FavoriteClass> getData() {
        return data;
    }

    public void setData(List<FavoriteClass> data) {
        this.data = data;
    }
}
