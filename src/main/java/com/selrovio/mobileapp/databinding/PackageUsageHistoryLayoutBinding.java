/*
 * Holds references to several views of package_usage_history_layout: the container, the total and
 * remaining session-count text views, the history and scheduled session lists, and the two
 * empty-list message views. Each is set once by the protected constructor. Instances come from the
 * static inflate overloads, which create a new tree from that layout, or from bind, which wraps an
 * existing tree. The short overloads supply DataBindingUtil's default component and delegate to
 * the long ones.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Binding for the usage part of a package's history: session counts and the used and scheduled session lists.
 */
public abstract class PackageUsageHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyHistorySessionMessage;

  @NonNull
  public final TextView emptyScheduledSessionMessage;

  @NonNull
  public final TextView remainingSessionCount;

  @NonNull
  public final RecyclerView rvHistorySession;

  @NonNull
  public final RecyclerView rvScheduledSession;

  @NonNull
  public final TextView totalSessionCount;

  @NonNull
  public final LinearLayout usageHistoryContainer;

  /**
   * Parameters arrive in alphabetical order of field name, so a subclass must pass each located
   * view in exactly this position.
   */
  protected PackageUsageHistoryLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView emptyHistorySessionMessage,
      TextView emptyScheduledSessionMessage,
      TextView remainingSessionCount,
      RecyclerView rvHistorySession,
      RecyclerView rvScheduledSession,
      TextView totalSessionCount,
      LinearLayout usageHistoryContainer) {
    // The field count goes to ViewDataBinding unchanged; the seven views arrive already located.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHistorySessionMessage = emptyHistorySessionMessage;
    this.emptyScheduledSessionMessage = emptyScheduledSessionMessage;
    this.remainingSessionCount = remainingSessionCount;
    this.rvHistorySession = rvHistorySession;
    this.rvScheduledSession = rvScheduledSession;
    this.totalSessionCount = totalSessionCount;
    this.usageHistoryContainer = usageHistoryContainer;
  }

  @NonNull
  public static PackageUsageHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackageUsageHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil building the binding class registered for
    // package_usage_history_layout; with attachToRoot true the new tree is added under root.
    return (PackageUsageHistoryLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.package_usage_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PackageUsageHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload given the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackageUsageHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false give a detached tree without parent-supplied layout
    // params.
    return (PackageUsageHistoryLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.package_usage_history_layout, null, false, component);
  }

  public static PackageUsageHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PackageUsageHistoryLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from package_usage_history_layout; unlike inflate, the result
    // is not marked NonNull.
    return (PackageUsageHistoryLayoutBinding)bind(component, view, R.layout.package_usage_history_layout);
  }
}
