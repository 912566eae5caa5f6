/*
 * Typed binding for the reservation participants layout, exposing a plain View named
 * keyBoardPadding and the participant RecyclerView. It declares no variables. Callers get it from
 * the inflate or bind factories, all keyed to R.layout.fragment_reservation_participants, and then
 * work with the two view fields.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Binding for the reservation participants list, with a spacer that grows with the keyboard.
 */
public abstract class FragmentReservationParticipantsBinding extends ViewDataBinding {
  /**
   * Typed as a bare View; this binding writes nothing to it, so any sizing is done by the caller.
   */
  @NonNull
  public final View keyBoardPadding;

  /**
   * No binding expression fills this list; the caller attaches its adapter.
   */
  @NonNull
  public final RecyclerView participantRecyclerView;

  /**
   * Both views are assigned once here and never change afterwards.
   */
  protected FragmentReservationParticipantsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View keyBoardPadding,
      RecyclerView participantRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyBoardPadding = keyBoardPadding;
    this.participantRecyclerView = participantRecyclerView;
  }

  @NonNull
  public static FragmentReservationParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the class bound to this layout id.
    return (FragmentReservationParticipantsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservation_participants, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReservationParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and attachToRoot false: the root comes back detached, and the inflater drops its
    // layout params.
    return (FragmentReservationParticipantsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservation_participants, null, false, component);
  }

  public static FragmentReservationParticipantsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReservationParticipantsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up the binding class for this layout id and applies it to the given view.
    return (FragmentReservationParticipantsBinding)bind(component, view, R.layout.fragment_reservation_participants);
  }
}
