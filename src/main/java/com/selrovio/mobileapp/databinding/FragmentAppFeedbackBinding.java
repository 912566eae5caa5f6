/*
 * Declares the binding for the app feedback layout: two images and two relative layout containers
 * exposed as final fields, with no variables. The inflate and bind overloads resolve
 * fragment_app_feedback through DataBindingUtil and use its default component unless one is
 * passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class FragmentAppFeedbackBinding extends ViewDataBinding {
  /**
   * Stores the views located by a subclass; the field count is passed to ViewDataBinding
   * unchanged.
   */
  protected FragmentAppFeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageReport, ImageView imageSuggest,
      RelativeLayout relativeLayoutPrivacyContainer, RelativeLayout relativeLayoutTermsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageReport = imageReport;
    this.imageSuggest = imageSuggest;
    this.relativeLayoutPrivacyContainer = relativeLayoutPrivacyContainer;
    this.relativeLayoutTermsContainer = relativeLayoutTermsContainer;
  }

  @NonNull
  public final ImageView imageReport;

  @NonNull
  public final ImageView imageSuggest;

  @NonNull
  public final RelativeLayout relativeLayoutPrivacyContainer;

  @NonNull
  public final RelativeLayout relativeLayoutTermsContainer;

  /**
   * Uses the default component; attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static FragmentAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentAppFeedbackBinding>inflate(inflater, R.layout.fragment_app_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the view with no parent and unattached, leaving its placement to the caller.
   */
  @NonNull
  public static FragmentAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentAppFeedbackBinding>inflate(inflater, R.layout.fragment_app_feedback, null, false, bindingComponent);
  }

  public static FragmentAppFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the fragment_app_feedback layout for the cast to hold.
   */
  public static FragmentAppFeedbackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAppFeedbackBinding)bind(bindingComponent, view, R.layout.fragment_app_feedback);
  }
}
