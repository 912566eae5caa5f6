/*
 * Declares the waitlist participant row binding, which holds two bindable values, a display index
 * and a participant, and exposes no public views. The getters read the protected fields. The
 * abstract setters belong to the subclass, which stores the value, marks it dirty and schedules a
 * rebind. Inflate and bind overloads all resolve to
 * R.layout.view_item_reservation_waitlist_participant and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant;

/**
 * Binding for a participant row of the waitlist confirmation: number and name.
 */
public abstract class ViewItemReservationWaitlistParticipantBinding extends ViewDataBinding {
  /**
   * Kept as a String and shown unchanged, so any number formatting, such as where counting starts,
   * is up to the caller.
   */
  @Bindable
  protected String mIndex;

  /**
   * May be null; the name text is then bound to null.
   */
  @Bindable
  protected ReservationParticipant mParticipant;

  /**
   * No view is passed up, because every view of this layout is held privately by the subclass.
   */
  protected ViewItemReservationWaitlistParticipantBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Storing mIndex directly instead of calling this would skip the dirty bit and leave the text
   * stale.
   */
  public abstract void setIndex(@Nullable String index);

  @Nullable
  public String getIndex() {
    return mIndex;
  }

  public abstract void setParticipant(@Nullable ReservationParticipant participant);

  @Nullable
  public ReservationParticipant getParticipant() {
    return mParticipant;
  }

  @NonNull
  public static ViewItemReservationWaitlistParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationWaitlistParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationWaitlistParticipantBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_waitlist_participant, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReservationWaitlistParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationWaitlistParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationWaitlistParticipantBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_waitlist_participant, null, false, component);
  }

  public static ViewItemReservationWaitlistParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemReservationWaitlistParticipantBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationWaitlistParticipantBinding)bind(component, view, R.layout.view_item_reservation_waitlist_participant);
  }
}
