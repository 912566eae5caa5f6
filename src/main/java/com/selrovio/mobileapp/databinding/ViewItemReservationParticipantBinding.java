/*
 * Declares the participant row binding: three views exposed by id (the picture, its container and
 * the remove button) and two bindable values, the participant and whether the divider shows. The
 * getters only read the protected fields. The abstract setters are left to the subclass, which
 * stores the value, marks it dirty and schedules a rebind. Every inflate and bind overload
 * resolves to R.layout.view_item_reservation_participant and uses
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant;

/**
 * Binding for a chosen or found participant: picture, name, home club, a remove button and a divider.
 */
public abstract class ViewItemReservationParticipantBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned. No binding expression writes to these
   * views, so what they show and how they react is left to callers.
   */
  @NonNull
  public final ImageView participantImage;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final ImageView removeParticipant;

  /**
   * Written only by setParticipant in the subclass. Null is allowed; it makes the name and home
   * club texts be bound to null.
   */
  @Bindable
  protected ReservationParticipant mParticipant;

  /**
   * Stays false until setIsDividerVisible is called. The subclass maps false to View.GONE, so by
   * default the divider takes no space.
   */
  @Bindable
  protected boolean mIsDividerVisible;

  protected ViewItemReservationParticipantBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView participantImage,
      RelativeLayout relativeLayoutContainer,
      ImageView removeParticipant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participantImage = participantImage;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.removeParticipant = removeParticipant;
  }

  /**
   * Implementations must mark the value dirty and request a rebind. Assigning mParticipant alone
   * would leave the views unchanged.
   */
  public abstract void setParticipant(@Nullable ReservationParticipant participant);

  @Nullable
  public ReservationParticipant getParticipant() {
    return mParticipant;
  }

  public abstract void setIsDividerVisible(boolean isDividerVisible);

  public boolean getIsDividerVisible() {
    return mIsDividerVisible;
  }

  @NonNull
  public static ViewItemReservationParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationParticipantBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_participant, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReservationParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationParticipantBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_participant, null, false, component);
  }

  public static ViewItemReservationParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemReservationParticipantBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationParticipantBinding)bind(component, view, R.layout.view_item_reservation_participant);
  }
}
