package com.selrovio.mobileapp.utils;

import android.text.TextWatcher;

/**
 * TextWatcher that only needs afterTextChanged, used to re-check a form's required fields.
 */
public abstract class EmptyFieldTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
