/*
 * Binds the data array of a search answer to ProgramSearched entries, keeping JSON order; the list
 * is null when the server sends no data key.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.ProgramSearched;

import java.util.List;

/**
 * Programs matching a program search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProgramSearchResponse extends BaseResponse {

    private List<ProgramSearched> data;

    public List<ProgramSearched> getData() {
        return data;
    }

    public void setData(List<ProgramSearched> data) {
        this.data = data;
    }
}
