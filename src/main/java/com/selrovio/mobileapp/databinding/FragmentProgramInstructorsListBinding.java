/*
 * Holds the RecyclerView of fragment_program_instructors_list and gives static factories that
 * either inflate that layout or bind a view that already exists. Overloads without a
 * DataBindingComponent use DataBindingUtil's default component and delegate. That leaves one
 * inflate path with a parent, one without a parent, and one bind path.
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
 * Binding for the list of a program's instructors: one RecyclerView.
 */
public abstract class FragmentProgramInstructorsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewProgramInstructorsList;

  /**
   * A subclass passes in the RecyclerView it has already found, together with the count of
   * observable fields it tracks, which goes straight to ViewDataBinding.
   */
  protected FragmentProgramInstructorsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewProgramInstructorsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewProgramInstructorsList = recyclerViewProgramInstructorsList;
  }

  @NonNull
  public static FragmentProgramInstructorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProgramInstructorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Works like the three-argument form but takes an explicit component. When attachToRoot is
    // true, the new tree is added to root, as LayoutInflater does.
    return (FragmentProgramInstructorsListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_program_instructors_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramInstructorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProgramInstructorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached, and the caller decides where it goes.
    return (FragmentProgramInstructorsListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_program_instructors_list, null, false, component);
  }

  public static FragmentProgramInstructorsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProgramInstructorsListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of fragment_program_instructors_list, since the binding is looked
    // up by that layout id and then cast.
    return (FragmentProgramInstructorsListBinding)bind(component, view, R.layout.fragment_program_instructors_list);
  }
}
