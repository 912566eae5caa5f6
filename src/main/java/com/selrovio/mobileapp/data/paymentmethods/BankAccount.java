/*
 * Holds one bank account as a payment method entry and turns its fields into display text. The
 * title and second line are built from app string resources through AppAdapter. The title fills in
 * bank name and checking account number, and the second line fills in the nickname and the type
 * label. equals and hashCode cover the same nine fields, so two instances with equal field values
 * behave alike as map keys or set members.
 */
package com.selrovio.mobileapp.data.paymentmethods;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.Objects;

public class BankAccount extends PaymentMethodItem {

    private Integer id;
    private String checkingAccountNumber;
    private String routingNumber;
    private String bankName;
    private String bankState;
    private boolean isPrimary;
    private boolean isEFT;
    /**
     * Read and written through getBankNickName and setBankNickName; getSecondLine passes it to the
     * format unchanged, even when it is null.
     */
    private String BankNickName;
    private String type;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCheckingAccountNumber() {
        return checkingAccountNumber;
    }

    public void setCheckingAccountNumber(String checkingAccountNumber) {
        this.checkingAccountNumber = checkingAccountNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankState() {
        return bankState;
    }

    public void setBankState(String bankState) {
        this.bankState = bankState;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public boolean isEFT() {
        return isEFT;
    }

    public void setEFT(boolean EFT) {
        isEFT = EFT;
    }

    public String getBankNickName() {
        return BankNickName;
    }

    public void setBankNickName(String bankNickName) {
        BankNickName = bankNickName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Fills the bank account title resource with bankName first and checkingAccountNumber second,
     * so the resource's placeholders must follow that argument order.
     */
    public String getPaymentMethodTitle() {
        return AppAdapter.resources()
                .getString(R.string.payment_methods_bank_account_title, bankName, checkingAccountNumber);
    }

    public String getSecondLine() {
        return AppAdapter.resources()
                .getString(R.string.payment_methods_bank_account_second_line, BankNickName, getTypeLabel());
    }

    /**
     * Returns an empty string for a null type instead of calling BankAccountType.getLabel, so
     * getSecondLine never receives a null label from here.
     */
    public String getTypeLabel() {
        return type != null ? BankAccountType.getLabel(type) : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BankAccount that = (BankAccount) o;
        return isPrimary == that.isPrimary &&
                isEFT == that.isEFT &&
                Objects.equals(id, that.id) &&
                Objects.equals(checkingAccountNumber, that.checkingAccountNumber) &&
                Objects.equals(routingNumber, that.routingNumber) &&
                Objects.equals(bankName, that.bankName) &&
                Objects.equals(bankState, that.bankState) &&
                Objects.equals(BankNickName, that.BankNickName) &&
                Objects.equals(type, that.type);
    }

    /**
     * Hashes exactly the fields that equals compares; all of them have setters, so changing one
     * while the account sits in a hash-based collection leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, checkingAccountNumber, routingNumber, bankName, bankState, isPrimary, isEFT, BankNickName, type);
    }

    /**
     * Returns 1, where CreditCard returns 0, so code holding a PaymentMethodItem can tell the two
     * kinds apart.
     */
    @Override
    public int getPaymentMethodType() {
        return 1;
    }
}
