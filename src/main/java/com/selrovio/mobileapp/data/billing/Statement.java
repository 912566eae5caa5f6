/*
 * Jackson reads a statement answer into this class and skips keys it does not declare. All amounts
 * stay strings, so nothing here parses, sums or checks them.
 */
package com.selrovio.mobileapp.data.billing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A billing statement: its balances and sums as numbers formatted for the device locale, its
 * lines (rows), and the months for which statements exist (monthList).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Statement {

    /**
     * The balances and sums are kept as the server's text. The class does not check that previous
     * balance, payments, charges and credits add up to newBalance.
     */
    private String previousBalance;
    private String newBalance;
    private String payments;
    private String charges;
    private String credits;
    /**
     * Nothing in this class links monthList to rows. It does not follow that the rows held belong
     * to any month in the list.
     */
    private List<String> monthList;
    /**
     * rows stays null when the key is absent, not an empty list, so callers must test it before
     * iterating.
     */
    private List<StatementItem> rows;

    public String getPreviousBalance() {
        return previousBalance;
    }

    public void setPreviousBalance(String previousBalance) {
        this.previousBalance = previousBalance;
    }

    public String getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(String newBalance) {
        this.newBalance = newBalance;
    }

    public String getPayments() {
        return payments;
    }

    public void setPayments(String payments) {
        this.payments = payments;
    }

    public String getCharges() {
        return charges;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public List<String> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<String> monthList) {
        this.monthList = monthList;
    }

    public List<StatementItem> getRows() {
        return rows;
    }

    public void setRows(List<StatementItem> rows) {
        this.rows = rows;
    }
}
