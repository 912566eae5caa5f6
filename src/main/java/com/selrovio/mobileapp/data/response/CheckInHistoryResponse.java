/*
 * The data array is bound into CheckInHistory entries through setData. Unknown properties are
 * skipped, and a missing data property leaves the list null.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.CheckInHistory;

import java.util.List;

/**
 * The member's check-ins for a date range.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckInHistoryResponse extends BaseResponse {

    private List<CheckInHistory> data;

    public List<CheckInHistory> getData() {
        return data;
    }

    public void setData(List<CheckInHistory> data) {
        this.data = data;
    }
}
