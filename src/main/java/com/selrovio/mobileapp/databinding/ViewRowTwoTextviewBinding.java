/*
 * Holds a two-text row: a LinearLayout named aaas, text views for a title and a value, and the two
 * strings bound into them. inflate builds view_row_two_textview through DataBindingUtil and bind
 * wraps a view already inflated from it; both cast the result to this type. The subclass
 * implements setRowTitle and setRowValue, which store the string and schedule a rebind. The
 * getters return the stored strings as they are.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class ViewRowTwoTextviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aaas;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValue;

  /**
   * Text for textViewTitle; null until set.
   */
  @Bindable
  protected String mRowTitle;

  /**
   * Text for textViewValue; it is dirty-tracked apart from the title, so changing one string
   * leaves the other view untouched.
   */
  @Bindable
  protected String mRowValue;

  protected ViewRowTwoTextviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aaas, TextView textViewTitle, TextView textViewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaas = aaas;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  /**
   * Takes effect on the next bind pass, not during the call.
   */
  public abstract void setRowTitle(@Nullable String rowTitle);

  @Nullable
  public String getRowTitle() {
    return mRowTitle;
  }

  public abstract void setRowValue(@Nullable String rowValue);

  @Nullable
  public String getRowValue() {
    return mRowValue;
  }

  @NonNull
  public static ViewRowTwoTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRowTwoTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates view_row_two_textview; the cast throws ClassCastException if that layout produces
    // another binding type.
    return (ViewRowTwoTextviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_row_two_textview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowTwoTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRowTwoTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the root LinearLayout gets no layout parameters from a container.
    return (ViewRowTwoTextviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_row_two_textview, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_row_two_textview.
   */
  public static ViewRowTwoTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewRowTwoTextviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewRowTwoTextviewBinding)bind(component, view, R.layout.view_row_two_textview);
  }
}
