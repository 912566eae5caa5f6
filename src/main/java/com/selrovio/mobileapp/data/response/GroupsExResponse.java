/*
 * Holds one schedule page. Its GroupEx entries compare by start time, so sorting the list puts
 * entries with missing or unparsable times last.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of the class schedule.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupsExResponse extends BaseResponse {

    private List<GroupEx> data;

    public List<GroupEx> getData() {
        return data;
    }

    public void setData(List<GroupEx> data) {
        this.data = data;
    }
}
