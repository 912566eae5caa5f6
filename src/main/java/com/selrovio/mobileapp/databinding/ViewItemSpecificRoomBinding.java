/*
 * Defines the typed handle for the specific-room list item: three view references and one bindable
 * ReservationResource whose name fills the title. Callers get an instance through inflate or bind,
 * which both resolve to the view_item_specific_room layout, and then hand the room to
 * setSpecificRoom.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.ReservationResource;

/**
 * Binding for a selectable specific room: its name and a check icon.
 */
public abstract class ViewItemSpecificRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCheckIcon;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final TextView textViewSpecificRoomTitle;

  /**
   * The subclass's setSpecificRoom writes this field and raises a dirty flag in the same call.
   * Assigning the field directly would schedule no rebind, so the title would keep its old text.
   */
  @Bindable
  protected ReservationResource mSpecificRoom;

  /**
   * The subclass locates these views in the inflated layout before passing them in.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ViewItemSpecificRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewCheckIcon,
      RelativeLayout relativeLayoutContainer,
      TextView textViewSpecificRoomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCheckIcon = imageViewCheckIcon;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewSpecificRoomTitle = textViewSpecificRoomTitle;
  }

  public abstract void setSpecificRoom(@Nullable ReservationResource specificRoom);

  @Nullable
  public ReservationResource getSpecificRoom() {
    return mSpecificRoom;
  }

  /**
   * With attachToRoot true, the inflated item is added to root. With false, root only supplies
   * layout parameters for the item's outer element.
   */
  @NonNull
  public static ViewItemSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class registered for this layout
    // id.
    return (ViewItemSpecificRoomBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_specific_room, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSpecificRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so layout_ attributes on the item's outer element produce no layout
    // parameters until the view is added to a container.
    return (ViewItemSpecificRoomBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_specific_room, null, false, component);
  }

  /**
   * The view must be the outer view of an inflated view_item_specific_room layout.
   */
  public static ViewItemSpecificRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemSpecificRoomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemSpecificRoomBinding)bind(component, view, R.layout.view_item_specific_room);
  }
}
