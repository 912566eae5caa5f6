/*
 * The data object is bound into one InstructorInfo through setData. Unknown properties are
 * skipped, and a missing data property leaves it null.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.InstructorInfo;

/**
 * Profile text of one instructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InstructorInfoResponse extends BaseResponse {

    private InstructorInfo data;

    public InstructorInfo getData() {
        return data;
    }

    public void setData(InstructorInfo data) {
        this.data = data;
    }
}
