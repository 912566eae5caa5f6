/*
 * Gives typed access to the one RecyclerView in the fragment_choose_credit_card layout and offers
 * the ways to obtain that binding. Each inflate overload ends in DataBindingUtil.inflate with this
 * layout id. The overloads without a component fill in the default DataBindingComponent, and the
 * result is cast to this type. bind does the same for a view that is already inflated, while
 * subclasses hand over the RecyclerView through the protected constructor.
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

public abstract class FragmentChooseCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewChooseCreditCard;

  /**
   * The local field count goes unchanged to ViewDataBinding, and the RecyclerView reference is
   * stored once in a final field.
   */
  protected FragmentChooseCreditCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewChooseCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewChooseCreditCard = recyclerViewChooseCreditCard;
  }

  @NonNull
  public static FragmentChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentChooseCreditCardBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_credit_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attachment, the root's layout params from a parent are not applied,
    // and the caller must add the returned root view itself.
    return (FragmentChooseCreditCardBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_credit_card, null, false, bindingComponent);
  }

  public static FragmentChooseCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChooseCreditCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was inflated from fragment_choose_credit_card elsewhere, without inflating
    // again.
    return (FragmentChooseCreditCardBinding)bind(bindingComponent, view, R.layout.fragment_choose_credit_card);
  }
}
