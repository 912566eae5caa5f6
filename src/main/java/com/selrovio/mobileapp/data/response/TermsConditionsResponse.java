/*
 * Reads data as a small nested object whose only mapped key is text, alongside BaseResponse's
 * fields; unknown keys are ignored at both levels.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The club's terms and conditions as HTML.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TermsConditionsResponse extends BaseResponse {

    private Terms data;

    public Terms getData() {
        return data;
    }

    public void setData(Terms data) {
        this.data = data;
    }

    /**
     * The terms text (HTML).
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Terms {

        /**
         * The HTML string exactly as sent; null when the text key is missing.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
