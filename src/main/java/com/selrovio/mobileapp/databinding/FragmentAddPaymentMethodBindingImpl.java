/*
 * Connects the add-payment-method layout to its single variable, which controls the web view's
 * visibility. setIsWebViewShown stores the value, sets bit 0x1 and asks for a rebind, and
 * executeBindings later turns the value into the web view's visibility. Bit 0x2 stands for a full
 * refresh and is set by invalidateAll, which the constructor calls so the first pass always runs.
 * mDirtyFlags is only read or written under the object's lock.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

public class FragmentAddPaymentMethodBindingImpl extends FragmentAddPaymentMethodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutSlidingCollapsed, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPagerFragments, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the highest index used, 4, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAddPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.selrovio.mobileapp.views.NonSwipeableViewPager) bindings[4]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webViewCreditCard.setTag(null);
        setRootTag(root);
        // Forces a first pass that sets the web view's visibility even if the variable is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings tests, so it triggers the web
                // view update.
                mDirtyFlags = 0x2L;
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
        if (48 == variableId) {
            setIsWebViewShown((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWebViewShown(@Nullable java.lang.Boolean IsWebViewShown) {
        this.mIsWebViewShown = IsWebViewShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter running during this pass mark its change for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWebViewShown = mIsWebViewShown;
        int androidxDatabindingViewDataBindingSafeUnboxIsWebViewShownViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsWebViewShown = false;

        // safeUnbox turns null into false, so null gives GONE, TRUE gives VISIBLE and FALSE gives
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isWebViewShown)
                androidxDatabindingViewDataBindingSafeUnboxIsWebViewShown = androidx.databinding.ViewDataBinding.safeUnbox(isWebViewShown);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsWebViewShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // read androidx.databinding.ViewDataBinding.safeUnbox(isWebViewShown) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxIsWebViewShownViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsWebViewShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the first pass through 0x2 and after each setter call through 0x1.
            this.webViewCreditCard.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsWebViewShownViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
