// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// the CVV input field, which checks its own code.
package com.bolt.consumersdk.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;

/**
 * CVV field: valid for 3 or 4 digits.
 */
public class CCConsumerCvvEditText extends AppCompatEditText {

    /** Called after each change of the text. */
    public interface CvvTextChangeListener {
        void onTextChanged();
    }

    private CvvTextChangeListener mListener;

    public CCConsumerCvvEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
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

    public void setCvvTextChangeListener(CvvTextChangeListener listener) {
        mListener = listener;
    }

    /** Copies the typed code into cardInfo. */
    public void setCvvCodeOnCardInfo(CCConsumerCardInfo cardInfo) {
        cardInfo.setCvv(String.valueOf(getText()).trim());
    }

    public boolean isCvvCodeValid() {
        return CCConsumerCardInfo.isCvvValid(getText());
    }
}
