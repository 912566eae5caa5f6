/*
 * Declares the view handles and two bindable variables of a linked-profile row, plus the static
 * ways to create or attach its binding. The inflate overloads inflate the view_linked_profile_info
 * layout through DataBindingUtil, with or without a parent, and bind wraps a view already inflated
 * from that layout; overloads without a component use the default one. The setters are abstract so
 * the implementing subclass can mark what changed and schedule a rebind, while the getters just
 * read the stored fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;

public abstract class ViewLinkedProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewShevron;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final TextView textViewValue;

  /**
   * Written only through the subclass setter; the getter returns whatever was last set, null
   * included.
   */
  @Bindable
  protected ProfileInfo mProfileInfo;

  @Bindable
  protected boolean mShouldHideDivider;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected ViewLinkedProfileInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewShevron, RelativeLayout relativeLayoutContainer, TextView textViewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewShevron = imageViewShevron;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewValue = textViewValue;
  }

  public abstract void setProfileInfo(@Nullable ProfileInfo profileInfo);

  @Nullable
  public ProfileInfo getProfileInfo() {
    return mProfileInfo;
  }

  public abstract void setShouldHideDivider(boolean shouldHideDivider);

  public boolean getShouldHideDivider() {
    return mShouldHideDivider;
  }

  @NonNull
  public static ViewLinkedProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLinkedProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil, which picks the binding from the layout id, returns this
    // type for view_linked_profile_info.
    return (ViewLinkedProfileInfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_linked_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLinkedProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLinkedProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return (ViewLinkedProfileInfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_linked_profile_info, null, false, component);
 }

  public static ViewLinkedProfileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewLinkedProfileInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from view_linked_profile_info; the layout id tells the base class
    // which binding to create for it.
    return (ViewLinkedProfileInfoBinding)bind(component, view, R.layout.view_linked_profile_info);
  }
}
