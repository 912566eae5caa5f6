/*
 * Gives a dialog typed access to its status button and its close image, and nothing else. There
 * are no bindable variables, so callers attach listeners to these fields directly. The inflate and
 * bind overloads differ only in whether a parent and attach flag are given and whether the default
 * component is used. Each one ends in DataBindingUtil.inflate or ViewDataBinding.bind with the
 * dialog_club_capacity_counter layout.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of dialog_club_capacity_counter that its screen reads.
 */
public abstract class DialogClubCapacityCounterBinding extends ViewDataBinding {

    /**
     * This and closeDialog are final and set once in the constructor, so the same view instance is
     * returned for the life of the binding.
     */
    @NonNull
    public final Button buttonViewStatus;
    @NonNull
    public final ImageView closeDialog;

    protected DialogClubCapacityCounterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonViewStatus
        , ImageView closeDialog
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonViewStatus = buttonViewStatus;
        this.closeDialog = closeDialog;
    }

    @NonNull
    public static DialogClubCapacityCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogClubCapacityCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The object comes from DataBindingUtil's layout lookup and is cast here. The subclass it
        // yields is what fills these fields.
        return (DialogClubCapacityCounterBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_club_capacity_counter, root, attachToRoot, component);
    }

    @NonNull
    public static DialogClubCapacityCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogClubCapacityCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, leaving the caller to place getRoot(), for
        // example as a dialog's content.
        return (DialogClubCapacityCounterBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_club_capacity_counter, null, false, component);
    }

    public static DialogClubCapacityCounterBinding bind(@NonNull View view) {
        // Binds a view that already exists without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogClubCapacityCounterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogClubCapacityCounterBinding) bind(component, view, R.layout.dialog_club_capacity_counter);
    }
}
