/*
 * Declares the binding type for the fragment_instructor_info layout. It holds three title
 * TextViews fixed at construction, bindable fields for the instructor and the click listener,
 * abstract setters, and static factories. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.fragment_instructor_info. bind casts the result of binding an existing view to
 * that same layout.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.InstructorInfo;
import com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment;

public abstract class FragmentInstructorInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewContactTitle;

  @NonNull
  public final TextView textViewExperienceTitle;

  @NonNull
  public final TextView textViewResourceTitle;

  @Bindable
  protected InstructorInfo mInstructor;

  @Bindable
  protected InstructorInfoFragment.TextClickListener mClickListener;

  /**
   * The title fields are final, so the views passed in by the subclass are set once here and never
   * replaced.
   */
  protected FragmentInstructorInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textViewContactTitle, TextView textViewExperienceTitle,
      TextView textViewResourceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewContactTitle = textViewContactTitle;
    this.textViewExperienceTitle = textViewExperienceTitle;
    this.textViewResourceTitle = textViewResourceTitle;
  }

  /**
   * The subclass implements the setters, recording the change and scheduling a rebind; the getters
   * read the same protected fields.
   */
  public abstract void setInstructor(@Nullable InstructorInfo instructor);

  @Nullable
  public InstructorInfo getInstructor() {
    return mInstructor;
  }

  public abstract void setClickListener(@Nullable InstructorInfoFragment.TextClickListener clickListener);

  @Nullable
  public InstructorInfoFragment.TextClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentInstructorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInstructorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentInstructorInfoBinding>inflate(inflater, R.layout.fragment_instructor_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstructorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInstructorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return DataBindingUtil.<FragmentInstructorInfoBinding>inflate(inflater, R.layout.fragment_instructor_info, null, false, component);
  }

  public static FragmentInstructorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInstructorInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes that view was inflated from fragment_instructor_info.
    return (FragmentInstructorInfoBinding)bind(component, view, R.layout.fragment_instructor_info);
  }
}
