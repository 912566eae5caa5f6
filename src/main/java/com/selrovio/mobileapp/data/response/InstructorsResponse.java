/*
 * Jackson binds the data array into Instructor entries through setData. Extra properties are
 * ignored, and the list is null when data is absent.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.Instructor;

import java.util.List;

/**
 * All instructors.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InstructorsResponse extends BaseResponse {

    private List<Instructor> data;

    public List<Instructor> getData() {
        return data;
    }

    public void setData(List<Instructor> data) {
        this.data = data;
    }
}
