/*
 * Declares the day-results binding, which holds eight view references fixed at construction and
 * two bindable flags read back through getters. Subclasses implement both setters and must write
 * the protected fields that the getters return; both flags read false until set. The static
 * inflate and bind methods all target the fragment_reservations_list layout and use the default
 * binding component when none is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.timeline.WeekTimelineView;

/**
 * Binding for the reservation search results of a day: week timeline, totals, rooms list and the waitlist message.
 */
public abstract class FragmentReservationsListBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonJoinReservationWaitList;

  @NonNull
  public final WeekTimelineView datePickerTimeLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resourceWaitlistText;

  /**
   * The root layout is exposed here as well, because the implementing class maps it from slot 0.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewSearchResults;

  @NonNull
  public final TextView textViewService;

  /**
   * The implementing class combines this with the waitlist flag: the list shows only when both
   * flags are false.
   */
  @Bindable
  protected boolean mIsPastDate;

  /**
   * In the implementing class this flag also shows the join button, not only the message text.
   */
  @Bindable
  protected boolean mShowResourceWaitlistMessage;

  protected FragmentReservationsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonJoinReservationWaitList,
      WeekTimelineView datePickerTimeLine,
      RecyclerView recyclerView,
      TextView resourceWaitlistText,
      RelativeLayout rootRelative,
      TextView textViewLocation,
      TextView textViewSearchResults,
      TextView textViewService) {
    // The base constructor runs first, then the views are stored in parameter order; which slot
    // feeds which parameter is up to the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonJoinReservationWaitList = buttonJoinReservationWaitList;
    this.datePickerTimeLine = datePickerTimeLine;
    this.recyclerView = recyclerView;
    this.resourceWaitlistText = resourceWaitlistText;
    this.rootRelative = rootRelative;
    this.textViewLocation = textViewLocation;
    this.textViewSearchResults = textViewSearchResults;
    this.textViewService = textViewService;
  }

  /**
   * True while the chosen day is before today; no rooms are listed then.
   */
  public abstract void setIsPastDate(boolean isPastDate);

  public boolean getIsPastDate() {
    return mIsPastDate;
  }

  /**
   * Shows the waitlist message and button instead of the list.
   */
  public abstract void setShowResourceWaitlistMessage(boolean showResourceWaitlistMessage);

  public boolean getShowResourceWaitlistMessage() {
    return mShowResourceWaitlistMessage;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root is used only for
   * layout parameters. This overload uses the default component.
   */
  @NonNull
  public static FragmentReservationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationsListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservations_list, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentReservationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationsListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservations_list, null, false, component);
  }

  /**
   * For a view already inflated from the list layout; the cast assumes that layout.
   */
  public static FragmentReservationsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReservationsListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationsListBinding)bind(component, view, R.layout.fragment_reservations_list);
  }
}
