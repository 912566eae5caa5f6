/*
 * Typed binding for the reservation details layout. It exposes the views the screen drives itself,
 * such as the two RecyclerViews, the bottom bar and the host-fee expander. It also holds seven
 * @Bindable values that the concrete class writes into text and visibility. Values come in through
 * the abstract setters, are kept in the protected fields here, and are read back by the getters
 * and by the concrete executeBindings. The location shown is locationName when set, otherwise the
 * reservation's own. Instances come from the inflate and bind factories, all keyed to
 * R.layout.fragment_reservation_details.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.details.PreReservationDetails;

/**
 * Binding for the details of a reservation before or after booking: date, time, place, room, host, fees and participants.
 */
public abstract class FragmentReservationDetailsBinding extends ViewDataBinding {
  /**
   * Held in a slot found by id; no binding expression writes it, so its text is set by the caller.
   */
  @NonNull
  public final TextView bottomLayoutText;

  /**
   * The layout root; the concrete class clears its binding tag after mapping.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutRootContainer;

  /**
   * Its visibility follows mIsFromHomeScreen: VISIBLE when true, GONE when false.
   */
  @NonNull
  public final ImageView imageViewCalendar;

  @NonNull
  public final ImageView imageViewHostFeeExpandable;

  /**
   * Neither list is filled by a binding expression; the caller attaches the adapters.
   */
  @NonNull
  public final RecyclerView recyclerViewHostFee;

  @NonNull
  public final RecyclerView recyclerViewParticipants;

  /**
   * Found by id and never written by this binding.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBottom;

  @NonNull
  public final RelativeLayout relativeLayoutHostFeeValueContainer;

  /**
   * Defaults to false, so the title and calendar stay hidden after the first pass until a setter
   * passes true.
   */
  @Bindable
  protected boolean mIsFromHomeScreen;

  /**
   * Written unchanged into the title TextView; null clears it.
   */
  @Bindable
  protected String mReservationLabelTitle;

  /**
   * Source of the date, time, resource name, host name, host fee and total fee text. A null
   * reservation blanks all six and removes the location fallback.
   */
  @Bindable
  protected PreReservationDetails mReservation;

  /**
   * Takes priority over the reservation's location when non-null. An empty string still counts as
   * set and keeps the location row visible.
   */
  @Bindable
  protected String mLocationName;

  /**
   * This label, the specific type label and the room type value are each copied unchanged into
   * their own TextView, with no fallback.
   */
  @Bindable
  protected String mRoomTypeLabel;

  @Bindable
  protected String mSpecificTypeLabel;

  @Bindable
  protected String mRoomTypeValue;

  /**
   * The view arguments are assigned once here and never reassigned.
   */
  protected FragmentReservationDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView bottomLayoutText,
      CoordinatorLayout coordinatorLayoutRootContainer,
      ImageView imageViewCalendar,
      ImageView imageViewHostFeeExpandable,
      RecyclerView recyclerViewHostFee,
      RecyclerView recyclerViewParticipants,
      RelativeLayout relativeLayoutBottom,
      RelativeLayout relativeLayoutHostFeeValueContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayoutText = bottomLayoutText;
    this.coordinatorLayoutRootContainer = coordinatorLayoutRootContainer;
    this.imageViewCalendar = imageViewCalendar;
    this.imageViewHostFeeExpandable = imageViewHostFeeExpandable;
    this.recyclerViewHostFee = recyclerViewHostFee;
    this.recyclerViewParticipants = recyclerViewParticipants;
    this.relativeLayoutBottom = relativeLayoutBottom;
    this.relativeLayoutHostFeeValueContainer = relativeLayoutHostFeeValueContainer;
  }

  /**
   * True for a booked reservation opened from the home screen; shows its title and the calendar button.
   */
  public abstract void setIsFromHomeScreen(boolean isFromHomeScreen);

  /**
   * Returns the stored flag, which is false until the setter runs.
   */
  public boolean getIsFromHomeScreen() {
    return mIsFromHomeScreen;
  }

  public abstract void setReservationLabelTitle(@Nullable String reservationLabelTitle);

  @Nullable
  public String getReservationLabelTitle() {
    return mReservationLabelTitle;
  }

  /**
   * Changing this refreshes the six reservation texts and also the location, since the location
   * falls back to it.
   */
  public abstract void setReservation(@Nullable PreReservationDetails reservation);

  @Nullable
  public PreReservationDetails getReservation() {
    return mReservation;
  }

  public abstract void setLocationName(@Nullable String locationName);

  @Nullable
  public String getLocationName() {
    return mLocationName;
  }

  public abstract void setRoomTypeLabel(@Nullable String roomTypeLabel);

  @Nullable
  public String getRoomTypeLabel() {
    return mRoomTypeLabel;
  }

  public abstract void setSpecificTypeLabel(@Nullable String specificTypeLabel);

  @Nullable
  public String getSpecificTypeLabel() {
    return mSpecificTypeLabel;
  }

  public abstract void setRoomTypeValue(@Nullable String roomTypeValue);

  @Nullable
  public String getRoomTypeValue() {
    return mRoomTypeValue;
  }

  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the class tied to this layout id.
    return (FragmentReservationDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservation_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The returned view is detached, and the inflater applies no root layout params without a
    // parent.
    return (FragmentReservationDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservation_details, null, false, component);
  }

  public static FragmentReservationDetailsBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReservationDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationDetailsBinding)bind(component, view, R.layout.fragment_reservation_details);
  }
}
