/*
 * Holds the two views of the fragment_event_participants layout, a CoordinatorLayout root and a
 * RecyclerView, and provides static factories that inflate that layout or bind an existing view of
 * it through DataBindingUtil. No bindable variables are declared, so the class only gives typed
 * access to these views.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

public abstract class FragmentEventParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayoutRootContainer;

  @NonNull
  public final RecyclerView recyclerViewEventParticipants;

  /**
   * Receives both views already located in the inflated hierarchy, in the order the subclass
   * passes them.
   */
  protected FragmentEventParticipantsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayoutRootContainer,
      RecyclerView recyclerViewEventParticipants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayoutRootContainer = coordinatorLayoutRootContainer;
    this.recyclerViewEventParticipants = recyclerViewEventParticipants;
  }

  /**
   * root supplies layout parameters for the inflated root view, and attachToRoot decides whether
   * that view is added to root. The default component is used.
   */
  @NonNull
  public static FragmentEventParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentEventParticipantsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_event_participants, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentEventParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentEventParticipantsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_event_participants, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_event_participants, and the cast holds only for a
   * view of that layout.
   */
  public static FragmentEventParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEventParticipantsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentEventParticipantsBinding)bind(component, view, R.layout.fragment_event_participants);
  }
}
