/*
 * Typed holder for the fourteen views of the locations_recycler_view_item layout and two bound
 * values: a Location and a capacity-counter boolean. The static inflate and bind methods create or
 * attach an instance through DataBindingUtil using that layout resource. The concrete subclass
 * supplies the views through the constructor and implements both setters. Each getter returns the
 * field its setter writes. Callers reach the row's views, including the SwipeLayout root, through
 * the public final fields.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.views.SizeAdjustingTextView;
import com.daimajia.swipe.SwipeLayout;

public abstract class LocationsRecyclerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSmallStar;

  @NonNull
  public final LinearLayout linearLayoutItemContainer;

  @NonNull
  public final SizeAdjustingTextView locationsListRowAddress1;

  @NonNull
  public final SizeAdjustingTextView locationsListRowAddress2;

  @NonNull
  public final RelativeLayout locationsListRowContainer;

  @NonNull
  public final View locationsListRowDivider;

  @NonNull
  public final ImageView locationsListRowIcon;

  @NonNull
  public final ImageView locationsListRowImage;

  @NonNull
  public final ConstraintLayout locationsListRowPhone;

  @NonNull
  public final SizeAdjustingTextView locationsListRowTitle;

  @NonNull
  public final RelativeLayout relativeLayoutDeleteContainer;

  /**
   * The subclass fills this from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView viewClubCapacity;

  /**
   * Defaults to false until setShouldShowCapacityCounter is called, and as a primitive it cannot
   * be null.
   */
  @Bindable
  protected boolean mShouldShowCapacityCounter;

  /**
   * Null until setLocation is called, and the subclass reads it when refreshing the title and
   * address views.
   */
  @Bindable
  protected Location mLocation;

  protected LocationsRecyclerViewItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewSmallStar, LinearLayout linearLayoutItemContainer,
      SizeAdjustingTextView locationsListRowAddress1,
      SizeAdjustingTextView locationsListRowAddress2, RelativeLayout locationsListRowContainer,
      View locationsListRowDivider, ImageView locationsListRowIcon,
      ImageView locationsListRowImage, ConstraintLayout locationsListRowPhone,
      SizeAdjustingTextView locationsListRowTitle, RelativeLayout relativeLayoutDeleteContainer,
      SwipeLayout swipeLayout, LinearLayout titleContainer, TextView viewClubCapacity) {
    // The three SizeAdjustingTextView parameters share one type, so the compiler does not check
    // their order. Swapping them in the subclass would silently swap the title and address fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSmallStar = imageViewSmallStar;
    this.linearLayoutItemContainer = linearLayoutItemContainer;
    this.locationsListRowAddress1 = locationsListRowAddress1;
    this.locationsListRowAddress2 = locationsListRowAddress2;
    this.locationsListRowContainer = locationsListRowContainer;
    this.locationsListRowDivider = locationsListRowDivider;
    this.locationsListRowIcon = locationsListRowIcon;
    this.locationsListRowImage = locationsListRowImage;
    this.locationsListRowPhone = locationsListRowPhone;
    this.locationsListRowTitle = locationsListRowTitle;
    this.relativeLayoutDeleteContainer = relativeLayoutDeleteContainer;
    this.swipeLayout = swipeLayout;
    this.titleContainer = titleContainer;
    this.viewClubCapacity = viewClubCapacity;
  }

  public abstract void setShouldShowCapacityCounter(boolean shouldShowCapacityCounter);

  public boolean getShouldShowCapacityCounter() {
    return mShouldShowCapacityCounter;
  }

  /**
   * location may be null, and the subclass setter also marks the binding dirty.
   */
  public abstract void setLocation(@Nullable Location location);

  @Nullable
  public Location getLocation() {
    return mLocation;
  }

  @NonNull
  public static LocationsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.locations_recycler_view_item, attaches it to root only when attachToRoot
    // is true, and returns the binding as this type.
    return DataBindingUtil.<LocationsRecyclerViewItemBinding>inflate(inflater, R.layout.locations_recycler_view_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LocationsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must add the root view somewhere itself.
    return DataBindingUtil.<LocationsRecyclerViewItemBinding>inflate(inflater, R.layout.locations_recycler_view_item, null, false, bindingComponent);
  }

  public static LocationsRecyclerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LocationsRecyclerViewItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from locations_recycler_view_item.
    return (LocationsRecyclerViewItemBinding)bind(bindingComponent, view, R.layout.locations_recycler_view_item);
  }
}
