package com.selrovio.mobileapp.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets an amount field hold only a plain dollar amount: up to seven whole digits and at most two
 * decimals, e.g. "12", "12." or "12.5"; a leading point, a second point or a third decimal is
 * refused.
 */
public class CurrencyFormatInputFilter implements InputFilter {

    private static final Pattern AMOUNT = Pattern.compile("^(\\d{1,7}(\\.\\d{0,2})?)?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // null keeps the change; "" refuses it.
        return AMOUNT.matcher(result).matches() ? null : "";
    }
}
