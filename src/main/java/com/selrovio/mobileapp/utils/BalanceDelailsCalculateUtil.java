package com.selrovio.mobileapp.utils;

import com.selrovio.mobileapp.data.billing.Statement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Turns a statement's raw amounts (numbers as text, e.g. "1234.5" or "1,234.50") into the dollar
 * texts the bill screens show ("$1,234.50", "-$5.00"), and converts between those forms.
 */
public class BalanceDelailsCalculateUtil {

    private final Statement mStatement;

    public BalanceDelailsCalculateUtil(Statement statement) {
        mStatement = statement;
    }

    public String getPreviousStatementBalance() {
        return mStatement == null ? null : formatDollars(mStatement.getPreviousBalance());
    }

    public String getPayments() {
        return mStatement == null ? null : formatDollars(mStatement.getPayments());
    }

    public String getCharges() {
        return mStatement == null ? null : formatDollars(mStatement.getCharges());
    }

    public String getCredits() {
        return mStatement == null ? null : formatDollars(mStatement.getCredits());
    }

    /**
     * The statement's new balance, the amount the statement asks to pay.
     */
    public String getStatements() {
        return mStatement == null ? null : formatDollars(mStatement.getNewBalance());
    }

    /**
     * "$1,234.50" gives "1234.50". Null stays null.
     */
    public static String dollarAndCommaRemove(String amount) {
        return amount == null ? null : amount.replace("$", "").replace(",", "").trim();
    }

    /**
     * "$1,234.50" gives "1,234.50". Null stays null.
     */
    public static String dollarRemove(String amount) {
        return amount == null ? null : amount.replace("$", "").trim();
    }

    /**
     * "1,234.50" gives "$1,234.50" and "-5.00" gives "-$5.00"; text that already has "$" is kept.
     * Null stays null.
     */
    public static String addDollar(String amount) {
        if (amount == null) {
            return null;
        }
        String trimmed = amount.trim();
        if (trimmed.contains("$")) {
            return trimmed;
        }
        return trimmed.startsWith("-") ? "-$" + trimmed.substring(1) : "$" + trimmed;
    }

    /**
     * Two decimals with no grouping, e.g. 1234.5 gives "1234.50".
     */
    public static String formatDouble(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A raw amount as dollars with grouping and two decimals. Text that is not a number is shown
     * with "$" added as it is.
     */
    private static String formatDollars(String raw) {
        String plain = dollarAndCommaRemove(raw);
        if (plain == null || plain.isEmpty()) {
            return null;
        }
        try {
            BigDecimal value = new BigDecimal(plain).setScale(2, RoundingMode.HALF_UP);
            String text = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value.abs());
            return (value.signum() < 0 ? "-$" : "$") + text;
        } catch (NumberFormatException e) {
            return addDollar(raw);
        }
    }
}
