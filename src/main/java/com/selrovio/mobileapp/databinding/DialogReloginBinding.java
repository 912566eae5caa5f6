/*
 * Gives the re-login dialog typed access to its login and password CaTextField inputs, the Login
 * and Try Us buttons, its root container, and the text views for Forgot password, Skip, Register,
 * Terms and Privacy. Seven bindable values sit alongside them. Six are booleans: four enabled
 * flags for login, Try Us, SSO login and Register, plus a guest flag and a progress flag. The
 * seventh is a LoginViewModel. Each abstract setter is left to the subclass the dialog_relogin
 * layout produces, and each getter returns the protected field that setter fills. The static
 * inflate and bind overloads all reach DataBindingUtil.inflate or ViewDataBinding.bind with that
 * layout.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Exposes the re-login dialog: the login form, Try Us, Register, Skip, Forgot password and the
 * Terms and Privacy links.
 */
public abstract class DialogReloginBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonLogin;
    @NonNull
    public final Button buttonTryUs;
    @NonNull
    public final RelativeLayout relativeLayoutRootContainer;
    @NonNull
    public final CaTextField textFieldLogin;
    @NonNull
    public final CaTextField textFieldPassword;
    @NonNull
    public final TextView textViewForgotPassword;
    @NonNull
    public final TextView textViewPrivacy;
    @NonNull
    public final TextView textViewSkipLogin;
    @NonNull
    public final TextView textViewTerms;
    @NonNull
    public final TextView tvRegisterNow;

    /**
     * Each boolean starts false until its setter runs. How the layout uses it is decided by the
     * implementation, not here.
     */
    @Bindable
    protected boolean mIsLoginEnabled;

    @Bindable
    protected boolean mIsTryUsEnabled;

    @Bindable
    protected boolean mIsGuestUser;

    @Bindable
    protected boolean mIsSSOLoginEnabled;

    @Bindable
    protected boolean mIsRegisterNowEnabled;

    @Bindable
    protected boolean mIsProgressVisible;

    /**
     * Null until a view model is set, and getLoginViewModel returns null in that state.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;

    /**
     * Takes the views in alphabetical field order, not screen order. A subclass must pass them in
     * exactly this sequence, because misordered adjacent TextView arguments would compile and
     * silently swap the fields.
     */
    protected DialogReloginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonLogin
        , Button buttonTryUs
        , RelativeLayout relativeLayoutRootContainer
        , CaTextField textFieldLogin
        , CaTextField textFieldPassword
        , TextView textViewForgotPassword
        , TextView textViewPrivacy
        , TextView textViewSkipLogin
        , TextView textViewTerms
        , TextView tvRegisterNow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLogin = buttonLogin;
        this.buttonTryUs = buttonTryUs;
        this.relativeLayoutRootContainer = relativeLayoutRootContainer;
        this.textFieldLogin = textFieldLogin;
        this.textFieldPassword = textFieldPassword;
        this.textViewForgotPassword = textViewForgotPassword;
        this.textViewPrivacy = textViewPrivacy;
        this.textViewSkipLogin = textViewSkipLogin;
        this.textViewTerms = textViewTerms;
        this.tvRegisterNow = tvRegisterNow;
    }

    public abstract void setIsLoginEnabled(boolean isLoginEnabled);

    public boolean getIsLoginEnabled() {
        return mIsLoginEnabled;
    }

    public abstract void setIsTryUsEnabled(boolean isTryUsEnabled);

    public boolean getIsTryUsEnabled() {
        return mIsTryUsEnabled;
    }

    public abstract void setIsGuestUser(boolean isGuestUser);

    public boolean getIsGuestUser() {
        return mIsGuestUser;
    }

    public abstract void setIsSSOLoginEnabled(boolean isSSOLoginEnabled);

    public boolean getIsSSOLoginEnabled() {
        return mIsSSOLoginEnabled;
    }

    public abstract void setIsRegisterNowEnabled(boolean isRegisterNowEnabled);

    public boolean getIsRegisterNowEnabled() {
        return mIsRegisterNowEnabled;
    }

    public abstract void setIsProgressVisible(boolean isProgressVisible);

    public boolean getIsProgressVisible() {
        return mIsProgressVisible;
    }

    /**
     * Passing null is allowed by the annotation. The stored field then reads back as null.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @NonNull
    public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the dialog's root is added to root immediately. Pass false when
        // a dialog will host the view instead.
        return (DialogReloginBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_relogin, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller places getRoot() where the dialog needs it.
        return (DialogReloginBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_relogin, null, false, component);
    }

    public static DialogReloginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogReloginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a dialog_relogin layout for the cast to hold.
        return (DialogReloginBinding) bind(component, view, R.layout.dialog_relogin);
    }
}
