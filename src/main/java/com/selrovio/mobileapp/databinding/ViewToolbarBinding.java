/*
 * Declares the typed handle for the view_toolbar layout. It holds non-null references to the
 * progress bar, the container, the title text and the toolbar, plus two bindable booleans that the
 * concrete subclass turns into view visibility. The static inflate and bind overloads all call
 * DataBindingUtil with the view_toolbar resource and cast the result. Overloads without a
 * component use the default one. The setters are abstract, so the concrete subclass records each
 * change and schedules the rebind.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayoutToolbarContainer;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both flags start as false, so the getters report false before any setter has run.
   */
  @Bindable
  protected boolean isProgressVisible;

  @Bindable
  protected boolean isVisible;

  protected ViewToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RelativeLayout relativeLayoutToolbarContainer, TextView textViewTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.relativeLayoutToolbarContainer = relativeLayoutToolbarContainer;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  public abstract void setIsProgressVisible(boolean isProgressVisible);

  public boolean getIsProgressVisible() {
    return isProgressVisible;
  }

  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return isVisible;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies the layout params.
    return ((ViewToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.view_toolbar, root, attachToRoot, component));
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, so no parent layout params are applied.
    return ((ViewToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.view_toolbar, null, false, component));
  }

  public static ViewToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds to a view that is already inflated. The cast assumes the view came from view_toolbar.
    return (ViewToolbarBinding)bind(component, view, R.layout.view_toolbar);
  }
}
