/*
 * Exposes the three views of the fragment_favorite_classes_list layout (a progress bar, a
 * RecyclerView and a text view) together with one bindable boolean, mIsEmpty. setIsEmpty is
 * abstract, so storing the value and refreshing the views is left to a subclass, and getIsEmpty
 * returns the stored field. The static inflate and bind methods build the binding for that layout
 * through DataBindingUtil and cast it to this type.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

public abstract class FragmentFavoriteClassesListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBarFavoriteClubs;

  @NonNull
  public final RecyclerView recyclerViewClassesList;

  @NonNull
  public final TextView textViewNoClubs;

  /**
   * A primitive, so it can never be null and reads false until setIsEmpty is called.
   */
  @Bindable
  protected boolean mIsEmpty;

  /**
   * Receives the three views already located in the inflated hierarchy, in the order a subclass
   * passes them.
   */
  protected FragmentFavoriteClassesListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBarFavoriteClubs,
      RecyclerView recyclerViewClassesList, TextView textViewNoClubs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarFavoriteClubs = progressBarFavoriteClubs;
    this.recyclerViewClassesList = recyclerViewClassesList;
    this.textViewNoClubs = textViewNoClubs;
  }

  /**
   * A subclass supplies the body that stores the value and updates the views.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static FragmentFavoriteClassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated root view, and attachToRoot decides whether
   * that view is added to root.
   */
  @NonNull
  public static FragmentFavoriteClassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentFavoriteClassesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_classes_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteClassesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentFavoriteClassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentFavoriteClassesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_classes_list, null, false, component);
  }

  public static FragmentFavoriteClassesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_favorite_classes_list, and the cast holds only for
   * a view of that layout.
   */
  public static FragmentFavoriteClassesListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentFavoriteClassesListBinding)bind(component, view, R.layout.fragment_favorite_classes_list);
  }
}
