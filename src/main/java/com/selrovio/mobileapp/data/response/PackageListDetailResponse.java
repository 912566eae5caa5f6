/*
 * Jackson target for a package's details: the data array is bound into DataBean objects. Each one
 * carries descriptive text, type-dependent content lists, renewal and sharing flags, dates,
 * payment settings and nested rate options. The nested lists go one level further into
 * IncludedActivitiesBean and RatesBean, which are bound the same way. Every class here ignores
 * unknown properties, so extra reply fields never fail the parse. Primitive fields read as 0 or
 * false when a property is missing, while strings and lists stay null.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Full details of one package (the list holds one entry).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PackageListDetailResponse extends BaseResponse {

    /**
     * The data is held as a list; the single package is its first entry, and the list is null when
     * the reply has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One package. packageType is "groupex" (includedActivities apply) or "individual"
     * (packageEntities, types and sessionDuration apply). autoRenewType is underscore separated,
     * e.g. "every_month" or "once_only". Dates are "yyyy-MM-dd".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {

        /**
         * Two name fields, name and mobilePackageName, are kept side by side. Both are stored
         * exactly as sent, and neither is derived from the other.
         */
        private String name;
        private String mobilePackageName;
        private String mobilePackageDescription;
        private String departmentName;
        private String packageTypeName;
        private String packageType;
        /**
         * Kept as text as sent; no unit or format is parsed from it here.
         */
        private String sessionDuration;
        private String packageExpiration;
        private List<String> types;
        /**
         * Each entry wraps its own list of activity names. The outer list and each inner list can
         * be null when their property is absent.
         */
        private List<IncludedActivitiesBean> includedActivities;
        private List<String> packageEntities;
        /**
         * A plain boolean that reads false when absent. autoRenewType is a separate string and is
         * not checked against this flag.
         */
        private boolean autoRenew;
        private String autoRenewType;
        /**
         * Two independent sharing flags, both false when missing; nothing in this class ties one
         * to the other.
         */
        private boolean shareWithLinkedProfiles;
        private boolean sharingAllowed;
        private String startDate;
        private String expirationDate;
        /**
         * An int rather than a boolean, so any number the reply sends is kept as is; when the
         * property is absent it reads 0.
         */
        private int requirePaymentAtPurchaseTime;
        /**
         * The payment plan flag and its count are separate primitives. The count can be nonzero
         * while the flag is false, and the two read as false and 0 when absent.
         */
        private boolean mobilePaymentPlanAllowed;
        private int mobilePaymentPlanCount;
        /**
         * Stored as a binary double, which reads 0.0 when missing. Sums of such values can carry
         * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double packageTax;
        /**
         * Price options, each a RatesBean with its price kept as text; the list is null when the
         * reply has no rates.
         */
        private List<RatesBean> rates;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobilePackageName() {
            return mobilePackageName;
        }

        public void setMobilePackageName(String mobilePackageName) {
            this.mobilePackageName = mobilePackageName;
        }

        public String getMobilePackageDescription() {
            return mobilePackageDescription;
        }

        public void setMobilePackageDescription(String mobilePackageDescription) {
            this.mobilePackageDescription = mobilePackageDescription;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getPackageTypeName() {
            return packageTypeName;
        }

        public void setPackageTypeName(String packageTypeName) {
            this.packageTypeName = packageTypeName;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public String getSessionDuration() {
            return sessionDuration;
        }

        public void setSessionDuration(String sessionDuration) {
            this.sessionDuration = sessionDuration;
        }

        public String getPackageExpiration() {
            return packageExpiration;
        }

        public void setPackageExpiration(String packageExpiration) {
            this.packageExpiration = packageExpiration;
        }

        public List<String> getTypes() {
            return types;
        }

        public void setTypes(List<String> types) {
            this.types = types;
        }

        public List<IncludedActivitiesBean> getIncludedActivities() {
            return includedActivities;
        }

        public void setIncludedActivities(List<IncludedActivitiesBean> includedActivities) {
            this.includedActivities = includedActivities;
        }

        public List<String> getPackageEntities() {
            return packageEntities;
        }

        public void setPackageEntities(List<String> packageEntities) {
            this.packageEntities = packageEntities;
        }

        public boolean isAutoRenew() {
            return autoRenew;
        }

        public void setAutoRenew(boolean autoRenew) {
            this.autoRenew = autoRenew;
        }

        public String getAutoRenewType() {
            return autoRenewType;
        }

        public void setAutoRenewType(String autoRenewType) {
            this.autoRenewType = autoRenewType;
        }

        public boolean isShareWithLinkedProfiles() {
            return shareWithLinkedProfiles;
        }

        public void setShareWithLinkedProfiles(boolean shareWithLinkedProfiles) {
            this.shareWithLinkedProfiles = shareWithLinkedProfiles;
        }

        public boolean isSharingAllowed() {
            return sharingAllowed;
        }

        public void setSharingAllowed(boolean sharingAllowed) {
            this.sharingAllowed = sharingAllowed;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public int getRequirePaymentAtPurchaseTime() {
            return requirePaymentAtPurchaseTime;
        }

        public void setRequirePaymentAtPurchaseTime(int requirePaymentAtPurchaseTime) {
            this.requirePaymentAtPurchaseTime = requirePaymentAtPurchaseTime;
        }

        public boolean isMobilePaymentPlanAllowed() {
            return mobilePaymentPlanAllowed;
        }

        public void setMobilePaymentPlanAllowed(boolean mobilePaymentPlanAllowed) {
            this.mobilePaymentPlanAllowed = mobilePaymentPlanAllowed;
        }

        public int getMobilePaymentPlanCount() {
            return mobilePaymentPlanCount;
        }

        public void setMobilePaymentPlanCount(int mobilePaymentPlanCount) {
            this.mobilePaymentPlanCount = mobilePaymentPlanCount;
        }

        public double getPackageTax() {
            return packageTax;
        }

        public void setPackageTax(double packageTax) {
            this.packageTax = packageTax;
        }

        public List<RatesBean> getRates() {
            return rates;
        }

        public void setRates(List<RatesBean> rates) {
            this.rates = rates;
        }

        /**
         * A group of activities the package can be used for.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class IncludedActivitiesBean {

            /**
             * Activity names as plain strings; null when this group's activities property is
             * absent.
             */
            private List<String> activities;

            public List<String> getActivities() {
                return activities;
            }

            public void setActivities(List<String> activities) {
                this.activities = activities;
            }
        }

        /**
         * A price option of an individual package; price is a plain number such as "45.00".
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RatesBean {

            /**
             * A primitive id, so a rate without one reads as 0.
             */
            private int id;
            /**
             * Kept as text, so arithmetic needs a parse first, e.g. Double.parseDouble("45.00")
             * gives 45.0.
             */
            private String price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
