/*
 * Gives the change-password screen typed access to its form views and a bindable progress flag.
 * Views are looked up once through DataBindingUtil and handed to the protected constructor, which
 * stores them in final fields. The isProgressVisible value lives in mIsProgressVisible and is
 * written only through the abstract setter, so the subclass can mark its bindings dirty and
 * schedule a rebind. Every inflate and bind overload ends at R.layout.fragment_change_password and
 * uses the default DataBindingComponent when none is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.textinput.CaTextField;

/**
 * Exposes the change-password form: login, current and new password fields, the save button and
 * the keyboard spacer.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {

    /**
     * The button the concrete binding disables while isProgressVisible is true.
     */
    @NonNull
    public final Button cta;
    /**
     * The binding itself never changes this Space; it is only exposed to the screen.
     */
    @NonNull
    public final Space keyBoardPadding;
    @NonNull
    public final RelativeLayout relativeLayoutContainer;
    @NonNull
    public final ScrollView scrollViewChangePassword;
    @NonNull
    public final CaTextField textFieldCurrentPassword;
    @NonNull
    public final CaTextField textFieldLogin;
    @NonNull
    public final CaTextField textFieldNewPassword;

    @Bindable
    protected boolean mIsProgressVisible;

    /**
     * Parameters come in field-name order, not slot order. The three CaTextField arguments share a
     * type, so swapping two of them would still compile but bind the wrong view.
     */
    protected FragmentChangePasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button cta
        , Space keyBoardPadding
        , RelativeLayout relativeLayoutContainer
        , ScrollView scrollViewChangePassword
        , CaTextField textFieldCurrentPassword
        , CaTextField textFieldLogin
        , CaTextField textFieldNewPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cta = cta;
        this.keyBoardPadding = keyBoardPadding;
        this.relativeLayoutContainer = relativeLayoutContainer;
        this.scrollViewChangePassword = scrollViewChangePassword;
        this.textFieldCurrentPassword = textFieldCurrentPassword;
        this.textFieldLogin = textFieldLogin;
        this.textFieldNewPassword = textFieldNewPassword;
    }

    /**
     * Abstract so the subclass can record the value and request a rebind; writing
     * mIsProgressVisible directly would leave the views unchanged.
     */
    public abstract void setIsProgressVisible(boolean isProgressVisible);

    /**
     * Returns the last value passed to the setter, or false before any call, even if the views
     * have not been rebound yet.
     */
    public boolean getIsProgressVisible() {
        return mIsProgressVisible;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil creates the binding class registered for
        // R.layout.fragment_change_password.
        return (FragmentChangePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false leave the tree unattached; the caller adds the root view itself.
        return (FragmentChangePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, null, false, component);
    }

    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or builds the binding for a view already inflated from
        // fragment_change_password.
        return (FragmentChangePasswordBinding) bind(component, view, R.layout.fragment_change_password);
    }
}
