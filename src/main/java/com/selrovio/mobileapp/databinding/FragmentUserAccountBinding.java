/*
 * Declares the binding type for the account layout, exposing its RecyclerView and static
 * factories. The inflate overloads inflate R.layout.fragment_user_account through DataBindingUtil
 * and cast the result to this type, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Binding for the account menu, one RecyclerView of actions.
 */
public abstract class FragmentUserAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewUserActions;

  /**
   * The subclass passes the RecyclerView it found; nothing else is bound.
   */
  protected FragmentUserAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleViewUserActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewUserActions = recycleViewUserActions;
  }

  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil building a binding of this layout's class.
    return (FragmentUserAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_user_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parentless and unattached; the caller adds the returned root.
    return (FragmentUserAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_user_account, null, false, component);
  }

  public static FragmentUserAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view inflated from this layout elsewhere.
    return (FragmentUserAccountBinding)bind(component, view, R.layout.fragment_user_account);
  }
}
