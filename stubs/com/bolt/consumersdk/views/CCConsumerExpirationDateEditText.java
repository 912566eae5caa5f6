// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// the expiry date input field (MM/YY), which checks its own date.
package com.bolt.consumersdk.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;

/**
 * Expiry date field: valid for MM/YY (or MMYY) not before the current month.
 */
public class CCConsumerExpirationDateEditText extends AppCompatEditText {

    /** Called after each change of the text. */
    public interface ExpirationDateTextChangeListener {
        void onTextChanged();
    }

    private ExpirationDateTextChangeListener mListener;

    public CCConsumerExpirationDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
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

    public void setExpirationDateTextChangeListener(ExpirationDateTextChangeListener listener) {
        mListener = listener;
    }

    /** Copies the typed date into cardInfo. */
    public void setExpirationDateOnCardInfo(CCConsumerCardInfo cardInfo) {
        cardInfo.setExpirationDate(String.valueOf(getText()).trim());
    }

    public boolean isExpirationDateValid() {
        return CCConsumerCardInfo.isExpirationDateValid(getText());
    }
}
