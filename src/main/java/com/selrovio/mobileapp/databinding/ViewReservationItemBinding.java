/*
 * Exposes the two id-only views of the reservation row and holds the two inputs that drive it: a
 * SearchReservation and a flag allowing the room type to be shown. The inflate overloads build
 * view_reservation_item through DataBindingUtil, and bind attaches to a view already inflated from
 * it. Each returns the result cast to this type. The subclass's setters store a value, mark it
 * dirty and request a rebind, and the getters here return the stored values directly.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.SearchReservation;

public abstract class ViewReservationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * Null until set; with a null reservation the subclass's bind pass leaves all three reservation
   * strings null.
   */
  @Bindable
  protected SearchReservation mReservation;

  /**
   * Starts false as a Java boolean, which keeps the room-type text hidden until set to true.
   */
  @Bindable
  protected boolean mShowRoomType;

  /**
   * Only imageView and linearLayoutContainer are passed up; the subclass keeps the root and the
   * three text views in private fields.
   */
  protected ViewReservationItemBinding(DataBindingComponent _bindingComponent, android.view.View _root,
      int _localFieldCount, ImageView imageView, LinearLayout linearLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayoutContainer = linearLayoutContainer;
  }

  public abstract void setReservation(@Nullable SearchReservation reservation);

  @Nullable
  public SearchReservation getReservation() {
    return mReservation;
  }

  /**
   * True only permits the room type to show; the subclass still hides it when TextUtil.isEmpty
   * reports the room type name empty.
   */
  public abstract void setShowRoomType(boolean showRoomType);

  public boolean getShowRoomType() {
    return mShowRoomType;
  }

  @NonNull
  public static ViewReservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewReservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates view_reservation_item; the cast throws ClassCastException if that layout produces a
    // different binding type.
    return (ViewReservationItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_reservation_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewReservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the root view gets no layout parameters from a container.
    return (ViewReservationItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_reservation_item, null, false, component);
  }

  public static ViewReservationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from view_reservation_item instead of inflating a new one.
   */
  public static ViewReservationItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewReservationItemBinding)bind(component, view, R.layout.view_reservation_item);
  }
}
