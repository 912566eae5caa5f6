/*
 * Carries a single ProgramInfo object under data alongside BaseResponse's fields; extra JSON keys
 * are ignored and an absent data key leaves null.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.ProgramInfo;

/**
 * Details of one program.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProgramInfoResponse extends BaseResponse {

    private ProgramInfo data;

    public ProgramInfo getData() {
        return data;
    }

    public void setData(ProgramInfo data) {
        this.data = data;
    }
}
