/*
 * Holds one bought package's details as Jackson parses them and lets the object move between
 * Android components as a Parcelable. Jackson creates instances through the no-arg constructors
 * and setters and ignores unknown keys at every level. Parcel round trips go through writeToParcel
 * and the Parcel constructors. The nested Session and PaymentInfo objects are written inline by
 * their own writeToParcel and rebuilt by their CREATOR. In the outer class and both nested
 * classes, the write and read sequences must match field for field.
 */
package com.selrovio.mobileapp.data.response.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One bought package with its purchase, payment and session history. sessionCount and
 * sessionsRemaining are display text; packagePrice is an amount of money.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsersPurchasedPackageHistory implements Parcelable {

    private String packageId;
    private String name;
    private String mobilePackageName;
    private String departmentName;
    private String packageTypeName;
    private String sessionCount;
    private String sessionsRemaining;
    /**
     * The only primitive field. A missing price reads as 0.0 and is carried with writeDouble, so
     * it can never be null, unlike PaymentInfo.amount.
     */
    private double packagePrice;
    private String purchasedAtDateTime;
    private String paymentStatus;
    /**
     * The five lists stay null when their JSON keys are missing, and the Parcel methods used below
     * keep null distinct from empty on the round trip.
     */
    private List<String> types;
    private List<String> packageEntities;
    private List<PaymentInfo> packagePaymentInfo;
    private List<Session> historySession;
    private List<Session> scheduleSession;

    /**
     * Jackson needs this no-arg constructor to create the object before filling it through the
     * setters; it cannot use the Parcel constructor.
     */
    public UsersPurchasedPackageHistory() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A Parcel holds no field
     * names, so any reordering, or an addition on one side only, shifts every later read. For
     * example, writing a new string right after name without reading it here would put that value
     * into mobilePackageName and misalign every field after it.
     */
    protected UsersPurchasedPackageHistory(Parcel in) {
        packageId = in.readString();
        name = in.readString();
        mobilePackageName = in.readString();
        departmentName = in.readString();
        packageTypeName = in.readString();
        sessionCount = in.readString();
        sessionsRemaining = in.readString();
        packagePrice = in.readDouble();
        purchasedAtDateTime = in.readString();
        paymentStatus = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a missing
        // types or packageEntities list stays null after unparcelling.
        types = in.createStringArrayList();
        packageEntities = in.createStringArrayList();
        // Each typed list is rebuilt through the nested class's CREATOR, which must be the class
        // written by writeTypedList at the same position.
        packagePaymentInfo = in.createTypedArrayList(PaymentInfo.CREATOR);
        historySession = in.createTypedArrayList(Session.CREATOR);
        scheduleSession = in.createTypedArrayList(Session.CREATOR);
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<UsersPurchasedPackageHistory> CREATOR = new Creator<UsersPurchasedPackageHistory>() {
        @Override
        public UsersPurchasedPackageHistory createFromParcel(Parcel in) {
            return new UsersPurchasedPackageHistory(in);
        }

        // Returns an array of the requested size filled with nulls; Parcel uses it when it
        // rebuilds arrays of this type.
        @Override
        public UsersPurchasedPackageHistory[] newArray(int size) {
            return new UsersPurchasedPackageHistory[size];
        }
    };

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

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

    public String getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(String sessionCount) {
        this.sessionCount = sessionCount;
    }

    public String getSessionsRemaining() {
        return sessionsRemaining;
    }

    public void setSessionsRemaining(String sessionsRemaining) {
        this.sessionsRemaining = sessionsRemaining;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getPurchasedAtDateTime() {
        return purchasedAtDateTime;
    }

    public void setPurchasedAtDateTime(String purchasedAtDateTime) {
        this.purchasedAtDateTime = purchasedAtDateTime;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public List<String> getPackageEntities() {
        return packageEntities;
    }

    public void setPackageEntities(List<String> packageEntities) {
        this.packageEntities = packageEntities;
    }

    public List<PaymentInfo> getPackagePaymentInfo() {
        return packagePaymentInfo;
    }

    public void setPackagePaymentInfo(List<PaymentInfo> packagePaymentInfo) {
        this.packagePaymentInfo = packagePaymentInfo;
    }

    public List<Session> getHistorySession() {
        return historySession;
    }

    public void setHistorySession(List<Session> historySession) {
        this.historySession = historySession;
    }

    public List<Session> getScheduleSession() {
        return scheduleSession;
    }

    public void setScheduleSession(List<Session> scheduleSession) {
        this.scheduleSession = scheduleSession;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageId);
        dest.writeString(name);
        dest.writeString(mobilePackageName);
        dest.writeString(departmentName);
        dest.writeString(packageTypeName);
        dest.writeString(sessionCount);
        dest.writeString(sessionsRemaining);
        dest.writeDouble(packagePrice);
        dest.writeString(purchasedAtDateTime);
        dest.writeString(paymentStatus);
        dest.writeStringList(types);
        dest.writeStringList(packageEntities);
        // writeTypedList calls each element's writeToParcel, so PaymentInfo and Session entries
        // are nested inline in this Parcel.
        dest.writeTypedList(packagePaymentInfo);
        dest.writeTypedList(historySession);
        dest.writeTypedList(scheduleSession);
    }

    /**
     * A used or scheduled session: what it was and when, as display text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Session implements Parcelable {

        /**
         * Both strings may be null; writeString and readString carry null through unchanged.
         */
        private String name;
        private String date;

        /**
         * No-arg constructor for Jackson, for the same reason as in the outer class.
         */
        public Session() {
        }

        /**
         * Reads name and then date, the order writeToParcel writes them.
         */
        protected Session(Parcel in) {
            name = in.readString();
            date = in.readString();
        }

        public static final Creator<Session> CREATOR = new Creator<Session>() {
            @Override
            public Session createFromParcel(Parcel in) {
                return new Session(in);
            }

            @Override
            public Session[] newArray(int size) {
                return new Session[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(date);
        }
    }

    /**
     * One payment (or instalment) of the package: its date as display text and its amount.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaymentInfo implements Parcelable {

        private String date;
        /**
         * Boxed, so a missing amount stays null. For that reason it goes through writeValue and
         * readValue rather than writeDouble, which cannot hold null.
         */
        private Double amount;

        public PaymentInfo() {
        }

        protected PaymentInfo(Parcel in) {
            date = in.readString();
            // readValue reads the type tag that writeValue stored before the number, so a null
            // amount comes back as null and a number comes back as a Double.
            amount = (Double) in.readValue(Double.class.getClassLoader());
        }

        public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
            @Override
            public PaymentInfo createFromParcel(Parcel in) {
                return new PaymentInfo(in);
            }

            @Override
            public PaymentInfo[] newArray(int size) {
                return new PaymentInfo[size];
            }
        };

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            // Must stay writeValue to match readValue in the Parcel constructor, because
            // writeValue adds a type tag that the plain double methods do not write or read.
            dest.writeValue(amount);
        }
    }
}
