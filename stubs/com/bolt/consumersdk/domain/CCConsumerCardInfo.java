// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// the card details the input fields fill in, with the checks they share.
package com.bolt.consumersdk.domain;

import java.util.Calendar;

/**
 * Card number, expiry date and CVV, and whether together they make a valid card.
 */
public class CCConsumerCardInfo {

    private String mCardNumber;
    private String mExpirationDate;
    private String mCvv;

    public CCConsumerCardInfo() {
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }

    public void setExpirationDate(String expirationDate) {
        mExpirationDate = expirationDate;
    }

    public void setCvv(String cvv) {
        mCvv = cvv;
    }

    /** True when the number, expiry date and CVV are each valid. */
    public boolean isCardValid() {
        return isCardNumberValid(mCardNumber) && isExpirationDateValid(mExpirationDate)
                && isCvvValid(mCvv);
    }

    /** 12 to 19 digits (spaces and dashes ignored) passing the Luhn check. */
    public static boolean isCardNumberValid(CharSequence number) {
        String digits = number == null ? "" : number.toString().replaceAll("[ -]", "");
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** "MM/YY" or "MMYY", a real month, and not before the current month. */
    public static boolean isExpirationDateValid(CharSequence date) {
        String text = date == null ? "" : date.toString().trim();
        if (!text.matches("(0[1-9]|1[0-2])/?\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(text.substring(0, 2));
        int year = 2000 + Integer.parseInt(text.substring(text.length() - 2));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }

    /** 3 or 4 digits. */
    public static boolean isCvvValid(CharSequence cvv) {
        return cvv != null && cvv.toString().matches("\\d{3,4}");
    }
}
