/*
 * Binds the unauthorized home screen's views to seven variables: a version string, a login view
 * model, and five booleans that decide which sign-in options show and whether input is enabled.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and writes only the affected views. Click listeners on the SSO
 * button and the register-now text forward through the shared OnClickListener class to
 * _internalCallbackOnClick, which calls whichever view model is set at click time. The constructor
 * must end with invalidateAll so the first pass writes every view.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovio.mobileapp.R;

public class FragmentHomeUnauthorizedBindingImpl extends FragmentHomeUnauthorizedBinding implements com.selrovio.mobileapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Slots 11–15 go to views found by id, after the bound
        // views at slots 0–10, so the single array from mapBindings holds both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewWelcome, 11);
        sViewsWithIds.put(R.id.tv_NoAccount, 12);
        sViewsWithIds.put(R.id.terms_and_privacy_layout, 13);
        sViewsWithIds.put(R.id.textViewTerms, 14);
        sViewsWithIds.put(R.id.textViewPrivacy, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 carries source id 1 and is attached to buttonSSOLogin. mCallback5 carries id 2
     * and is attached to tvRegisterNow. _internalCallbackOnClick tells the two apart only by that
     * id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentHomeUnauthorizedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array, indices 0–15, which the private constructor casts
        // into the named view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeUnauthorizedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order. Each index picks
        // the view at that slot; for example, slot 13 is the terms-and-privacy layout mapped in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[1]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.buttonLogin.setTag(null);
        this.buttonSSOLogin.setTag(null);
        this.buttonTryUs.setTag(null);
        this.frameLayoutWelcomeContainer.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.relativeLayoutRootContainer.setTag(null);
        this.textFieldLogin.setTag(null);
        this.textFieldPassword.setTag(null);
        this.textViewForgotPassword.setTag(null);
        this.textViewVersionCode.setTag(null);
        this.tvRegisterNow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.selrovio.mobileapp.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.selrovio.mobileapp.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1L with the single full-rebind bit 0x80. Every view-writing check
        // in executeBindings includes 0x80, so the first pass updates every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this is shared with the setters and executeBindings, so bit updates and the
        // snapshot-and-clear cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a numeric variable id to its typed setter; for example, id 73 goes to
        // setIsProgressVisible. Unknown ids return false so the caller knows this layout has no
        // such variable. Values for the boolean ids must be non-null Booleans, because they are
        // unboxed for the setter.
        boolean variableSet = true;
        if (161 == variableId) {
            setVersionCode((String) variable);
        }
        else if (96 == variableId) {
            setIsLoginEnabled((Boolean) variable);
        }
        else if (176 == variableId) {
            setLoginViewModel((com.selrovio.mobileapp.viewmodel.LoginViewModel) variable);
        }
        else if (73 == variableId) {
            setIsProgressVisible((Boolean) variable);
        }
        else if (98 == variableId) {
            setIsSSOLoginEnabled((Boolean) variable);
        }
        else if (24 == variableId) {
            setIsRegisterNowEnabled((Boolean) variable);
        }
        else if (47 == variableId) {
            setIsTryUsEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersionCode(@Nullable String VersionCode) {
        // Every setter follows the same order: store the field, set its own bit under the lock
        // (0x1 here, up to 0x40 for setIsTryUsEnabled), notify observers of its id, then request a
        // rebind. Several setter calls before the next pass merge into one executeBindings run.
        this.mVersionCode = VersionCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setIsLoginEnabled(boolean IsLoginEnabled) {
        this.mIsLoginEnabled = IsLoginEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable com.selrovio.mobileapp.viewmodel.LoginViewModel LoginViewModel) {
        // The view model is read only when a click arrives. No mask in executeBindings contains
        // bit 0x4, so this change updates no view.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setIsProgressVisible(boolean IsProgressVisible) {
        // Bit 0x8 feeds only the 0x88 check that enables or disables the input controls.
        this.mIsProgressVisible = IsProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setIsSSOLoginEnabled(boolean IsSSOLoginEnabled) {
        this.mIsSSOLoginEnabled = IsSSOLoginEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIsRegisterNowEnabled(boolean IsRegisterNowEnabled) {
        this.mIsRegisterNowEnabled = IsRegisterNowEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setIsTryUsEnabled(boolean IsTryUsEnabled) {
        this.mIsTryUsEnabled = IsTryUsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter running during this pass
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so every decision in this pass uses the same
        // snapshot.
        java.lang.String versionCode = this.mVersionCode;
        boolean isLoginEnabled = this.mIsLoginEnabled;
        java.lang.String versionText = null;
        com.selrovio.mobileapp.viewmodel.LoginViewModel loginViewModel = this.mLoginViewModel;
        boolean isProgressVisible = this.mIsProgressVisible;
        boolean isSSOLoginEnabled = this.mIsSSOLoginEnabled;
        boolean isRegisterNowEnabled = this.mIsRegisterNowEnabled;
        boolean isTryUsEnabled = this.mIsTryUsEnabled;
        boolean welcomeVisible = true;
        int welcomeVisibility = android.view.View.VISIBLE;

        // 0x81 is the version bit plus the full-rebind bit. The text is R.string.app_version_text
        // formatted with versionCode.
        if ((dirtyFlags & 0x81L) != 0) {
            versionText = textViewVersionCode.getResources().getString(R.string.app_version_text, versionCode);
        }
        int loginVisibility;
        boolean loginDisabled;
        boolean ssoLoginDisabled;
        boolean loginAndSSODisabled;
        int ssoLoginVisibility;
        // 0xd2 = 0x80|0x40|0x10|0x2: a full rebind, or a change to try-us, SSO or login, all of
        // which feed the welcome-container decision. Bits from 0x100 upward are set only in the
        // local copy, to record which branch was taken, and never reach mDirtyFlags.
        if ((dirtyFlags & 0xd2L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                if (isLoginEnabled) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x90L) != 0) {
                if (isSSOLoginEnabled) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // Example: a pass caused only by setIsSSOLoginEnabled (0x10) leaves loginVisibility at
            // VISIBLE. The 0x82 check before the login views are written then skips them, so those
            // views keep their last state.
            if ((dirtyFlags & 0x82L) != 0 && !isLoginEnabled) {
                loginVisibility = android.view.View.GONE;
            } else {
                loginVisibility = android.view.View.VISIBLE;
            }
            loginDisabled = !isLoginEnabled;
            ssoLoginDisabled = !isSSOLoginEnabled;
            loginAndSSODisabled = loginDisabled & ssoLoginDisabled;
            // 0x100 marks that at least one of login or SSO is enabled; 0x200 marks that both are
            // disabled.
            if ((dirtyFlags & 0xd2L) != 0) {
                if (loginAndSSODisabled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x90L) != 0) {
                ssoLoginVisibility = isSSOLoginEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                ssoLoginVisibility = android.view.View.VISIBLE;
            }
        } else {
            loginVisibility = android.view.View.VISIBLE;
            ssoLoginVisibility = android.view.View.VISIBLE;
            loginDisabled = false;
            ssoLoginDisabled = false;
            loginAndSSODisabled = false;
        }
        boolean controlsEnabled;
        // Inputs are enabled exactly when progress is hidden. The false default is never written,
        // because the same 0x88 mask guards the setEnabled calls.
        if ((dirtyFlags & 0x88L) != 0) {
            controlsEnabled = !isProgressVisible;
        } else {
            controlsEnabled = false;
        }
        // 0xa0 = a full rebind or a register-now change. The resulting visibility is applied to
        // mboundView8, not to tvRegisterNow.
        long registerNowDirty = dirtyFlags & 0xa0L;
        int registerNowVisibility;
        if (registerNowDirty != 0) {
            if (registerNowDirty != 0) {
                if (isRegisterNowEnabled) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if (!isRegisterNowEnabled) {
                registerNowVisibility = android.view.View.GONE;
            } else {
                registerNowVisibility = android.view.View.VISIBLE;
            }
        } else {
            registerNowVisibility = android.view.View.VISIBLE;
        }
        // 0xc0 = a full rebind or a try-us change. The try-us button is GONE while try-us is
        // disabled.
        long tryUsDirty = dirtyFlags & 0xc0L;
        int tryUsVisibility;
        if (tryUsDirty != 0) {
            if (tryUsDirty != 0) {
                if (isTryUsEnabled) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            tryUsVisibility = isTryUsEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            tryUsVisibility = android.view.View.VISIBLE;
        }
        boolean tryUsDisabled;
        // This runs only when 0x100 is set, that is, when login or SSO is enabled. 0x800 then
        // marks try-us as disabled.
        if ((dirtyFlags & 0x100L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (isTryUsEnabled) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            tryUsDisabled = !isTryUsEnabled;
            if ((dirtyFlags & 0x100L) != 0) {
                if (tryUsDisabled) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            tryUsDisabled = false;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                if (isLoginEnabled) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            loginDisabled = !isLoginEnabled;
        }
        // from here on loginDisabled also requires try-us to be disabled
        long otherOptionsDirty = dirtyFlags & 0x100L;
        if (otherOptionsDirty != 0) {
            if (!tryUsDisabled) {
                loginDisabled = false;
            }
            if (otherOptionsDirty != 0) {
                if (loginDisabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            loginDisabled = false;
        }
        // 0x8000 is reached only with 0x100 set and with both login and try-us disabled; only then
        // is the SSO state consulted.
        if ((dirtyFlags & 0x8000L) != 0) {
            if ((dirtyFlags & 0x90L) != 0) {
                if (isSSOLoginEnabled) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            ssoLoginDisabled = !isSSOLoginEnabled;
        }
        if ((dirtyFlags & 0x100L) == 0 || !loginDisabled) {
            ssoLoginDisabled = false;
        }
        // Traced branch by branch, welcomeVisible ends true only when login and SSO are both
        // disabled. If either is enabled, ssoLoginDisabled could stay true only with both
        // disabled, which contradicts that case. Example: login false, SSO true, try-us false
        // gives loginDisabled true but ssoLoginDisabled false, so welcomeVisible becomes false and
        // the container is GONE.
        long welcomeDirty = dirtyFlags & 0xd2L;
        if (welcomeDirty != 0) {
            if (!loginAndSSODisabled) {
                welcomeVisible = ssoLoginDisabled;
            }
            if (welcomeDirty != 0) {
                if (welcomeVisible) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if (!welcomeVisible) {
                welcomeVisibility = android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x88L) != 0) {
            // Only these four views follow the progress state; buttonSSOLogin and tvRegisterNow
            // stay as they are.
            this.buttonLogin.setEnabled(controlsEnabled);
            this.buttonTryUs.setEnabled(controlsEnabled);
            this.textFieldLogin.setEnabled(controlsEnabled);
            this.textFieldPassword.setEnabled(controlsEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.buttonTryUs.setVisibility(tryUsVisibility);
        }
        // Listeners are attached only on a full rebind. Setter-driven passes never reattach or
        // remove them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.buttonSSOLogin.setOnClickListener(mCallback4);
            this.tvRegisterNow.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.buttonSSOLogin.setVisibility(ssoLoginVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.buttonLogin.setVisibility(loginVisibility);
            this.textFieldLogin.setVisibility(loginVisibility);
            this.textFieldPassword.setVisibility(loginVisibility);
            this.textViewForgotPassword.setVisibility(loginVisibility);
        }
        // The welcome container uses the widest mask because its visibility depends on login, SSO
        // and try-us together.
        if ((dirtyFlags & 0xd2L) != 0) {
            this.frameLayoutWelcomeContainer.setVisibility(welcomeVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView8.setVisibility(registerNowVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.textViewVersionCode, versionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        com.selrovio.mobileapp.viewmodel.LoginViewModel loginViewModel = this.mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a click before setLoginViewModel, or after it
        // is set to null, does nothing. Id 2 runs registerNowClick and id 1 runs
        // buttonSSOLoginClick.
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {




            if ((sourceId) == (2)) {
                loginViewModel.registerNowClick();
            }
            else if ((sourceId) == (1)) {
                loginViewModel.buttonSSOLoginClick();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero local fields, so no observed field ever reports a
        // change here.
        return false;
    }
}
