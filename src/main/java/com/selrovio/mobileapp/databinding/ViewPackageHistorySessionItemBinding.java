/*
 * Declares handles to the session name and date text views of a package-history session row and
 * the static ways to get its binding. inflate inflates the view_package_history_session_item
 * layout through DataBindingUtil, optionally into a parent, and bind wraps a view already inflated
 * from that layout; overloads without a component use the default one. There are no bindable
 * variables, so the two public text views are the only handles the binding offers.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class ViewPackageHistorySessionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView sessionDate;

  @NonNull
  public final TextView sessionName;

  /**
   * Views arrive already located by the subclass; the final fields keep the same handles for the
   * binding's lifetime.
   */
  protected ViewPackageHistorySessionItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView sessionDate, TextView sessionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionDate = sessionDate;
    this.sessionName = sessionName;
  }

  @NonNull
  public static ViewPackageHistorySessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPackageHistorySessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil returns this type for the layout id it is given.
    return (ViewPackageHistorySessionItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_package_history_session_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPackageHistorySessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPackageHistorySessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root has no container layout parameters until it is added
    // somewhere.
    return (ViewPackageHistorySessionItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_package_history_session_item, null, false, component);
 }

  public static ViewPackageHistorySessionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPackageHistorySessionItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from view_package_history_session_item; the layout id tells the base
    // class which binding to create.
    return (ViewPackageHistorySessionItemBinding)bind(component, view, R.layout.view_package_history_session_item);
  }
}
