/*
 * Declares the barcode screen's binding. It holds typed handles to nine views, including a
 * RoundedImageView, and three bindable values: a full name, an email and a hasAccessCode flag.
 * Callers push values through the abstract setters, which a concrete subclass implements, and read
 * them back through getters that return the protected fields. Before any setter runs, the getters
 * return null for the strings and false for the flag. The static factories inflate
 * fragment_barcode or wrap a view that is already inflated, and both paths go through
 * DataBindingUtil.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentBarcodeBinding extends ViewDataBinding {

    @Bindable
    protected String fullName;

    @Bindable
    protected String email;

    @Bindable
    protected boolean hasAccessCode;

    @NonNull
    public final TextView barcodeNumber;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewBarcode;

    @NonNull
    public final RoundedImageView imageViewUser;

    @NonNull
    public final LinearLayout relativeLayoutBarcodeContainer;

    @NonNull
    public final TextView textViewBarcodeNoCode;

    @NonNull
    public final TextView textViewBarcodeOwnerEmail;

    @NonNull
    public final TextView textViewBarcodeOwnerName;

    @NonNull
    public final View viewHole;

    /**
     * Arguments follow the alphabetical order of the field names. Four are TextViews and two are
     * ImageViews, so a call that swaps two views of the same type compiles but attaches the wrong
     * view to the field.
     */
    protected FragmentBarcodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView barcodeNumber, ImageView imageView, ImageView imageViewBarcode, RoundedImageView imageViewUser, LinearLayout relativeLayoutBarcodeContainer, TextView textViewBarcodeNoCode, TextView textViewBarcodeOwnerEmail, TextView textViewBarcodeOwnerName, View viewHole) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeNumber = barcodeNumber;
        this.imageView = imageView;
        this.imageViewBarcode = imageViewBarcode;
        this.imageViewUser = imageViewUser;
        this.relativeLayoutBarcodeContainer = relativeLayoutBarcodeContainer;
        this.textViewBarcodeNoCode = textViewBarcodeNoCode;
        this.textViewBarcodeOwnerEmail = textViewBarcodeOwnerEmail;
        this.textViewBarcodeOwnerName = textViewBarcodeOwnerName;
        this.viewHole = viewHole;
    }

    /**
     * Left abstract: the subclass setter stores the value and also marks the views for a refresh,
     * which a plain field write here would not do.
     */
    public abstract void setFullName(@Nullable String value);

    @Nullable
    public String getFullName() {
        return fullName;
    }

    public abstract void setEmail(@Nullable String value);

    @Nullable
    public String getEmail() {
        return email;
    }

    public abstract void setHasAccessCode(boolean value);

    /**
     * This is a primitive boolean, so it reads false before any set and is never null.
     */
    public boolean getHasAccessCode() {
        return hasAccessCode;
    }

    @NonNull
    public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the detached variant below. The cast returns the
     * concrete binding that DataBindingUtil builds for fragment_barcode.
     */
    @NonNull
    public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentBarcodeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_barcode, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentBarcodeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_barcode, null, false, component);
    }

    public static FragmentBarcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBarcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view inflated elsewhere, for example by setContentView, instead of creating a
        // new hierarchy.
        return (FragmentBarcodeBinding)bind(component, view, R.layout.fragment_barcode);
    }
}
