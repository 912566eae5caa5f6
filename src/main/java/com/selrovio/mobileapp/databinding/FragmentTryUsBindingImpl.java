/*
 * Switches the "Try us" screen between its form and the processing notice, and shows progress
 * while disabling the send button. Each of the two setters stores its boolean, ORs its own bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * lock and updates the views whose mask matches. The constructor maps fourteen view slots, hands
 * ten to the base class and calls invalidateAll. Its bit 0x4 lies in both masks, so the first pass
 * sets every visibility from the current booleans.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 2 variables into fragment_try_us. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class FragmentTryUsBindingImpl extends FragmentTryUsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 13 hold these views; slots 0 to 4 are the tagged views that the bindings
        // touch.
        sViewsWithIds.put(R.id.frameLayoutTryUsContainer, 5);
        sViewsWithIds.put(R.id.caTextFieldTryUsLocation, 6);
        sViewsWithIds.put(R.id.viewClickTryUsLocation, 7);
        sViewsWithIds.put(R.id.caTextFieldTryUsFirstName, 8);
        sViewsWithIds.put(R.id.caTextFieldTryUsLastName, 9);
        sViewsWithIds.put(R.id.caTextFieldTryUsEmail, 10);
        sViewsWithIds.put(R.id.caTextFieldTryUsPhone, 11);
        sViewsWithIds.put(R.id.imageViewCancelRequestProcessing, 12);
        sViewsWithIds.put(R.id.keyBoardPadding, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout formLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.LinearLayout requestProcessingLayout;

    public FragmentTryUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTryUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the email field comes
        // from slot 10, first name from 8, last name from 9 and location from 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[10]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[8]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[9]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[6]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.formLayout = (android.widget.LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        // The send button reached the base class from slot 2; its tag is cleared here along with
        // the other bound views.
        this.buttonTryUsSend.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.requestProcessingLayout = (android.widget.LinearLayout) bindings[4];
        this.requestProcessingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, 0x5 and 0x6, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The Boolean is unboxed when it is passed to the boolean setter.
        if (50 == variableId) {
            setIsRequestProcessing((java.lang.Boolean) variable);
        }
        else if (73 == variableId) {
            setIsProgressVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRequestProcessing(boolean IsRequestProcessing) {
        // Stored before its bit is set, so a pass that sees bit 0x1 reads this value.
        this.mIsRequestProcessing = IsRequestProcessing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsProgressVisible(boolean IsProgressVisible) {
        this.mIsProgressVisible = IsProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing together keeps a bit set by a concurrent setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isRequestProcessing = mIsRequestProcessing;
        boolean isProgressVisible = mIsProgressVisible;

        // Example: setIsRequestProcessing(true) leaves 0x1; 0x1 & 0x5 is nonzero, so the form goes
        // GONE and the notice VISIBLE, while 0x1 & 0x6 is zero and the progress bar is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // The two layouts get opposite visibility, so exactly one of them shows.
            this.formLayout.setVisibility(!isRequestProcessing ? android.view.View.VISIBLE : android.view.View.GONE);
            this.requestProcessingLayout.setVisibility(isRequestProcessing ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // GONE rather than INVISIBLE, so the hidden bar takes no space.
            this.progressBar.setVisibility(isProgressVisible ? android.view.View.VISIBLE : android.view.View.GONE);
            // The button is enabled exactly when the bar is hidden, so taps on it are ignored
            // while progress shows.
            this.buttonTryUsSend.setEnabled(!isProgressVisible);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRequestProcessing
        flag 1 (0x2L): isProgressVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
