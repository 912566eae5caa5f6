/*
 * Declares the typed binding for R.layout.fragment_program_details: public final references to the
 * screen's title text views, image views and the instructor, meetings and bottom containers, plus
 * eight @Bindable inputs (a ProgramInfo, several display strings and two flags), each with a
 * getter. The setters are abstract, so whatever marks the binding dirty and copies values into
 * views lives in the subclass; the getters here return the last stored field. Instances come from
 * the inflate overloads, or from bind on an already inflated view, after which callers supply
 * values through the setters.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentProgramDetailsBinding extends ViewDataBinding {
    /**
     * View references are final and assigned once in the constructor, so rebinding changes what
     * the views show, never which views these fields point to.
     */
    @NonNull
    public final TextView bottomLayoutText;
    @NonNull
    public final CoordinatorLayout coordinatorLayoutRootContainer;
    @NonNull
    public final RoundedImageView imageViewCalendar;
    @NonNull
    public final ImageView imageViewInstructorShevron;
    @NonNull
    public final ImageView imageViewMeetingsShevron;
    @NonNull
    public final RoundedImageView imageViewShare;
    @NonNull
    public final RelativeLayout relativeLayoutBottom;
    @NonNull
    public final RelativeLayout relativeLayoutInstructor;
    @NonNull
    public final RelativeLayout relativeLayoutMeetings;
    @NonNull
    public final TextView textViewAgeRangeTitle;
    @NonNull
    public final TextView textViewCapacityTitle;
    @NonNull
    public final TextView textViewContactTitle;
    @NonNull
    public final TextView textViewDatesTitle;
    @NonNull
    public final TextView textViewDayOfWeekTitle;
    @NonNull
    public final TextView textViewGroupNameTitle;
    @NonNull
    public final TextView textViewLocationTitle;
    @NonNull
    public final TextView textViewMemberFeeTitle;
    @NonNull
    public final TextView textViewNonMemberFeeTitle;
    @NonNull
    public final TextView textViewNumberOfMeetings;
    @NonNull
    public final TextView textViewResourceTitle;
    @NonNull
    public final TextView textViewServiceTitle;
    @NonNull
    public final TextView textViewTimeTitle;
    /**
     * Object-valued inputs are null until set, and the two boolean inputs start false, Java's
     * default for fields.
     */
    @Bindable
    protected ProgramInfo mProgram;
    @Bindable
    protected String mLocationName;
    @Bindable
    protected String mDaysOfWeek;
    @Bindable
    protected String mTime;
    @Bindable
    protected String mInstructors;
    @Bindable
    protected boolean mShouldShowInstructorArrow;
    @Bindable
    protected boolean mIsAuthorized;
    @Bindable
    protected String mFee;

    /**
     * Arguments are assigned by position, so a subclass must pass views in exactly this order;
     * swapping two of the same type, such as textViewDatesTitle and textViewTimeTitle, still
     * compiles but points the fields at the wrong views.
     */
    protected FragmentProgramDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView bottomLayoutText, CoordinatorLayout coordinatorLayoutRootContainer,
        RoundedImageView imageViewCalendar, ImageView imageViewInstructorShevron,
        ImageView imageViewMeetingsShevron, RoundedImageView imageViewShare,
        RelativeLayout relativeLayoutBottom, RelativeLayout relativeLayoutInstructor,
        RelativeLayout relativeLayoutMeetings, TextView textViewAgeRangeTitle,
        TextView textViewCapacityTitle, TextView textViewContactTitle,
        TextView textViewDatesTitle, TextView textViewDayOfWeekTitle,
        TextView textViewGroupNameTitle, TextView textViewLocationTitle,
        TextView textViewMemberFeeTitle, TextView textViewNonMemberFeeTitle,
        TextView textViewNumberOfMeetings, TextView textViewResourceTitle,
        TextView textViewServiceTitle, TextView textViewTimeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayoutText = bottomLayoutText;
        this.coordinatorLayoutRootContainer = coordinatorLayoutRootContainer;
        this.imageViewCalendar = imageViewCalendar;
        this.imageViewInstructorShevron = imageViewInstructorShevron;
        this.imageViewMeetingsShevron = imageViewMeetingsShevron;
        this.imageViewShare = imageViewShare;
        this.relativeLayoutBottom = relativeLayoutBottom;
        this.relativeLayoutInstructor = relativeLayoutInstructor;
        this.relativeLayoutMeetings = relativeLayoutMeetings;
        this.textViewAgeRangeTitle = textViewAgeRangeTitle;
        this.textViewCapacityTitle = textViewCapacityTitle;
        this.textViewContactTitle = textViewContactTitle;
        this.textViewDatesTitle = textViewDatesTitle;
        this.textViewDayOfWeekTitle = textViewDayOfWeekTitle;
        this.textViewGroupNameTitle = textViewGroupNameTitle;
        this.textViewLocationTitle = textViewLocationTitle;
        this.textViewMemberFeeTitle = textViewMemberFeeTitle;
        this.textViewNonMemberFeeTitle = textViewNonMemberFeeTitle;
        this.textViewNumberOfMeetings = textViewNumberOfMeetings;
        this.textViewResourceTitle = textViewResourceTitle;
        this.textViewServiceTitle = textViewServiceTitle;
        this.textViewTimeTitle = textViewTimeTitle;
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

    public abstract void setTime(@Nullable String Time);

    @Nullable
    public String getTime() {
        return mTime;
    }

    public abstract void setInstructors(@Nullable String Instructors);

    @Nullable
    public String getInstructors() {
        return mInstructors;
    }

    public abstract void setShouldShowInstructorArrow(boolean ShouldShowInstructorArrow);

    /**
     * Returns the primitive field, so it never yields null; before setShouldShowInstructorArrow
     * runs it returns false.
     */
    public boolean getShouldShowInstructorArrow() {
        return mShouldShowInstructorArrow;
    }

    public abstract void setIsAuthorized(boolean IsAuthorized);

    /**
     * The same false default applies until setIsAuthorized is called.
     */
    public boolean getIsAuthorized() {
        return mIsAuthorized;
    }

    public abstract void setFee(@Nullable String Fee);

    @Nullable
    public String getFee() {
        return mFee;
    }

    /**
     * Delegates with the default component from DataBindingUtil, which may be null; with
     * attachToRoot true the inflated root is added to root.
     */
    @NonNull
    public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates R.layout.fragment_program_details and returns the binding for
        // it, typed by the explicit type argument.
        return DataBindingUtil.<FragmentProgramDetailsBinding>inflate(inflater, R.layout.fragment_program_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, for callers that add the root view to a hierarchy
     * themselves.
     */
    @NonNull
    public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentProgramDetailsBinding>inflate(inflater, R.layout.fragment_program_details, null, false, component);
    }

    /**
     * For a view already inflated from this layout; ViewDataBinding.bind resolves the binding from
     * the layout id, and the cast depends on that id matching.
     */
    public static FragmentProgramDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProgramDetailsBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        return (FragmentProgramDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_program_details);
    }
}
