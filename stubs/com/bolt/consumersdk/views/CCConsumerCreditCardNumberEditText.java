// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// the card number input field, which checks its own number (Luhn).
package com.bolt.consumersdk.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.enums.CCConsumerMaskFormat;

/**
 * Card number field: digits only, valid when the number passes the Luhn check.
 */
public class CCConsumerCreditCardNumberEditText extends AppCompatEditText {

    /** Called after each change of the text. */
    public interface CreditCardTextChangeListener {
        void onTextChanged();
    }

    private CreditCardTextChangeListener mListener;
    private CCConsumerMaskFormat mMaskFormat;

    public CCConsumerCreditCardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.onTextChanged();
                }
            }
        });
    }

    /** Keeps the mask format; this stand-in shows the number as typed. */
    public void setCCConsumerMaskFormat(CCConsumerMaskFormat maskFormat) {
        mMaskFormat = maskFormat;
    }

    public void setCreditCardTextChangeListener(CreditCardTextChangeListener listener) {
        mListener = listener;
    }

    /** Copies the typed number into cardInfo. */
    public void setCardNumberOnCardInfo(CCConsumerCardInfo cardInfo) {
        cardInfo.setCardNumber(String.valueOf(getText()).replaceAll("[ -]", ""));
    }

    public boolean isCardNumberValid() {
        return CCConsumerCardInfo.isCardNumberValid(getText());
    }
}
