/*
 * Deserializes data as a list of ProgramClass entries on top of BaseResponse's fields; the list is
 * null, not empty, when the key is missing.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.ProgramClass;

import java.util.List;

/**
 * The classes (meetings) of one program.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProgramClassListResponse extends BaseResponse {

    private List<ProgramClass> data;

    public List<ProgramClass> getData() {
        return data;
    }

    public void setData(List<ProgramClass> data) {
        this.data = data;
    }
}
