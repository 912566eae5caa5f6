/*
 * Declares the typed binding for the view_item_checkin_location layout. It exposes a check icon, a
 * RelativeLayout container and a text view for the location name as final fields, and holds one
 * bindable CheckInLocation. The static inflate and bind methods look up the layout through
 * DataBindingUtil by its id. The concrete subclass implements setCheckInLocation, and on each
 * rebind it copies the location's name into the text view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.CheckInLocation;

public abstract class ViewItemCheckinLocationBinding extends ViewDataBinding {
  /**
   * The icon and the container are exposed for callers to use directly; the binding sets no value
   * on either of them.
   */
  @NonNull
  public final ImageView imageViewCheckIcon;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final TextView textViewLocationName;

  /**
   * Null until set; read by the subclass during a rebind.
   */
  @Bindable
  protected CheckInLocation mCheckInLocation;

  /**
   * Subclasses pass views already taken from the inflated tree, so the three final fields are set
   * once here.
   */
  protected ViewItemCheckinLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewCheckIcon, RelativeLayout relativeLayoutContainer,
      TextView textViewLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCheckIcon = imageViewCheckIcon;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewLocationName = textViewLocationName;
  }

  @Nullable
  public CheckInLocation getCheckInLocation() {
    return mCheckInLocation;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds; the four-argument form lets a
   * caller choose.
   */
  @NonNull
  public static ViewItemCheckinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemCheckinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemCheckinLocationBinding>inflate(inflater, R.layout.view_item_checkin_location, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated root comes back detached.
   */
  @NonNull
  public static ViewItemCheckinLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemCheckinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemCheckinLocationBinding>inflate(inflater, R.layout.view_item_checkin_location, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to come from
   * view_item_checkin_location.
   */
  public static ViewItemCheckinLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemCheckinLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemCheckinLocationBinding)bind(component, view, R.layout.view_item_checkin_location);
  }

  /**
   * Accepts null; the concrete class then shows the name text as empty.
   */
  public abstract void setCheckInLocation(@Nullable CheckInLocation checkInLocation);
}
