/*
 * Lists Program entries parsed from the data array, with BaseResponse's fields inherited; unknown
 * keys are dropped and missing data stays null.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.Program;

import java.util.List;

/**
 * Programs of a category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProgramsResponse extends BaseResponse {

    private List<Program> data;

    public List<Program> getData() {
        return data;
    }

    public void setData(List<Program> data) {
        this.data = data;
    }
}
