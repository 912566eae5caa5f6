/*
 * Exposes the btnOkay button of dialog_sso_error as a public final field fixed by the constructor.
 * Static factories inflate or bind that layout through DataBindingUtil and cast the result. The
 * overloads without a DataBindingComponent pass the default component to the ones that take one.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of dialog_sso_error that its screen reads.
 */
public abstract class DialogSsoErrorBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOkay;

    protected DialogSsoErrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnOkay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here from the mapped views and never reassigned.
        this.btnOkay = btnOkay;
    }

    @NonNull
    public static DialogSsoErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSsoErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return (DialogSsoErrorBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_sso_error, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSsoErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSsoErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and attachToRoot false, the root view comes back detached.
        return (DialogSsoErrorBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_sso_error, null, false, component);
    }

    public static DialogSsoErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSsoErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an already inflated view instead of inflating a new one.
        return (DialogSsoErrorBinding) bind(component, view, R.layout.dialog_sso_error);
    }
}
