/*
 * Holds the views of the guest home screen and seven bindable values: the version text, the login
 * view model, the progress flag and four enable flags for login, SSO, Register and Try Us. Each
 * value has a getter here that returns the stored field. Its setter is left abstract, so the
 * implementing class decides how the value reaches the views. The static inflate and bind methods
 * produce an instance for fragment_home_unauthorized, using the default component unless one is
 * passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;

/**
 * Exposes the guest home screen: welcome block, login form, SSO, Try Us and Register controls,
 * version text and the Terms and Privacy links.
 */
public abstract class FragmentHomeUnauthorizedBinding extends ViewDataBinding {

    /**
     * Each view field is final and is assigned once, in the constructor.
     */
    @NonNull
    public final Button buttonLogin;
    @NonNull
    public final Button buttonSSOLogin;
    @NonNull
    public final Button buttonTryUs;
    @NonNull
    public final FrameLayout frameLayoutWelcomeContainer;
    @NonNull
    public final RelativeLayout relativeLayoutRootContainer;
    @NonNull
    public final LinearLayout termsAndPrivacyLayout;
    /**
     * The login and password inputs both use this custom CaTextField class.
     */
    @NonNull
    public final CaTextField textFieldLogin;
    @NonNull
    public final CaTextField textFieldPassword;
    @NonNull
    public final TextView textViewForgotPassword;
    @NonNull
    public final TextView textViewPrivacy;
    @NonNull
    public final TextView textViewTerms;
    @NonNull
    public final TextView textViewVersionCode;
    @NonNull
    public final TextView textViewWelcome;
    @NonNull
    public final TextView tvNoAccount;
    @NonNull
    public final TextView tvRegisterNow;

    /**
     * A reference field, so it is null unless a subclass sets it, and getVersionCode then returns
     * null.
     */
    @Bindable
    protected String mVersionCode;

    /**
     * The boolean flags start false, like any Java field, until a setter stores another value.
     */
    @Bindable
    protected boolean mIsLoginEnabled;

    /**
     * A binding may hold no view model, and getLoginViewModel then returns null.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;

    @Bindable
    protected boolean mIsProgressVisible;

    @Bindable
    protected boolean mIsSSOLoginEnabled;

    @Bindable
    protected boolean mIsRegisterNowEnabled;

    @Bindable
    protected boolean mIsTryUsEnabled;

    protected FragmentHomeUnauthorizedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonLogin
        , Button buttonSSOLogin
        , Button buttonTryUs
        , FrameLayout frameLayoutWelcomeContainer
        , RelativeLayout relativeLayoutRootContainer
        , LinearLayout termsAndPrivacyLayout
        , CaTextField textFieldLogin
        , CaTextField textFieldPassword
        , TextView textViewForgotPassword
        , TextView textViewPrivacy
        , TextView textViewTerms
        , TextView textViewVersionCode
        , TextView textViewWelcome
        , TextView tvNoAccount
        , TextView tvRegisterNow
    ) {
        // The parameter order must match the slots the subclass passes in. Several parameters
        // share a type, so a swap would still compile and bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLogin = buttonLogin;
        this.buttonSSOLogin = buttonSSOLogin;
        this.buttonTryUs = buttonTryUs;
        this.frameLayoutWelcomeContainer = frameLayoutWelcomeContainer;
        this.relativeLayoutRootContainer = relativeLayoutRootContainer;
        this.termsAndPrivacyLayout = termsAndPrivacyLayout;
        this.textFieldLogin = textFieldLogin;
        this.textFieldPassword = textFieldPassword;
        this.textViewForgotPassword = textViewForgotPassword;
        this.textViewPrivacy = textViewPrivacy;
        this.textViewTerms = textViewTerms;
        this.textViewVersionCode = textViewVersionCode;
        this.textViewWelcome = textViewWelcome;
        this.tvNoAccount = tvNoAccount;
        this.tvRegisterNow = tvRegisterNow;
    }

    /**
     * Abstract, so storing mVersionCode and any view update belong to the implementing class.
     */
    public abstract void setVersionCode(@Nullable String versionCode);

    @Nullable
    public String getVersionCode() {
        return mVersionCode;
    }

    public abstract void setIsLoginEnabled(boolean isLoginEnabled);

    /**
     * These getters only read the fields and do not force pending bindings to run.
     */
    public boolean getIsLoginEnabled() {
        return mIsLoginEnabled;
    }

    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * Only a value is kept here, and this class does not decide which view shows progress.
     */
    public abstract void setIsProgressVisible(boolean isProgressVisible);

    public boolean getIsProgressVisible() {
        return mIsProgressVisible;
    }

    public abstract void setIsSSOLoginEnabled(boolean isSSOLoginEnabled);

    public boolean getIsSSOLoginEnabled() {
        return mIsSSOLoginEnabled;
    }

    public abstract void setIsRegisterNowEnabled(boolean isRegisterNowEnabled);

    public boolean getIsRegisterNowEnabled() {
        return mIsRegisterNowEnabled;
    }

    public abstract void setIsTryUsEnabled(boolean isTryUsEnabled);

    public boolean getIsTryUsEnabled() {
        return mIsTryUsEnabled;
    }

    @NonNull
    public static FragmentHomeUnauthorizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeUnauthorizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent supplies layout params, and attachToRoot decides whether the root is also
        // added to it.
        return (FragmentHomeUnauthorizedBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_unauthorized, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeUnauthorizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeUnauthorizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the caller adds the root, and its params apply only then.
        return (FragmentHomeUnauthorizedBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_unauthorized, null, false, component);
    }

    public static FragmentHomeUnauthorizedBinding bind(@NonNull View view) {
        // For an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeUnauthorizedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the binding found is of another type.
        return (FragmentHomeUnauthorizedBinding) bind(component, view, R.layout.fragment_home_unauthorized);
    }
}
