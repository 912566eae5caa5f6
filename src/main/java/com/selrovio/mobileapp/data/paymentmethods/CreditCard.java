/*
 * Holds one stored card as a payment method entry: identity, brand type, last digits, expiration,
 * billing address and several flags. Display helpers build the title, second line and number text
 * from app string resources through AppAdapter. A brand icon is picked by comparing type with the
 * text of CreditCardType constants. getSplittedExpirations turns the expiration text into numbers,
 * and equals with hashCode compare cards by value. Any field a constructor does not set stays at
 * its Java default, null or false.
 */
package com.selrovio.mobileapp.data.paymentmethods;

import android.graphics.drawable.Drawable;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.Objects;

public class CreditCard extends PaymentMethodItem {

    private Integer id;
    private String type;
    private String lastFourDigits;
    private String expiration;
    private boolean isPrimary;
    private String shift4UniqueId;
    private String cardConnectToken;
    private boolean isEFT;
    private boolean isExpired;
    private String cardNickName;
    private String cardHolderName;
    private String billingAddressType;
    private String billingAddress1;
    private String billingAddress2;
    private String billingCity;
    private String billingZip;
    private String billingState;
    private String billingPhone;
    private boolean availableOnPos;
    private boolean useContactAddress;
    /**
     * Read by no display helper here and left out of both equals and hashCode, so two cards that
     * differ only in this value compare equal and hash alike.
     */
    private String maskedCardNumber;

    /**
     * No-argument constructor; every field stays null or false until a setter fills it.
     */
    public CreditCard() {
    }

