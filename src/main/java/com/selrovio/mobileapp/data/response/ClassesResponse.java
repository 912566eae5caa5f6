package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.Class;

import java.util.List;

/**
 * The club's classes (the class names used by the class search).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassesResponse extends BaseResponse {

    private List<Class> data;

    public List<Class> getData() {
        return data;
    }

    public void setData(List<Class> data) {
        this.data = data;
    }
}
