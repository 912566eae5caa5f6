package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One form error of a server response: the field it is about and its message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Error {

    private String field;
    private String text;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
