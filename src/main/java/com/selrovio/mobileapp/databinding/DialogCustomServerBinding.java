/*
 * Gives the custom-server dialog typed access to its URL, client-id and secret fields, the URL's
 * TextInputLayout and the connect button. It also holds one bindable flag saying whether the form
 * is filled. Callers read the text fields themselves and decide the flag, and the implementation
 * behind the abstract setter turns it into the button's enabled state. The inflate and bind
 * overloads all reach DataBindingUtil.inflate or ViewDataBinding.bind with the
 * dialog_custom_server layout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.selrovio.mobileapp.R;

/**
 * Exposes the custom-server form: server URL, client id, client secret and the connect button.
 */
public abstract class DialogCustomServerBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText clientIdEditText;
    @NonNull
    public final Button connectButton;
    @NonNull
    public final TextInputEditText secretEditText;
    @NonNull
    public final TextInputEditText urlEditText;
    /**
     * The TextInputLayout wrapping urlEditText. Error and hint calls belong on this view, not on
     * the edit text.
     */
    @NonNull
    public final TextInputLayout urlInput;

    /**
     * False until set, so a freshly bound dialog runs its first pass with the connect button
     * disabled.
     */
    @Bindable
    protected boolean mIsFilled;

    protected DialogCustomServerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText clientIdEditText
        , Button connectButton
        , TextInputEditText secretEditText
        , TextInputEditText urlEditText
        , TextInputLayout urlInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientIdEditText = clientIdEditText;
        this.connectButton = connectButton;
        this.secretEditText = secretEditText;
        this.urlEditText = urlEditText;
        this.urlInput = urlInput;
    }

    /**
     * Nothing here observes the text fields, so the flag changes only when a caller passes a new
     * value.
     */
    public abstract void setIsFilled(boolean isFilled);

    public boolean getIsFilled() {
        return mIsFilled;
    }

    @NonNull
    public static DialogCustomServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCustomServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the form is added to root at once. With false, root only
        // supplies layout parameters.
        return (DialogCustomServerBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_custom_server, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCustomServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCustomServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, so the caller must place getRoot() itself, for example in a dialog.
        return (DialogCustomServerBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_custom_server, null, false, component);
    }

    public static DialogCustomServerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCustomServerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a dialog_custom_server layout for the cast to hold.
        return (DialogCustomServerBinding) bind(component, view, R.layout.dialog_custom_server);
    }
}
