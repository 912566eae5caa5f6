/*
 * Turns six booleans into visibility and enabled state on the relogin dialog's views, and routes
 * clicks on two of those views to a LoginViewModel. Each setter stores its value, ORs one bit into
 * mDirtyFlags, announces the change and asks for a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views whose inputs changed. Bit 0x80, set by
 * invalidateAll, is part of every mask, so it forces a full pass that also wires the click
 * listeners. The view model is only stored, and is read when a click arrives.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binds isLoginEnabled, isTryUsEnabled, isGuestUser, isSSOLoginEnabled, isRegisterNowEnabled,
 * isProgressVisible into the views of dialog_relogin.
 */
public class DialogReloginBindingImpl extends DialogReloginBinding implements com.selrovio.mobileapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The terms and privacy text views are found by id and placed in slots 11 and 12 of the
        // bindings array, which the private constructor casts and hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTerms, 11);
        sViewsWithIds.put(R.id.textViewPrivacy, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The SSO button: shown when isSSOLoginEnabled is true, and its clicks are sent as source 1.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Progress bar shown while isProgressVisible is true; during that time the login controls are
     * disabled.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    // OnClickListener
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public DialogReloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array for the root, and the private constructor reads slots
        // 0 to 12 by fixed position, so the count must stay one above the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogReloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[2]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Each view found by mapBindings has its tag reset to null once its cast reference is
        // held.
        this.relativeLayoutRootContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textFieldLogin.setTag(null);
        this.textFieldPassword.setTag(null);
        this.buttonLogin.setTag(null);
        this.textViewForgotPassword.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.buttonTryUs.setTag(null);
        this.tvRegisterNow.setTag(null);
        this.textViewSkipLogin.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selrovio.mobileapp.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick branches on: 1 reaches
        // buttonSSOLoginClick and 2 reaches registerNowClick.
        mCallback2 = new com.selrovio.mobileapp.generated.callback.OnClickListener(this, 2);
        // Called last so that every view field and listener exists before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x80 alone is enough, because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call until executeBindings clears the bits, for example 0x20
            // after setIsProgressVisible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are BR property ids written as numbers. For the six boolean ids, a null value fails
        // on unboxing and a value of another type fails the cast.
        if (96 == variableId) {
            setIsLoginEnabled((boolean) variable);
        }
        else if (47 == variableId) {
            setIsTryUsEnabled((boolean) variable);
        }
        else if (163 == variableId) {
            setIsGuestUser((boolean) variable);
        }
        else if (98 == variableId) {
            setIsSSOLoginEnabled((boolean) variable);
        }
        else if (24 == variableId) {
            setIsRegisterNowEnabled((boolean) variable);
        }
        else if (73 == variableId) {
            setIsProgressVisible((boolean) variable);
        }
        else if (176 == variableId) {
            setLoginViewModel((com.selrovio.mobileapp.viewmodel.LoginViewModel) variable);
        }
        else {
            // Any other id, such as 0, changes nothing and returns false, so the caller knows this
            // binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoginEnabled(boolean IsLoginEnabled) {
        this.mIsLoginEnabled = IsLoginEnabled;
        synchronized(this) {
            // Bits accumulate: calling setIsLoginEnabled and then setIsProgressVisible before the
            // next pass leaves 0x21, and one executeBindings updates both groups of views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setIsTryUsEnabled(boolean IsTryUsEnabled) {
        this.mIsTryUsEnabled = IsTryUsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setIsGuestUser(boolean IsGuestUser) {
        this.mIsGuestUser = IsGuestUser;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setIsSSOLoginEnabled(boolean IsSSOLoginEnabled) {
        this.mIsSSOLoginEnabled = IsSSOLoginEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setIsRegisterNowEnabled(boolean IsRegisterNowEnabled) {
        this.mIsRegisterNowEnabled = IsRegisterNowEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setIsProgressVisible(boolean IsProgressVisible) {
        this.mIsProgressVisible = IsProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLoginViewModel(@Nullable com.selrovio.mobileapp.viewmodel.LoginViewModel LoginViewModel) {
        // Marks no dirty bit and requests no rebind; the click handler reads this field at click
        // time, so a new model applies from the next click on.
        this.mLoginViewModel = LoginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero local fields, so there are no observed objects to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoginEnabled = mIsLoginEnabled;
        boolean isTryUsEnabled = mIsTryUsEnabled;
        boolean isGuestUser = mIsGuestUser;
        boolean isSSOLoginEnabled = mIsSSOLoginEnabled;
        boolean isRegisterNowEnabled = mIsRegisterNowEnabled;
        boolean isProgressVisible = mIsProgressVisible;

        // 0x81 covers a change to isLoginEnabled or a full pass; the field container and the
        // forgot-password text always share one visibility.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView1.setVisibility((isLoginEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.textViewForgotPassword.setVisibility((isLoginEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // 0x92 reruns this when either input changes, since the result uses both. With
        // isTryUsEnabled true and isRegisterNowEnabled true the result is GONE, so register-now
        // takes the place of try-us.
        if ((dirtyFlags & 0x92L) != 0) {
            this.buttonTryUs.setVisibility((isTryUsEnabled && !isRegisterNowEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x90L) != 0) {
            this.tvRegisterNow.setVisibility((isRegisterNowEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x84L) != 0) {
            this.textViewSkipLogin.setVisibility((isGuestUser) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView6.setVisibility((isSSOLoginEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Listeners are set only on a full pass, because they never change after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView6.setOnClickListener(mCallback1);
            this.tvRegisterNow.setOnClickListener(mCallback2);
        }

        // 0xa0: with isProgressVisible true, the bar is VISIBLE and the login button and both text
        // fields are disabled; false reverses all four.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView10.setVisibility((isProgressVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.buttonLogin.setEnabled(!isProgressVisible);
            this.textFieldLogin.setEnabled(!isProgressVisible);
            this.textFieldPassword.setEnabled(!isProgressVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local; when no model is set, a click does nothing.
        com.selrovio.mobileapp.viewmodel.LoginViewModel loginViewModel = this.mLoginViewModel;
        if (loginViewModel != null) {
            if (sourceId == 1) {
                loginViewModel.buttonSSOLoginClick();
            } else if (sourceId == 2) {
                loginViewModel.registerNowClick();
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoginEnabled
        flag 1 (0x2L): isTryUsEnabled
        flag 2 (0x4L): isGuestUser
        flag 3 (0x8L): isSSOLoginEnabled
        flag 4 (0x10L): isRegisterNowEnabled
        flag 5 (0x20L): isProgressVisible
        flag 6 (0x40L): loginViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
