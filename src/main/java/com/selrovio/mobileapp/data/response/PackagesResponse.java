/*
 * Parses data as a nested object holding two PackageItem lists, active and inactive, rather than
 * one flat list. Jackson builds the static nested Packages class through its setters and ignores
 * unknown keys at both levels.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The member's packages, split into active and inactive ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PackagesResponse extends BaseResponse {

    private Packages data;

    public Packages getData() {
        return data;
    }

    public void setData(Packages data) {
        this.data = data;
    }

    /**
     * Active and inactive packages.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Packages {

        /**
         * Each list is null rather than empty when its key is missing, so an absent section and an
         * empty one look different to callers.
         */
        private List<PackageItem> active;
        private List<PackageItem> inactive;

        public List<PackageItem> getActive() {
            return active;
        }

        public void setActive(List<PackageItem> active) {
            this.active = active;
        }

        public List<PackageItem> getInactive() {
            return inactive;
        }

        public void setInactive(List<PackageItem> inactive) {
            this.inactive = inactive;
        }
    }
}
