/*
 * Declares the binding type for fragment_statement_info, holding five TextViews and a RecyclerView
 * as public final fields that the subclass constructor fills once. Callers get an instance through
 * the static inflate overloads, which create the layout, or the bind overloads, which wrap a view
 * that is already inflated. Overloads without a component use the default component.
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

import com.selrovio.mobileapp.R;

/**
 * Binding for the statement information screen.
 */
public abstract class FragmentStatementInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewIndividualBalance;

  @NonNull
  public final android.widget.TextView textViewCombinedBalance;

  @NonNull
  public final android.widget.TextView textViewMonth;

  @NonNull
  public final android.widget.TextView textViewSummary;

  @NonNull
  public final android.widget.TextView textViewEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameters arrive in the order the subclass reads its slots 1 to 6. Swapping two TextViews
   * would assign the wrong view to a field without any error, because they share a type.
   */
  protected FragmentStatementInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textViewIndividualBalance,
      android.widget.TextView textViewCombinedBalance,
      android.widget.TextView textViewMonth,
      android.widget.TextView textViewSummary,
      android.widget.TextView textViewEmpty,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewIndividualBalance = textViewIndividualBalance;
    this.textViewCombinedBalance = textViewCombinedBalance;
    this.textViewMonth = textViewMonth;
    this.textViewSummary = textViewSummary;
    this.textViewEmpty = textViewEmpty;
    this.recyclerView = recyclerView;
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
    // root supplies layout params and, with attachToRoot true, becomes the parent.
    return (FragmentStatementInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_statement_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root stays detached and gets no parent layout params.
    return (FragmentStatementInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_statement_info, null, false, component);
  }

  public static FragmentStatementInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStatementInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view should be the root of a fragment_statement_info layout for the cast to hold.
    return (FragmentStatementInfoBinding)bind(component, view, R.layout.fragment_statement_info);
  }
}
