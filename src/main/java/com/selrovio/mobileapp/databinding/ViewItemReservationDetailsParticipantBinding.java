/*
 * Gives typed access to the view_item_reservation_details_participant layout. It exposes the fee
 * value container, the expand icon and the fee RecyclerView, and it holds two bindable values: an
 * index string and a PreReservationParticipant. The subclass receives the three views in its
 * constructor and implements both setters, which store into mIndex and mParticipant and request a
 * rebind. The getters only read those fields back. The static factories inflate or bind the layout
 * and use DataBindingUtil's default component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.details.PreReservationParticipant;

/**
 * Binding for a participant row of the reservation details: number, name, total fee and the fee breakdown.
 */
public abstract class ViewItemReservationDetailsParticipantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewParticipantFeeExpandable;

  /**
   * This class only hands out the fee list. No binding expression fills it, so the caller must set
   * its adapter and items.
   */
  @NonNull
  public final RecyclerView recyclerViewParticipantFee;

  @NonNull
  public final RelativeLayout relativeLayoutParticipantFeeValueContainer;

  /**
   * Held as a String and shown as given, with no formatting. It stays null until setIndex is first
   * called.
   */
  @Bindable
  protected String mIndex;

  /**
   * Source of both the name text and the total fee text. It stays null until setParticipant is
   * first called, and a null value blanks both views.
   */
  @Bindable
  protected PreReservationParticipant mParticipant;

  protected ViewItemReservationDetailsParticipantBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewParticipantFeeExpandable,
      RecyclerView recyclerViewParticipantFee,
      RelativeLayout relativeLayoutParticipantFeeValueContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewParticipantFeeExpandable = imageViewParticipantFeeExpandable;
    this.recyclerViewParticipantFee = recyclerViewParticipantFee;
    this.relativeLayoutParticipantFeeValueContainer = relativeLayoutParticipantFeeValueContainer;
  }

  public abstract void setIndex(@Nullable String index);

  @Nullable
  public String getIndex() {
    return mIndex;
  }

  /**
   * The two setters are independent: each marks only its own dirty bit, so setting one leaves the
   * other's views untouched on the next pass.
   */
  public abstract void setParticipant(@Nullable PreReservationParticipant participant);

  @Nullable
  public PreReservationParticipant getParticipant() {
    return mParticipant;
  }

  @NonNull
  public static ViewItemReservationDetailsParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationDetailsParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationDetailsParticipantBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_details_participant, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReservationDetailsParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationDetailsParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationDetailsParticipantBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_details_participant, null, false, component);
  }

  public static ViewItemReservationDetailsParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemReservationDetailsParticipantBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationDetailsParticipantBinding)bind(component, view, R.layout.view_item_reservation_details_participant);
  }
}
