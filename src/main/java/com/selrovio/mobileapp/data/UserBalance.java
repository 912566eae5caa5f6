package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Account balance of the profile alone (individual) and of the whole account (combined), as
 * prices such as "$12.50".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserBalance {

    private String individual;
    private String combined;

    public String getIndividual() {
        return individual;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }

    public String getCombined() {
        return combined;
    }

    public void setCombined(String combined) {
        this.combined = combined;
    }
}
