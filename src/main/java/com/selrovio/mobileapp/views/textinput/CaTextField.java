/*
 * Wraps an EditText inside a TextInputLayout, plus a side button, into one single-line field. The
 * views are inflated by data binding from view_text_field and configured from XML attributes.
 * initViews reads the attributes once at construction and then attaches one of two text watchers.
 * With the right button enabled, typing hides the button and forwards each change to the
 * ICaTextFieldListener given to setListener. Without it, the watcher only toggles the password
 * visibility icon. setError and clearError switch the error line and the bottom padding together,
 * and the inflated children's state is saved inside this view's own SavedState instead of the
 * window's shared container.
 */
package com.selrovio.mobileapp.views.textinput;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.ViewTextFieldBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.TextUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public class CaTextField extends LinearLayout {

    /**
     * Underline tints swapped by the focus listener; both stay null unless at least one underline
     * attribute is given, and then a missing one falls back to a color resource.
     */
    private ColorStateList mFocusedUnderlineColor, mNonFocusedUnderlineColor;
    /**
     * Resource IDs for the hint and error text appearances, read from attributes with style
     * defaults; they stay 0 when the view is built without attributes.
     */
    private int mHintAppearanceStyle, mErrorAppearanceStyle;
    /**
     * Receiver of text changes and right button clicks; it may be null, and each call site checks
     * for that.
     */
    private ICaTextFieldListener mListener;
    private boolean mShouldAddRightButton = false;
    private boolean mNeedToSetFocusChangeListener = false;
    /**
     * Replaced by the hint attribute at construction; TypedArray.getString yields null when that
     * attribute is absent, so getInitializeHint can return null.
     */
    private String mHint = "";
    private String mRightButtonText = "";
    private ViewTextFieldBinding mBinding;

    public CaTextField(Context context) {
        super(context);
        initViews(context, null);
    }

    public CaTextField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CaTextField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }


    public CaTextField(final Context context, final AttributeSet attrs,
                       final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }


    private void initViews(Context context, @Nullable AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to root makes the layout's views children of this LinearLayout, which the
        // saved-state methods walk by index.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_text_field, this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CaTextField);
            mHint = a.getString(R.styleable.CaTextField_hint);

            // The field's own initial value, false, is the default when the attribute is absent.
            mShouldAddRightButton = a.getBoolean(R.styleable.CaTextField_shouldAddRightButton, mShouldAddRightButton);

            // Read here but applied only after the size, color and hint setup below; without the
            // attribute the field takes plain text with auto-complete.
            final int inputType = a.getInt(R.styleable.CaTextField_inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
            // The attribute is read as pixels and applied with COMPLEX_UNIT_PX, so the dimension
            // is not scaled a second time.
            mBinding.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(R.styleable.CaTextField_textSize,
                            getResources().getDimensionPixelSize(R.dimen.caTextField_text_size)));
            mBinding.editText.setLines(1);
            mBinding.editText.setEllipsize(TextUtils.TruncateAt.END);
            mBinding.editText.setSingleLine();
            // Text color falls back to the mainPrimary color resource.
            mBinding.editText.setTextColor(a.getColor(R.styleable.CaTextField_textColor, getResources().getColor(R.color.mainPrimary)));
            // The focus listener is installed only when either underline attribute is present, so
            // other fields keep their theme underline.
            mNeedToSetFocusChangeListener = a.hasValue(R.styleable.CaTextField_focusedUnderlineColor) ||
                    a.hasValue(R.styleable.CaTextField_nonFocusedUnderlineColor);

            if (mNeedToSetFocusChangeListener) {
                mFocusedUnderlineColor = a.getColorStateList(R.styleable.CaTextField_focusedUnderlineColor);

                if (mFocusedUnderlineColor == null) {
                    mFocusedUnderlineColor = ColorStateList.valueOf(getResources().getColor(R.color.minorPrimary));
                }

                mNonFocusedUnderlineColor = a.getColorStateList(R.styleable.CaTextField_nonFocusedUnderlineColor);

                if (mNonFocusedUnderlineColor == null) {
                    mNonFocusedUnderlineColor = ColorStateList.valueOf(getResources().getColor(R.color.textInputLayoutHintColor));
                }
            }

            ColorStateList hintColor = a.getColorStateList(R.styleable.CaTextField_hintColor);

            if (hintColor == null) {
                hintColor = ColorStateList.valueOf(getResources().getColor(R.color.textInputLayoutHintColor));
            }

            // Only the default color of the hint list is used, for both the resting and the
            // focused hint.
            setInputTextLayoutColor(hintColor.getDefaultColor());

            String rightBtnText = a.getString(R.styleable.CaTextField_rightButtonText);

            if (rightBtnText != null) {
                mRightButtonText = rightBtnText;
            }

            mBinding.editText.setInputType(inputType);

            // 129 = text class with password variation
            if (inputType == 129) {
                // The text is read at inflate time, so it is normally still empty and the toggle
                // starts off; in right-button mode it starts off in any case, and the text
                // watchers turn it on later.
                mBinding.textInputLayout.setPasswordVisibilityToggleEnabled(!mShouldAddRightButton &&
                        !mBinding.editText.getText().toString().isEmpty());
                mBinding.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            mHintAppearanceStyle = a.getResourceId(R.styleable.CaTextField_hintTextAppearance, R.style.TextAppearence_App_TextInputLayout);
            mErrorAppearanceStyle = a.getResourceId(R.styleable.CaTextField_errorTextAppearance, R.style.CaTextFieldErrorAppearance);
            a.recycle();
        }

        // These steps run even without attributes, so every field starts with no error line and
        // the same bottom gap that clearError restores.
        mBinding.textInputLayout.setError(null);
        mBinding.textInputLayout.setErrorEnabled(false);
        mBinding.textInputLayout.setErrorTextAppearance(mErrorAppearanceStyle);
        mBinding.textInputLayout.setHintTextAppearance(mHintAppearanceStyle);
        setPadding(0, 0, 0, (int) AppAdapter.resources().getDimension(R.dimen.gap_ssmedium));
        mBinding.textInputLayout.setHint(mHint);

        if (mNeedToSetFocusChangeListener) {
            mBinding.editText.setBackgroundTintList(mNonFocusedUnderlineColor);
            // This replaces any focus listener already on the EditText, and a later
            // setOnFocusChangeListener through getEditText would replace this one and stop the
            // tint swap.
            mBinding.editText.setOnFocusChangeListener((view, hasFocus) -> {
                mBinding.editText.setBackgroundTintList(null);
                mBinding.editText.setBackgroundTintList(hasFocus ? mFocusedUnderlineColor : mNonFocusedUnderlineColor);
            });
        }

        // Right-button mode: the button shows while the field is empty and hides once text is
        // typed, and each change is forwarded to the listener.
        if (mShouldAddRightButton) {
            mBinding.editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Nothing happens here, not even the button swap, until setListener has
                    // supplied a listener.
                    if (mListener != null) {
                        if (mShouldAddRightButton) {
                            if (TextUtil.isEmpty(charSequence.toString())) {
                                mBinding.textInputLayout.setPasswordVisibilityToggleEnabled(false);
                                mBinding.buttonEditText.setVisibility(View.VISIBLE);
                            } else {
                                // With text present, the password toggle returns only when the
                                // input type is exactly text class with password variation; any
                                // extra flag keeps it off.
                                mBinding.textInputLayout.setPasswordVisibilityToggleEnabled(mBinding.editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                                mBinding.buttonEditText.setVisibility(View.GONE);
                            }
                        }

                        mListener.onTextChanged(CaTextField.this, charSequence);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // The label is an empty string when rightButtonText is absent.
            mBinding.buttonEditText.setText(mRightButtonText);

            mBinding.buttonEditText.setOnClickListener((view) -> {
                if (mListener != null) {
                    mListener.onRightButtonClicked();
                }
            });
        } else {
            // Without the right button, the watcher only decides whether the password toggle
            // shows: for example, off for an empty password field and on after its first
            // character.
            mBinding.buttonEditText.setVisibility(GONE);
            mBinding.editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    mBinding.textInputLayout.setPasswordVisibilityToggleEnabled(!TextUtil.isEmpty(charSequence.toString()) &&
                            mBinding.editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; removeListener sets it back to null.
     */
    public void setListener(ICaTextFieldListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // All three inner views follow the same flag, which keeps isEnabled, which reads the
        // EditText, consistent with this call.
        super.setEnabled(enabled);
        mBinding.buttonEditText.setEnabled(enabled);
        mBinding.editText.setEnabled(enabled);
        mBinding.textInputLayout.setEnabled(enabled);
    }

    public EditText getEditText() {
        return mBinding.editText;
    }

    public void setText(String text) {
        mBinding.editText.setText(text);
    }

    public void setHint(String text) {
        mBinding.textInputLayout.setHint(text);
        // setTextSize(float) uses scaled pixels, so each call resets the size to 17 sp and
        // overrides any textSize attribute.
        mBinding.editText.setTextSize(17);
    }

    /**
     * Returns the hint read from XML at construction, not one set later through setHint.
     */
    public String getInitializeHint() {
        return mHint;
    }

    @Override
    public boolean isEnabled(){
        return mBinding.editText.isEnabled();
    }

    /**
     * Returns the raw text, untrimmed; an empty field gives an empty string.
     */
    public String getValue() {
        return mBinding.editText.getText().toString();
    }

    public void setValue(String text) {
        mBinding.editText.setText(text);
    }

    public void setError(String error) {
        // Drops the bottom padding while the error line shows; clearError restores the same
        // gap_ssmedium padding that initViews applies, so the two must change together.
        setPadding(0, 0, 0, 0);
        mBinding.textInputLayout.setErrorEnabled(true);
        mBinding.textInputLayout.setError(error);
    }

    public void clearError() {
        setPadding(0, 0, 0, (int) AppAdapter.resources().getDimension(R.dimen.gap_ssmedium));
        mBinding.textInputLayout.setError(null);
        mBinding.textInputLayout.setErrorEnabled(false);
    }

    // TextInputLayout exposes no setter for these hint colors, so they are set via reflection
    private void setInputTextLayoutColor(@ColorInt int color) {
        // If either field name is not found, the exception is caught and printed and the hint
        // keeps its theme colors; each field gets its own one-entry ColorStateList built from the
        // single color.
        try {
            Field defaultTextColor = TextInputLayout.class.getDeclaredField("defaultHintTextColor");
            defaultTextColor.setAccessible(true);
            defaultTextColor.set(mBinding.textInputLayout, new ColorStateList(new int[][] {{0}}, new int[] {color}));

            Field hintColor = TextInputLayout.class.getDeclaredField("focusedTextColor");
            hintColor.setAccessible(true);
            hintColor.set(mBinding.textInputLayout, new ColorStateList(new int[][] {{0}}, new int[] {color}));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty error string counts as no error, just like null.
     */
    public boolean hasError() {
        CharSequence error = mBinding.textInputLayout.getError();
        return error != null && error.length() > 0;
    }

    public void removeListener() {
        mListener = null;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        CaTextField.SavedState ss = new CaTextField.SavedState(superState);

        // Each child's hierarchy state goes into this view's own SparseArray, keyed by the child
        // IDs, rather than into the container the framework passes down.
        ss.childrenStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(ss.childrenStates);
        }

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The incoming state must be the SavedState built by onSaveInstanceState; the children are
        // restored from it by the same index walk.
        CaTextField.SavedState ss = (CaTextField.SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(ss.childrenStates);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezing only this view keeps the framework from storing the children in the shared
        // container. Every CaTextField inflates the same layout, so their children share IDs and
        // would overwrite each other's state there.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Parcel form of the state: the superclass state followed by the children's SparseArray, read
     * back in the same order.
     */
    static class SavedState extends BaseSavedState {
        SparseArray childrenStates;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in, ClassLoader loader) {
            super(in);

            // The class loader is passed on so the children's own Parcelable state classes can be
            // recreated.
            childrenStates = in.readSparseArray(loader);
        }


        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeSparseArray(childrenStates);
        }

        public static final ClassLoaderCreator<CaTextField.SavedState> CREATOR = new ClassLoaderCreator<CaTextField.SavedState>() {
            @Override
            public CaTextField.SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new CaTextField.SavedState(in, loader);
            }

            @Override
            public CaTextField.SavedState createFromParcel(Parcel in) {
                // Delegates to the loader-taking variant with no class loader.
                return createFromParcel(in, null);
            }

            @Override
            public CaTextField.SavedState[] newArray(int size) {
                return new CaTextField.SavedState[size];
            }
        };
    }

}
