/*
 * Exposes one bindable value, a ProgramClass, for program_class_list_recycler_view_item, and no
 * view fields, since the subclass keeps its views privately. The setter is abstract, so writing
 * the value and scheduling the view update belong to the subclass. The getter here only returns
 * the last stored value. Instances come from the inflate overloads, which build a new tree, or
 * from bind, which wraps an existing one.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.ProgramClass;

/**
 * Binding for one class of a program: its date and its time range.
 */
public abstract class ProgramClassListRecyclerViewItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter and may be null, in which case the subclass writes null
   * text to both views.
   */
  @Bindable
  protected ProgramClass mProgramClass;

  /**
   * No views are passed in; the subclass looks them up and holds them itself.
   */
  protected ProgramClassListRecyclerViewItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProgramClass(@Nullable ProgramClass programClass);

  @Nullable
  public ProgramClass getProgramClass() {
    // Returns whatever the last setProgramClass call stored, or null before any call.
    return mProgramClass;
  }

  @NonNull
  public static ProgramClassListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgramClassListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil building the binding class registered for this layout;
    // with attachToRoot true the tree is added under root.
    return (ProgramClassListRecyclerViewItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.program_class_list_recycler_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramClassListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgramClassListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Creates a detached tree: no parent and attachToRoot false.
    return (ProgramClassListRecyclerViewItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.program_class_list_recycler_view_item, null, false, component);
  }

  public static ProgramClassListRecyclerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProgramClassListRecyclerViewItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Unlike inflate, the result is not marked NonNull.
    return (ProgramClassListRecyclerViewItemBinding)bind(component, view, R.layout.program_class_list_recycler_view_item);
  }
}
