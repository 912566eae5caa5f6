/*
 * Declares the search-form binding, which holds twenty view references fixed at construction and
 * five bindable flags. Subclasses implement the setters and must write the protected fields that
 * the getters return; all five flags read false until set. The inflate and bind entry points
 * target the fragment_reservations_search layout and use the default binding component when none
 * is passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.BubbleButtonsView;

/**
 * Binding for the reservation search form: service, location, date, duration, host, participants, advanced options and the saved filter.
 */
public abstract class FragmentReservationsSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final BubbleButtonsView durationButtonsContainer;

  /**
   * The date has an edit text and a click view but no TextInputLayout field, unlike host,
   * location, participant and service.
   */
  @NonNull
  public final TextInputEditText editTextDate;

  @NonNull
  public final TextInputEditText editTextHost;

  @NonNull
  public final TextInputEditText editTextLocation;

  @NonNull
  public final TextInputEditText editTextParticipant;

  @NonNull
  public final TextInputEditText editTextService;

  @NonNull
  public final ImageView imageViewCheckIcon;

  @NonNull
  public final LinearLayout linearLayoutSaveFiltersContainer;

  @NonNull
  public final TextInputLayout textInputHost;

  @NonNull
  public final TextInputLayout textInputLocation;

  @NonNull
  public final TextInputLayout textInputParticipant;

  @NonNull
  public final TextInputLayout textInputService;

  @NonNull
  public final TextView textSaveFilter;

  /**
   * The viewClick fields are typed as plain View, so only View methods, such as click listeners
   * and visibility, can be reached without a cast.
   */
  @NonNull
  public final View viewClickAdvancedOptions;

  @NonNull
  public final View viewClickDate;

  @NonNull
  public final View viewClickHost;

  @NonNull
  public final View viewClickLocation;

  @NonNull
  public final View viewClickParticipant;

  @NonNull
  public final View viewClickCategory;

  /**
   * This binding has five flags and no other bindable value; unlike the advanced-options binding,
   * no text is bound here.
   */
  @Bindable
  protected boolean mHasAdvancedOptions;

  @Bindable
  protected boolean mIsCategoryChosen;

  @Bindable
  protected boolean mIsLocationChosen;

  @Bindable
  protected boolean mIsParticipantsVisible;

  /**
   * getShowDurationError reads this back; it stays false until the subclass setter stores true.
   */
  @Bindable
  protected boolean mShowDurationError;

  protected FragmentReservationsSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonSearch,
      BubbleButtonsView durationButtonsContainer,
      TextInputEditText editTextDate,
      TextInputEditText editTextHost,
      TextInputEditText editTextLocation,
      TextInputEditText editTextParticipant,
      TextInputEditText editTextService,
      ImageView imageViewCheckIcon,
      LinearLayout linearLayoutSaveFiltersContainer,
      TextInputLayout textInputHost,
      TextInputLayout textInputLocation,
      TextInputLayout textInputParticipant,
      TextInputLayout textInputService,
      TextView textSaveFilter,
      View viewClickAdvancedOptions,
      View viewClickDate,
      View viewClickHost,
      View viewClickLocation,
      View viewClickParticipant,
      View viewClickCategory) {
    // The base constructor runs first, then the twenty views are stored in parameter order. A
    // subclass must pass them in exactly this order: several parameters share the
    // TextInputEditText, TextInputLayout or View types, so a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSearch = buttonSearch;
    this.durationButtonsContainer = durationButtonsContainer;
    this.editTextDate = editTextDate;
    this.editTextHost = editTextHost;
    this.editTextLocation = editTextLocation;
    this.editTextParticipant = editTextParticipant;
    this.editTextService = editTextService;
    this.imageViewCheckIcon = imageViewCheckIcon;
    this.linearLayoutSaveFiltersContainer = linearLayoutSaveFiltersContainer;
    this.textInputHost = textInputHost;
    this.textInputLocation = textInputLocation;
    this.textInputParticipant = textInputParticipant;
    this.textInputService = textInputService;
    this.textSaveFilter = textSaveFilter;
    this.viewClickAdvancedOptions = viewClickAdvancedOptions;
    this.viewClickDate = viewClickDate;
    this.viewClickHost = viewClickHost;
    this.viewClickLocation = viewClickLocation;
    this.viewClickParticipant = viewClickParticipant;
    this.viewClickCategory = viewClickCategory;
  }

  /**
   * The implementation must store the value in mHasAdvancedOptions, or the getter below keeps
   * returning false.
   */
  public abstract void setHasAdvancedOptions(boolean hasAdvancedOptions);

  public boolean getHasAdvancedOptions() {
    return mHasAdvancedOptions;
  }

  /**
   * True once a service is chosen; the other fields show then.
   */
  public abstract void setIsCategoryChosen(boolean isCategoryChosen);

  public boolean getIsCategoryChosen() {
    return mIsCategoryChosen;
  }

  /**
   * Same contract: the implementation stores the value in mIsLocationChosen for the getter to
   * return.
   */
  public abstract void setIsLocationChosen(boolean isLocationChosen);

  public boolean getIsLocationChosen() {
    return mIsLocationChosen;
  }

  /**
   * Reads false until a setter runs.
   */
  public abstract void setIsParticipantsVisible(boolean isParticipantsVisible);

  public boolean getIsParticipantsVisible() {
    return mIsParticipantsVisible;
  }

  public abstract void setShowDurationError(boolean showDurationError);

  public boolean getShowDurationError() {
    return mShowDurationError;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static FragmentReservationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationsSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservations_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentReservationsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationsSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservations_search, null, false, component);
  }

  /**
   * For a view already inflated from the search layout; the cast assumes that layout.
   */
  public static FragmentReservationsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReservationsSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentReservationsSearchBinding)bind(component, view, R.layout.fragment_reservations_search);
  }
}
