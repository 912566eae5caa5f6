package com.selrovio.mobileapp.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrovio.mobileapp.views.textinput.CaTextField;

/**
 * Formats a phone field as a US number while the user types: "5551234567" becomes
 * "(555) 123-4567" (14 characters, the length the screens validate). Digits past ten are dropped.
 */
public class UsPhoneNumberFormatTextWatcher implements TextWatcher {

    private static final int MAX_DIGITS = 10;
    private static final int FORMATTED_LENGTH = 14;

    private final CaTextField mTextField;
    private boolean mIsFormatting;
    private int mDigitToDelete = -1;

    public UsPhoneNumberFormatTextWatcher(CaTextField textField) {
        mTextField = textField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Deleting a single formatting character, e.g. the "-" of "(555) 123-4", would be put back
        // at once; the digit before it is removed instead.
        mDigitToDelete = -1;
        if (count == 1 && after == 0 && start < s.length() && !Character.isDigit(s.charAt(start))) {
            mDigitToDelete = TextUtil.removeNonDigits(s.subSequence(0, start).toString()).length() - 1;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mIsFormatting) {
            return;
        }
        mIsFormatting = true;
        String digits = TextUtil.removeNonDigits(editable.toString());
        if (mDigitToDelete >= 0 && mDigitToDelete < digits.length()) {
            digits = digits.substring(0, mDigitToDelete) + digits.substring(mDigitToDelete + 1);
        }
        mDigitToDelete = -1;
        if (digits.length() > MAX_DIGITS) {
            digits = digits.substring(0, MAX_DIGITS);
        }
        String formatted = format(digits);
        if (!formatted.equals(editable.toString())) {
            editable.replace(0, editable.length(), formatted);
        }
        // A complete number clears an error left from an earlier check.
        if (formatted.length() == FORMATTED_LENGTH && mTextField.hasError()) {
            mTextField.clearError();
        }
        mIsFormatting = false;
    }

    /**
     * Partial input is formatted as far as it goes: "555" gives "(555", "5551" gives "(555) 1".
     */
    private static String format(String digits) {
        int length = digits.length();
        if (length == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder("(");
        result.append(digits, 0, Math.min(3, length));
        if (length > 3) {
            result.append(") ").append(digits, 3, Math.min(6, length));
        }
        if (length > 6) {
            result.append('-').append(digits, 6, length);
        }
        return result.toString();
    }
}
