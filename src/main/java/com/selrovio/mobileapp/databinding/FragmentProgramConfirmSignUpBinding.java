/*
 * Declares the typed binding for R.layout.fragment_program_confirm_sign_up: public final
 * references to six layout views, four @Bindable values (a date line, a ProgramInfo, a location
 * name and days of the week) with getters, and static factories that inflate or attach the layout.
 * The setters are abstract, so the subclass decides how a new value marks the binding dirty and
 * reaches the views; the getters here only return the last stored field. Callers obtain an
 * instance through inflate or bind, then call the setters, after which the framework rebinds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.ProgramInfo;

public abstract class FragmentProgramConfirmSignUpBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonConfirm;
    @NonNull
    public final LinearLayout linearLayoutInScrollView;
    @NonNull
    public final LinearLayout linearLayoutMiddleContainer;
    @NonNull
    public final ConstraintLayout scrSuccessBottomView;
    @NonNull
    public final RelativeLayout scrSuccessTopView;
    @NonNull
    public final TextView textViewBottomText;
    /**
     * The four m-fields stay null until their setters run, so each getter returns null before the
     * first set.
     */
    @Bindable
    protected String mDateLine;
    @Bindable
    protected ProgramInfo mProgram;
    @Bindable
    protected String mLocationName;
    @Bindable
    protected String mDaysOfWeek;

    /**
     * The subclass passes 0 for _localFieldCount and the views it found in the inflated hierarchy;
     * this constructor only stores them, and being final they stay tied to that hierarchy.
     */
    protected FragmentProgramConfirmSignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button buttonConfirm, LinearLayout linearLayoutInScrollView,
        LinearLayout linearLayoutMiddleContainer, ConstraintLayout scrSuccessBottomView,
        RelativeLayout scrSuccessTopView, TextView textViewBottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.linearLayoutInScrollView = linearLayoutInScrollView;
        this.linearLayoutMiddleContainer = linearLayoutMiddleContainer;
        this.scrSuccessBottomView = scrSuccessBottomView;
        this.scrSuccessTopView = scrSuccessTopView;
        this.textViewBottomText = textViewBottomText;
    }

    public abstract void setDateLine(@Nullable String DateLine);

    @Nullable
    public String getDateLine() {
        return mDateLine;
    }

    public abstract void setProgram(@Nullable ProgramInfo Program);

    @Nullable
    public ProgramInfo getProgram() {
        return mProgram;
    }

    public abstract void setLocationName(@Nullable String LocationName);

    @Nullable
    public String getLocationName() {
        return mLocationName;
    }

    public abstract void setDaysOfWeek(@Nullable String DaysOfWeek);

    @Nullable
    public String getDaysOfWeek() {
        return mDaysOfWeek;
    }

    /**
     * Delegates with the default component from DataBindingUtil, which may be null; with
     * attachToRoot true the inflated layout is added to root.
     */
    @NonNull
    public static FragmentProgramConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProgramConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentProgramConfirmSignUpBinding>inflate(inflater, R.layout.fragment_program_confirm_sign_up, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    public static FragmentProgramConfirmSignUpBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProgramConfirmSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentProgramConfirmSignUpBinding>inflate(inflater, R.layout.fragment_program_confirm_sign_up, null, false, component);
    }

    /**
     * For a view already inflated from this layout; ViewDataBinding.bind resolves the binding from
     * the layout id, and the cast depends on that id matching.
     */
    public static FragmentProgramConfirmSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProgramConfirmSignUpBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        return (FragmentProgramConfirmSignUpBinding) ViewDataBinding.bind(component, view, R.layout.fragment_program_confirm_sign_up);
    }
}
