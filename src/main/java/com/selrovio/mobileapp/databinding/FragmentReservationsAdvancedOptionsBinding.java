/*
 * Declares the advanced-options binding, which holds six view references fixed at construction and
 * eight bindable values read back through getters. Subclasses implement the setters and must write
 * the protected fields that the getters return; until a setter runs, the booleans read false and
 * the service and both times read null. All of the static inflate and bind entry points target the
 * fragment_reservations_advanced_options layout. They inflate through DataBindingUtil or bind
 * through the base class, and use the default binding component when none is passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import io.apptik.widget.MultiSlider;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.ReservationService;
import com.selrovio.mobileapp.views.BubbleButtonsView;

/**
 * Binding for the advanced reservation options: room types, service locations, specific rooms, ball machine and time window.
 */
public abstract class FragmentReservationsAdvancedOptionsBinding extends ViewDataBinding {
  @NonNull
  public final BubbleButtonsView resourceTypeButtonsContainer;

  @NonNull
  public final BubbleButtonsView serviceLocationButtonsContainer;

  @NonNull
  public final TextInputEditText specificResourceEditText;

  @NonNull
  public final SwitchCompat switchBallMachine;

  @NonNull
  public final MultiSlider timeIntervalSlider;

  @NonNull
  public final View viewClickCategory;

  /**
   * Protected, so the implementing class can write it in its setter and read it during a binding
   * pass; the getter only returns it.
   */
  @Bindable
  protected ReservationService mService;

  @Bindable
  protected boolean mHasResourceTypes;

  @Bindable
  protected boolean mHasServiceLocations;

  @Bindable
  protected boolean mHasResources;

  @Bindable
  protected boolean mIsBallMachineAvailable;

  @Bindable
  protected boolean mIsTimeIntervalAvailable;

  /**
   * A plain string, shown as is; null is accepted and is read back as null.
   */
  @Bindable
  protected String mStartTime;

  @Bindable
  protected String mEndTime;

  protected FragmentReservationsAdvancedOptionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BubbleButtonsView resourceTypeButtonsContainer,
      BubbleButtonsView serviceLocationButtonsContainer,
      TextInputEditText specificResourceEditText,
      SwitchCompat switchBallMachine,
      MultiSlider timeIntervalSlider,
      View viewClickCategory) {
    // The base constructor runs first, then the views are stored in parameter order; the subclass
    // decides which slot of its view array feeds each parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.resourceTypeButtonsContainer = resourceTypeButtonsContainer;
    this.serviceLocationButtonsContainer = serviceLocationButtonsContainer;
    this.specificResourceEditText = specificResourceEditText;
    this.switchBallMachine = switchBallMachine;
    this.timeIntervalSlider = timeIntervalSlider;
    this.viewClickCategory = viewClickCategory;
  }

  /**
   * The chosen service; its labels title the room-type and specific-room sections.
   */
  public abstract void setService(@Nullable ReservationService service);

  @Nullable
  public ReservationService getService() {
    return mService;
  }

  /**
   * The implementing class shows or hides the room-type title and button row together from this
   * flag, using GONE when it is false.
   */
  public abstract void setHasResourceTypes(boolean hasResourceTypes);

  public boolean getHasResourceTypes() {
    return mHasResourceTypes;
  }

  /**
   * Drives the location title and location button row together in the implementing class.
   */
  public abstract void setHasServiceLocations(boolean hasServiceLocations);

  public boolean getHasServiceLocations() {
    return mHasServiceLocations;
  }

  /**
   * Drives the specific-room title and its frame together in the implementing class.
   */
  public abstract void setHasResources(boolean hasResources);

  public boolean getHasResources() {
    return mHasResources;
  }

  /**
   * Only the ball-machine switch depends on this flag in the implementing class.
   */
  public abstract void setIsBallMachineAvailable(boolean isBallMachineAvailable);

  public boolean getIsBallMachineAvailable() {
    return mIsBallMachineAvailable;
  }

  /**
   * One flag shows or hides four views in the implementing class: the time title, both time labels
   * and the slider.
   */
  public abstract void setIsTimeIntervalAvailable(boolean isTimeIntervalAvailable);

  public boolean getIsTimeIntervalAvailable() {
    return mIsTimeIntervalAvailable;
  }

  public abstract void setStartTime(@Nullable String startTime);

  @Nullable
  public String getStartTime() {
    return mStartTime;
  }

  public abstract void setEndTime(@Nullable String endTime);

  @Nullable
  public String getEndTime() {
    return mEndTime;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. This overload delegates with whatever component DataBindingUtil holds as
   * its default.
   */
  @NonNull
  public static FragmentReservationsAdvancedOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationsAdvancedOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationsAdvancedOptionsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservations_advanced_options, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentReservationsAdvancedOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationsAdvancedOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationsAdvancedOptionsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservations_advanced_options, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes the view came from the
   * advanced-options layout.
   */
  public static FragmentReservationsAdvancedOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReservationsAdvancedOptionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationsAdvancedOptionsBinding)bind(component, view, R.layout.fragment_reservations_advanced_options);
  }
}
