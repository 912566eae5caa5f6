/*
 * Holds the Statement object found under data next to BaseResponse's fields; it is null when data
 * is absent, and unknown keys are ignored.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.billing.Statement;

/**
 * The account statement for a date range.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StatementResponse extends BaseResponse {

    private Statement data;

    public Statement getData() {
        return data;
    }

    public void setData(Statement data) {
        this.data = data;
    }
}
