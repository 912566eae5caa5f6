/*
 * Jackson binds the data array into EventCategory entries through setData. Unknown properties are
 * ignored, and a missing data property leaves the list null.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.EventCategory;

import java.util.List;

/**
 * Class and program categories.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventCategoryResponse extends BaseResponse {

    private List<EventCategory> data;

    public List<EventCategory> getData() {
        return data;
    }

    public void setData(List<EventCategory> data) {
        this.data = data;
    }
}
