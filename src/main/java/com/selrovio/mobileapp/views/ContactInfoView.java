package com.selrovio.mobileapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.ViewContactInfoBinding;

/**
 * One titled value of the contact information screen. The title comes from the infoTitle
 * attribute; the value is bound through setInfoValue, and a missing value hides the row.
 * The value may be cut to a few lines; isEllipsized tells whether it was.
 */
public class ContactInfoView extends FrameLayout {

    /**
     * Long values (such as special needs) are cut after this many lines.
     */
    private static final int MAX_VALUE_LINES = 3;

    private ViewContactInfoBinding mBinding;
    private boolean mIsEllipsized;

    public ContactInfoView(Context context) {
        super(context);
        init(context, null);
    }

    public ContactInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ContactInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mBinding = ViewContactInfoBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ContactInfoView);
            mBinding.setInfoTitle(attributes.getString(R.styleable.ContactInfoView_infoTitle));
            attributes.recycle();
        }
        mBinding.textViewValue.setMaxLines(MAX_VALUE_LINES);
        mBinding.textViewValue.setEllipsize(TextUtils.TruncateAt.END);
        mBinding.executePendingBindings();
    }

    @BindingAdapter("infoValue")
    public static void setInfoValue(ContactInfoView view, String value) {
        view.mBinding.setInfoValue(value);
        view.mBinding.executePendingBindings();
    }

    /**
     * Works out after the next layout pass whether the value text was cut; isEllipsized reads the
     * result.
     */
    public void checkEllipsizing() {
        mBinding.textViewValue.post(() -> mIsEllipsized = computeEllipsized());
    }

    public boolean isEllipsized() {
        return mBinding.textViewValue.getLayout() != null ? computeEllipsized() : mIsEllipsized;
    }

    private boolean computeEllipsized() {
        Layout layout = mBinding.textViewValue.getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }
}
