package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Card merchant settings of the club; site is the host of the card tokenizer page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantRetailersInfo {

    private String site;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
