/*
 * Groups what the server reports about the account's payment methods into one object mapped from
 * JSON, for checkout screens to read. Lists and nested objects come straight from Jackson, so each
 * is null rather than empty when its key is absent, and readers must check for that. Card and bank
 * entries use the types from the paymentmethods package.
 */
package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;

import java.util.List;

/**
 * The ways the account can pay: stored cards and bank accounts, the card types the club accepts,
 * whether house charge is allowed, the active card gateway and its merchant settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentOptions {

    private List<CreditCard> creditCards;
    private List<BankAccount> bankAccounts;
    /**
     * Card types arrive as plain strings rather than as an enum. Any value the server sends is
     * kept unchanged, and matching against it is by text.
     */
    private List<String> availableCardsType;
    /**
     * Primitive flags default to false when absent, so house charge is off unless the server
     * allows it.
     */
    private boolean houseCharge;
    /**
     * Same default: editing one's own EFT method is off unless the JSON says true.
     */
    private boolean canEditOwnEftPaymentMethod;
    /**
     * Gateway name as text, null when the JSON lacks it. A null check, or equals called on a
     * constant, is needed before comparing it.
     */
    private String activePaymentGateway;
    /**
     * Parsed by Jackson into a nested MerchantRetailersInfo. It is null when the key is absent, so
     * reaching its site needs a null check first.
     */
    private MerchantRetailersInfo merchantRetailersInfo;

    public List<CreditCard> getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(List<CreditCard> creditCards) {
        this.creditCards = creditCards;
    }

    public List<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    public void setBankAccounts(List<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public List<String> getAvailableCardsType() {
        return availableCardsType;
    }

    public void setAvailableCardsType(List<String> availableCardsType) {
        this.availableCardsType = availableCardsType;
    }

    public boolean isHouseCharge() {
        return houseCharge;
    }

    public void setHouseCharge(boolean houseCharge) {
        this.houseCharge = houseCharge;
    }

    public boolean isCanEditOwnEftPaymentMethod() {
        return canEditOwnEftPaymentMethod;
    }

    public void setCanEditOwnEftPaymentMethod(boolean canEditOwnEftPaymentMethod) {
        this.canEditOwnEftPaymentMethod = canEditOwnEftPaymentMethod;
    }

    public String getActivePaymentGateway() {
        return activePaymentGateway;
    }

    public void setActivePaymentGateway(String activePaymentGateway) {
        this.activePaymentGateway = activePaymentGateway;
    }

    public MerchantRetailersInfo getMerchantRetailersInfo() {
        return merchantRetailersInfo;
    }

    public void setMerchantRetailersInfo(MerchantRetailersInfo merchantRetailersInfo) {
        this.merchantRetailersInfo = merchantRetailersInfo;
    }
}
