/*
 * Answer of the class info call: Jackson puts the session into data next to the BaseResponse
 * fields and skips unknown fields.
 */
package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.response.BaseResponse;

/**
 * Answer of the class info call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassInfoResponse extends BaseResponse {

    private ClassInfo data;

    public ClassInfo getData() {
        return data;
    }

    public void setData(ClassInfo data) {
        this.data = data;
    }
}
