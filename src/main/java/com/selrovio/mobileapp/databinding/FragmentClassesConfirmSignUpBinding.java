/*
 * Declares the views and four bindable values of the class sign-up confirmation layout and leaves
 * the setters to a subclass, which also refreshes the views. The getters return whatever the
 * subclass setters last stored, or null before any call. The static inflate and bind methods
 * create or attach a binding for R.layout.fragment_classes_confirm_sign_up. They use
 * DataBindingUtil's default component unless a component is passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.selrovio.mobileapp.data.ClassInfo;

/**
 * Exposes the class sign-up confirmation: the summary lines, the participants list, the waitlist
 * note, the bottom text and the confirm button.
 */
public abstract class FragmentClassesConfirmSignUpBinding extends ViewDataBinding {

    @NonNull
    public final TextView addedWaitlistFor;
    @NonNull
    public final Button buttonConfirm;
    @NonNull
    public final LinearLayout linearLayoutInScrollView;
    @NonNull
    public final LinearLayout linearLayoutMiddleContainer;
    @NonNull
    public final LinearLayout scrSuccessBottomView;
    @NonNull
    public final RelativeLayout scrSuccessTopView;
    @NonNull
    public final TextView textViewBottomText;

    /**
     * The subclass setters write these four fields and notify listeners with the matching property
     * ids, so the getters reflect the last setter call.
     */
    @Bindable
    protected ClassInfo mClassInfo;

    @Bindable
    protected String mLocationName;

    @Bindable
    protected String mFirstLine;

    @Bindable
    protected String mSecondLine;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views arrive in the same order as the
     * fields and are stored unchanged.
     */
    protected FragmentClassesConfirmSignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView addedWaitlistFor
        , Button buttonConfirm
        , LinearLayout linearLayoutInScrollView
        , LinearLayout linearLayoutMiddleContainer
        , LinearLayout scrSuccessBottomView
        , RelativeLayout scrSuccessTopView
        , TextView textViewBottomText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addedWaitlistFor = addedWaitlistFor;
        this.buttonConfirm = buttonConfirm;
        this.linearLayoutInScrollView = linearLayoutInScrollView;
        this.linearLayoutMiddleContainer = linearLayoutMiddleContainer;
        this.scrSuccessBottomView = scrSuccessBottomView;
        this.scrSuccessTopView = scrSuccessTopView;
        this.textViewBottomText = textViewBottomText;
    }

    public abstract void setClassInfo(@Nullable ClassInfo classInfo);

    @Nullable
    public ClassInfo getClassInfo() {
        return mClassInfo;
    }

    public abstract void setLocationName(@Nullable String locationName);

    @Nullable
    public String getLocationName() {
        return mLocationName;
    }

    public abstract void setFirstLine(@Nullable String firstLine);

    @Nullable
    public String getFirstLine() {
        return mFirstLine;
    }

    public abstract void setSecondLine(@Nullable String secondLine);

    @Nullable
    public String getSecondLine() {
        return mSecondLine;
    }

    @NonNull
    public static FragmentClassesConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassesConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root and attachToRoot keep their LayoutInflater meaning. The cast holds because the
        // layout id fixes which binding class DataBindingUtil returns.
        return (FragmentClassesConfirmSignUpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classes_confirm_sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassesConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassesConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return (FragmentClassesConfirmSignUpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classes_confirm_sign_up, null, false, component);
    }

    public static FragmentClassesConfirmSignUpBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component; the view must be the
        // root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClassesConfirmSignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id passed here ties the lookup to this layout.
        return (FragmentClassesConfirmSignUpBinding) bind(component, view, R.layout.fragment_classes_confirm_sign_up);
    }
}
