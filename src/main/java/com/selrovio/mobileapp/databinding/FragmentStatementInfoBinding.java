package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for the statement information screen.
 */
public abstract class FragmentStatementInfoBinding extends ViewDataBinding {
  protected FragmentStatementInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentStatementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentStatementInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_statement_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentStatementInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_statement_info, null, false, component);
  }

  public static FragmentStatementInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStatementInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentStatementInfoBinding)bind(component, view, R.layout.fragment_statement_info);
  }
}
