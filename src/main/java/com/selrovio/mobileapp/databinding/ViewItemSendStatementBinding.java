/*
 * Exposes the month row's check image, container and title text, and the ways to inflate or bind
 * R.layout.view_item_send_statement. Inflate overloads pass through DataBindingUtil.inflate; the
 * two-argument ones use no parent and attachToRoot false. All overloads that lack a component use
 * DataBindingUtil.getDefaultComponent(). The concrete instance comes from the subclass, which maps
 * the three views by id.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for a month row of the send-statement list, with its check mark.
 */
public abstract class ViewItemSendStatementBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned. The layout has no bindable variables,
   * so what the title and the check image show is set by callers through these fields.
   */
  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final TextView textViewTitle;

  protected ViewItemSendStatementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewCheck,
      RelativeLayout relativeLayoutContainer,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCheck = imageViewCheck;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ViewItemSendStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemSendStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast is to this abstract type; the object built for this layout id is its subclass.
    return (ViewItemSendStatementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_send_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSendStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemSendStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewItemSendStatementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_send_statement, null, false, component);
  }

  public static ViewItemSendStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemSendStatementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Maps an already inflated view of this layout rather than creating a new one.
    return (ViewItemSendStatementBinding)bind(component, view, R.layout.view_item_send_statement);
  }
}
