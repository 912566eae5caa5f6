package com.selrovio.mobileapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.ViewRowTwoTextviewBinding;

/**
 * A row with a title on the left and a value on the right, for amounts and details. The title and
 * value can come from the rowTitle and rowValue attributes or be set from code and bindings.
 */
public class TwoTextViewRow extends LinearLayout {

    private ViewRowTwoTextviewBinding mBinding;

    public TwoTextViewRow(Context context) {
        super(context);
        init(context, null);
    }

    public TwoTextViewRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TwoTextViewRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mBinding = ViewRowTwoTextviewBinding.inflate(LayoutInflater.from(context), this, true);
        // Title and value side by side, the value right-aligned.
        mBinding.aaas.setOrientation(HORIZONTAL);
        mBinding.textViewValue.setGravity(Gravity.END);
        setWeight(1, 1);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TwoTextViewRow);
            setRowTitle(attributes.getString(R.styleable.TwoTextViewRow_rowTitle));
            setRowValue(attributes.getString(R.styleable.TwoTextViewRow_rowValue));
            attributes.recycle();
        }
    }

    public void setRowTitle(String title) {
        mBinding.setRowTitle(title);
        mBinding.executePendingBindings();
    }

    public void setRowValue(String value) {
        mBinding.setRowValue(value);
        mBinding.executePendingBindings();
    }

    @BindingAdapter("rowTitle")
    public static void setRowTitle(TwoTextViewRow view, String title) {
        view.setRowTitle(title);
    }

    @BindingAdapter("rowValue")
    public static void setRowValue(TwoTextViewRow view, String value) {
        view.setRowValue(value);
    }

    /**
     * Bold title and value, for totals.
     */
    public void setBoldStyle() {
        mBinding.textViewTitle.setTypeface(mBinding.textViewTitle.getTypeface(), Typeface.BOLD);
        mBinding.textViewValue.setTypeface(mBinding.textViewValue.getTypeface(), Typeface.BOLD);
    }

    /**
     * Shares the row width between title and value by layout weight; for example 3 and 1 give the
     * title three quarters.
     */
    public void setWeight(int titleWeight, int valueWeight) {
        mBinding.textViewTitle.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, titleWeight));
        mBinding.textViewValue.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, valueWeight));
    }
}
