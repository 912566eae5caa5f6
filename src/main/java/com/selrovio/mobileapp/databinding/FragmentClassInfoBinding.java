/*
 * Exposes every view of the fragment_class_info layout as a public final field and holds the
 * values the layout reads: a ClassInfo, date, time, fee, instructor and location strings, and
 * three flags. Each setter is abstract, so storing a value in its protected field is left to a
 * subclass. The getters here only return those fields, giving null or false until the matching
 * setter has run. Instances come from the inflate and bind overloads, which all pass the
 * fragment_class_info layout id to DataBindingUtil or ViewDataBinding.bind and cast the result to
 * this type.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selrovio.mobileapp.data.ClassInfo;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentClassInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomLayoutText;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutRootContainer;

  @NonNull
  public final View dividerInstructor;

  @NonNull
  public final RoundedImageView imageViewCalendar;

  @NonNull
  public final RoundedImageView imageViewFavorite;

  @NonNull
  public final ImageView imageViewInstructorShevron;

  @NonNull
  public final RoundedImageView imageViewShare;

  @NonNull
  public final LinearLayout linearLayoutFavoriteButtonContainer;

  @NonNull
  public final RelativeLayout relativeLayoutBottom;

  @NonNull
  public final RelativeLayout relativeLayoutInstructor;

  @NonNull
  public final TextView textViewAboutTitle;

  @NonNull
  public final TextView textViewClubTitle;

  @NonNull
  public final TextView textViewDateTitle;

  @NonNull
  public final TextView textViewDepartmentTitle;

  @NonNull
  public final TextView textViewInstructorTitle;

  @NonNull
  public final TextView textViewLocationTitle;

  @NonNull
  public final TextView textViewMemberFeeTitle;

  @NonNull
  public final TextView textViewNonMemberFeeTitle;

  @NonNull
  public final TextView textViewSpotsTitle;

  @NonNull
  public final TextView textViewTimeTitle;

  @NonNull
  public final TextView textViewWaitListSpotsTitle;

  @Bindable
  protected ClassInfo mClassInfo;

  @Bindable
  protected String mDate;

  @Bindable
  protected String mFee;

  @Bindable
  protected String mInstructors;

  /**
   * The boolean fields start as false, while the object fields start as null.
   */
  @Bindable
  protected boolean mIsAuthorized;

  @Bindable
  protected boolean mIsWaitListEnabled;

  @Bindable
  protected String mLocationName;

  @Bindable
  protected boolean mShouldShowInstructorArrow;

  @Bindable
  protected String mTime;

  /**
   * Each view is assigned once to a final field, so the set of referenced views cannot change
   * after construction.
   */
  protected FragmentClassInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView bottomLayoutText,
      CoordinatorLayout coordinatorLayoutRootContainer, View dividerInstructor,
      RoundedImageView imageViewCalendar, RoundedImageView imageViewFavorite,
      ImageView imageViewInstructorShevron, RoundedImageView imageViewShare,
      LinearLayout linearLayoutFavoriteButtonContainer, RelativeLayout relativeLayoutBottom,
      RelativeLayout relativeLayoutInstructor, TextView textViewAboutTitle,
      TextView textViewClubTitle, TextView textViewDateTitle, TextView textViewDepartmentTitle,
      TextView textViewInstructorTitle, TextView textViewLocationTitle,
      TextView textViewMemberFeeTitle, TextView textViewNonMemberFeeTitle,
      TextView textViewSpotsTitle, TextView textViewTimeTitle,
      TextView textViewWaitListSpotsTitle) {
    // The local field count is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayoutText = bottomLayoutText;
    this.coordinatorLayoutRootContainer = coordinatorLayoutRootContainer;
    this.dividerInstructor = dividerInstructor;
    this.imageViewCalendar = imageViewCalendar;
    this.imageViewFavorite = imageViewFavorite;
    this.imageViewInstructorShevron = imageViewInstructorShevron;
    this.imageViewShare = imageViewShare;
    this.linearLayoutFavoriteButtonContainer = linearLayoutFavoriteButtonContainer;
    this.relativeLayoutBottom = relativeLayoutBottom;
    this.relativeLayoutInstructor = relativeLayoutInstructor;
    this.textViewAboutTitle = textViewAboutTitle;
    this.textViewClubTitle = textViewClubTitle;
    this.textViewDateTitle = textViewDateTitle;
    this.textViewDepartmentTitle = textViewDepartmentTitle;
    this.textViewInstructorTitle = textViewInstructorTitle;
    this.textViewLocationTitle = textViewLocationTitle;
    this.textViewMemberFeeTitle = textViewMemberFeeTitle;
    this.textViewNonMemberFeeTitle = textViewNonMemberFeeTitle;
    this.textViewSpotsTitle = textViewSpotsTitle;
    this.textViewTimeTitle = textViewTimeTitle;
    this.textViewWaitListSpotsTitle = textViewWaitListSpotsTitle;
  }

  /**
   * An implementing class decides how the new value is stored and what happens to the views
   * afterwards.
   */
  public abstract void setClassInfo(@Nullable ClassInfo classInfo);

  @Nullable
  public ClassInfo getClassInfo() {
    // Returns the last ClassInfo stored by the subclass, or null before any was set.
    return mClassInfo;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    // Null until setDate has stored a value.
    return mDate;
  }

  public abstract void setFee(@Nullable String fee);

  @Nullable
  public String getFee() {
    return mFee;
  }

  public abstract void setInstructors(@Nullable String instructors);

  @Nullable
  public String getInstructors() {
    // Holds the instructor text as a single String and not a list.
    return mInstructors;
  }

  public abstract void setIsAuthorized(boolean isAuthorized);

  public boolean getIsAuthorized() {
    // Reads the flag directly and is false before setIsAuthorized runs.
    return mIsAuthorized;
  }

  public abstract void setIsWaitListEnabled(boolean isWaitListEnabled);

  public boolean getIsWaitListEnabled() {
    return mIsWaitListEnabled;
  }

  public abstract void setLocationName(@Nullable String locationName);

  @Nullable
  public String getLocationName() {
    return mLocationName;
  }

  public abstract void setShouldShowInstructorArrow(boolean shouldShowInstructorArrow);

  public boolean getShouldShowInstructorArrow() {
    // Returns the stored flag, which is false by default.
    return mShouldShowInstructorArrow;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static FragmentClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true, the inflated root is added to the given parent, and the binding is
    // returned either way.
    return (FragmentClassInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_class_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (FragmentClassInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_class_info, null, false, bindingComponent);
  }

  public static FragmentClassInfoBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_class_info view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentClassInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from fragment_class_info, because this layout id is what
    // selects the binding class.
    return (FragmentClassInfoBinding)bind(bindingComponent, view, R.layout.fragment_class_info);
  }
}
