/*
 * Declares the typed handle for the view_user_activity_item layout. It holds non-null references
 * to the card, the container and four text views, plus a single bindable UserActivity item. The
 * constructor only stores the views it is handed. The static inflate and bind overloads resolve
 * the layout through DataBindingUtil with the view_user_activity_item resource, using the default
 * component when none is passed. Storing the item and updating the views is left to the
 * implementation of the abstract setter.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.UserActivity;

public abstract class ViewUserActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final RelativeLayout userActivityLayout;

  /**
   * Stays null until setUserActivity runs. getUserActivity reads this field directly, without any
   * view lookup.
   */
  @Bindable
  protected UserActivity mUserActivity;

  protected ViewUserActivityItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView textViewAddress, TextView textViewCancel,
      TextView textViewName, TextView textViewTime, RelativeLayout userActivityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.textViewAddress = textViewAddress;
    this.textViewCancel = textViewCancel;
    this.textViewName = textViewName;
    this.textViewTime = textViewTime;
    this.userActivityLayout = userActivityLayout;
  }

  public abstract void setUserActivity(@Nullable UserActivity userActivity);

  @Nullable
  public UserActivity getUserActivity() {
    return mUserActivity;
  }

  @NonNull
  public static ViewUserActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes view_user_activity_item is mapped to this binding class. The caller decides
    // whether the view is attached to root.
    return ((ViewUserActivityItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_user_activity_item, root, attachToRoot, component));
  }

  @NonNull
  public static ViewUserActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached: no parent layout params are applied, and the caller must add the returned
    // root to a hierarchy.
    return ((ViewUserActivityItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_user_activity_item, null, false, component));
  }

  public static ViewUserActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewUserActivityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view. The cast assumes the view was inflated from view_user_activity_item.
    return (ViewUserActivityItemBinding)bind(component, view, R.layout.view_user_activity_item);
  }
}