    /**
     * Sets only these seven fields; nickname, holder name, billing details, masked number and the
     * isEFT, isExpired, availableOnPos and useContactAddress flags keep their defaults. The
     * parameter order puts shift4UniqueId before isPrimary and cardConnectToken last.
     */
    public CreditCard(Integer id, String type, String lastFourDigits,
                      String expiration, String shift4UniqueId, boolean isPrimary, String cardConnectToken) {
        this.id = id;
        this.type = type;
        this.lastFourDigits = lastFourDigits;
        this.expiration = expiration;
        this.isPrimary = isPrimary;
        this.shift4UniqueId = shift4UniqueId;
        this.cardConnectToken = cardConnectToken;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getShift4UniqueId() {
        return shift4UniqueId;
    }

    public void setShift4UniqueId(String shift4UniqueId) {
        this.shift4UniqueId = shift4UniqueId;
    }

    public boolean isEFT() {
        return isEFT;
    }

    public void setEFT(boolean EFT) {
        isEFT = EFT;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public String getCardNickName() {
        return cardNickName;
    }

    public void setCardNickName(String cardNickName) {
        this.cardNickName = cardNickName;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getBillingAddressType() {
        return billingAddressType;
    }

    public void setBillingAddressType(String billingAddressType) {
        this.billingAddressType = billingAddressType;
    }

    public String getBillingAddress1() {
        return billingAddress1;
    }

    public void setBillingAddress1(String billingAddress1) {
        this.billingAddress1 = billingAddress1;
    }

    public String getBillingAddress2() {
        return billingAddress2;
    }

    public void setBillingAddress2(String billingAddress2) {
        this.billingAddress2 = billingAddress2;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public String getBillingZip() {
        return billingZip;
    }

    public void setBillingZip(String billingZip) {
        this.billingZip = billingZip;
    }

    public String getBillingState() {
        return billingState;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public String getBillingPhone() {
        return billingPhone;
    }

    public void setBillingPhone(String billingPhone) {
        this.billingPhone = billingPhone;
    }

    public boolean isAvailableOnPos() {
        return availableOnPos;
    }

    public void setAvailableOnPos(boolean availableOnPos) {
        this.availableOnPos = availableOnPos;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public boolean isUseContactAddress() {
        return useContactAddress;
    }

    public void setUseContactAddress(boolean useContactAddress) {
        this.useContactAddress = useContactAddress;
    }

    /**
     * Uses the nickname and the last four digits as format arguments, in that order; a card
     * without a nickname still passes null as the first argument.
     */
    public String getPaymentMethodTitle() {
        return AppAdapter.resources()
                .getString(R.string.payment_methods_credit_card_title, cardNickName, lastFourDigits);
    }

    /**
     * Maps the type text to a brand drawable and returns null when type is null or matches none of
     * the checked constants, so callers must handle a missing icon.
     */
    public Drawable getPaymentMethodIcon() {
        if (type == null) {
            return null;
        }
        // Only the MC comparison ignores case; MASTER_CARD, VISA, AMERICAN_EXPRESS, DISCOVER and
        // DISC must match their toString text exactly, including case.
        if (type.equals(CreditCardType.MASTER_CARD.toString()) || type.equalsIgnoreCase(CreditCardType.MC.toString())) {
            return AppAdapter.resources().getDrawable(R.drawable.icon_mastercard);
        } else if (type.equals(CreditCardType.VISA.toString())) {
            return AppAdapter.resources().getDrawable(R.drawable.icon_visa);
        } else if (type.equals(CreditCardType.AMERICAN_EXPRESS.toString())) {
            return AppAdapter.resources().getDrawable(R.drawable.icon_amex);
        } else if (type.equals(CreditCardType.DISCOVER.toString()) || type.equals(CreditCardType.DISC.toString())) {
            return AppAdapter.resources().getDrawable(R.drawable.icon_discover);
        }
        return null;
    }

    /**
     * Uses the holder name and then the expiration; unlike the title, it leaves out the nickname
     * and the digits.
     */
    public String getSecondLine() {
        return AppAdapter.resources()
                .getString(R.string.payment_methods_credit_card_second_line, cardHolderName, expiration);
    }

    /**
     * Combines the last four digits with the expiration through a separate edit-screen format
     * resource.
     */
    public String getFormattedCardNumber() {
        return AppAdapter.resources().getString(R.string.edit_credit_card_formatted_number, lastFourDigits, expiration);
    }

    /**
     * Splits expiration on each slash and parses every part as an int, so 3/7 yields [3, 7] and
     * text without a slash yields one element. A null expiration throws NullPointerException. An
     * empty or non-numeric part, including one padded with spaces, throws NumberFormatException.
     * Neither exception is caught here.
     */
    public Integer[] getSplittedExpirations() {
        String[] split = getExpiration().split("/");
        Integer[] integers = new Integer[split.length];
        for (int i = 0; i < split.length; i++) {
            integers[i] = Integer.parseInt(split[i]);
        }
        return integers;
    }

    /**
     * Compares every field except maskedCardNumber, and cardConnectToken is among the compared
     * fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CreditCard that = (CreditCard) o;
        return isPrimary == that.isPrimary &&
                isEFT == that.isEFT &&
                isExpired == that.isExpired &&
                availableOnPos == that.availableOnPos &&
                useContactAddress == that.useContactAddress &&
                Objects.equals(id, that.id) &&
                Objects.equals(type, that.type) &&
                Objects.equals(lastFourDigits, that.lastFourDigits) &&
                Objects.equals(expiration, that.expiration) &&
                Objects.equals(shift4UniqueId, that.shift4UniqueId) &&
                Objects.equals(cardConnectToken, that.cardConnectToken) &&
                Objects.equals(cardNickName, that.cardNickName) &&
                Objects.equals(cardHolderName, that.cardHolderName) &&
                Objects.equals(billingAddressType, that.billingAddressType) &&
                Objects.equals(billingAddress1, that.billingAddress1) &&
                Objects.equals(billingAddress2, that.billingAddress2) &&
                Objects.equals(billingCity, that.billingCity) &&
                Objects.equals(billingZip, that.billingZip) &&
                Objects.equals(billingState, that.billingState) &&
                Objects.equals(billingPhone, that.billingPhone);
    }

    /**
     * Hashes a subset of the fields that equals compares and leaves out cardConnectToken, so cards
     * that are equal still share a hash. Changing any hashed field while the card sits in a
     * hash-based collection leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, type, lastFourDigits, expiration, isPrimary, shift4UniqueId, isEFT, isExpired,
                cardNickName, cardHolderName, billingAddressType, billingAddress1, billingAddress2, billingCity,
                billingZip, billingState, billingPhone, availableOnPos, useContactAddress);
    }

    public String getCardConnectToken() {
        return cardConnectToken;
    }

    public void setCardConnectToken(String cardConnectToken) {
        this.cardConnectToken = cardConnectToken;
    }

    /**
     * Returns 0, where BankAccount returns 1, so code holding a PaymentMethodItem can tell cards
     * from bank accounts.
     */
    @Override
    public int getPaymentMethodType() {
        return 0;
    }
}
