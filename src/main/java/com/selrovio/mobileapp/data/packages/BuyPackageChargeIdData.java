package com.selrovio.mobileapp.data.packages;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The ids of the charges a package purchase created; the first one is paid at checkout.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyPackageChargeIdData {

    private List<Integer> chargeIds;

    public List<Integer> getChargeIds() {
        return chargeIds;
    }

    public void setChargeIds(List<Integer> chargeIds) {
        this.chargeIds = chargeIds;
    }
}
