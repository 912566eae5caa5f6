/*
 * Typed holder for the ten views of the item_view_notifications layout together with one bound
 * NotificationsListResponse. Instances come from the static inflate and bind methods, which go
 * through DataBindingUtil with that layout resource. The concrete subclass casts the mapped views
 * into the constructor and implements setNotificationItem. Callers use the public final view
 * fields directly and read the bound item back through getNotificationItem.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.selrovio.mobileapp.data.response.notifications.NotificationsListResponse;

public abstract class ItemViewNotificationsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it points to the same view for
   * the binding's lifetime.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView fullContent;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout swipeToDelete;

  @NonNull
  public final TextView textViewNoNotification;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvUnreadIcon;

  @NonNull
  public final TextView utcDate;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Read by getNotificationItem and written only through the subclass setter, so it may be null.
   */
  @Bindable
  protected NotificationsListResponse mNotificationItem;

  protected ItemViewNotificationsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView fullContent, FrameLayout rootFrame,
      FrameLayout swipeToDelete, TextView textViewNoNotification, TextView title,
      ImageView tvUnreadIcon, TextView utcDate, RelativeLayout viewBackground,
      RelativeLayout viewForeground) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track. The views after it
    // are stored in the order received, so the subclass must pass them in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fullContent = fullContent;
    this.rootFrame = rootFrame;
    this.swipeToDelete = swipeToDelete;
    this.textViewNoNotification = textViewNoNotification;
    this.title = title;
    this.tvUnreadIcon = tvUnreadIcon;
    this.utcDate = utcDate;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  public abstract void setNotificationItem(@Nullable NotificationsListResponse notificationItem);

  @Nullable
  public NotificationsListResponse getNotificationItem() {
    return mNotificationItem;
  }

  @NonNull
  public static ItemViewNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.item_view_notifications and adds it to root only when attachToRoot is
    // true.
    return DataBindingUtil.<ItemViewNotificationsBinding>inflate(inflater, R.layout.item_view_notifications, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemViewNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attachment, the returned root view has no parent yet, and the caller
    // must add it somewhere.
    return DataBindingUtil.<ItemViewNotificationsBinding>inflate(inflater, R.layout.item_view_notifications, null, false, bindingComponent);
  }

  public static ItemViewNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemViewNotificationsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_view_notifications.
    return (ItemViewNotificationsBinding)bind(bindingComponent, view, R.layout.item_view_notifications);
  }
}
