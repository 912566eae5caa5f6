/*
 * Declares five bindable values for programs_recycler_view_item: the searched program, a location
 * name, a title line, a third line and a flag for showing the location. Only the container
 * RelativeLayout is public; the subclass holds the other views. Each setter is abstract, so the
 * subclass stores the value and schedules the view update, while the getters here just return the
 * stored fields. Instances come from the inflate overloads or from bind on an existing tree.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.ProgramSearched;

/**
 * Binding for a program search result: its dates and times, its location and its status line.
 */
public abstract class ProgramsRecyclerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayoutProgramsContainer;

  /**
   * The subclass reads only getItemName from it, for the name line.
   */
  @Bindable
  protected ProgramSearched mProgram;

  @Bindable
  protected String mLocationName;

  @Bindable
  protected String mItemTitle;

  @Bindable
  protected String mThirdLine;

  /**
   * A primitive, so it reads false until the setter is called.
   */
  @Bindable
  protected boolean mIsLocationVisible;

  protected ProgramsRecyclerViewItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayoutProgramsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The one view located by id rather than through a binding expression.
    this.relativeLayoutProgramsContainer = relativeLayoutProgramsContainer;
  }

  public abstract void setProgram(@Nullable ProgramSearched program);

  @Nullable
  public ProgramSearched getProgram() {
    return mProgram;
  }

  public abstract void setLocationName(@Nullable String locationName);

  @Nullable
  public String getLocationName() {
    return mLocationName;
  }

  /**
   * The dates and times line.
   */
  public abstract void setItemTitle(@Nullable String itemTitle);

  @Nullable
  public String getItemTitle() {
    return mItemTitle;
  }

  /**
   * The status line, hidden when null.
   */
  public abstract void setThirdLine(@Nullable String thirdLine);

  @Nullable
  public String getThirdLine() {
    return mThirdLine;
  }

  /**
   * Controls only whether the location line is shown; the location text is set independently.
   */
  public abstract void setIsLocationVisible(boolean isLocationVisible);

  public boolean getIsLocationVisible() {
    return mIsLocationVisible;
  }

  @NonNull
  public static ProgramsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgramsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil building the binding class registered for
    // programs_recycler_view_item; with attachToRoot true the tree is added under root.
    return (ProgramsRecyclerViewItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.programs_recycler_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgramsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Creates a detached tree: no parent and attachToRoot false.
    return (ProgramsRecyclerViewItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.programs_recycler_view_item, null, false, component);
  }

  public static ProgramsRecyclerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProgramsRecyclerViewItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Unlike inflate, the result is not marked NonNull.
    return (ProgramsRecyclerViewItemBinding)bind(component, view, R.layout.programs_recycler_view_item);
  }
}
