/*
 * Declares the login screen binding, which holds the login button, the two CaTextField inputs and
 * the bindable progress flag, and offers the inflate and bind factories for fragment_login. Only
 * the flag's getter is implemented here. The setter is abstract, so the subclass can record the
 * change in its dirty flags and schedule the rebind that updates the views.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.textinput.CaTextField;

/**
 * Exposes the login form: login and password fields and the login button, and whether a request is
 * running.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonLogin;
    @NonNull
    public final CaTextField textFieldLogin;
    @NonNull
    public final CaTextField textFieldPassword;

    /**
     * Starts false, and only the subclass's setter writes it.
     */
    @Bindable
    protected boolean mIsProgressVisible;

    protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonLogin
        , CaTextField textFieldLogin
        , CaTextField textFieldPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLogin = buttonLogin;
        this.textFieldLogin = textFieldLogin;
        this.textFieldPassword = textFieldPassword;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind; the views change only
     * when that rebind runs.
     */
    public abstract void setIsProgressVisible(boolean isProgressVisible);

    public boolean getIsProgressVisible() {
        // Returns the stored value, which may not be shown yet if a rebind is still pending.
        return mIsProgressVisible;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses no parent and does not attach, leaving the caller to place the returned root.
        return (FragmentLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false, component);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_login rather than inflating it again.
     */
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentLoginBinding) bind(component, view, R.layout.fragment_login);
    }
}
