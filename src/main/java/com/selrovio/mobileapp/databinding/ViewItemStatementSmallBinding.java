/*
 * Typed handle for a statement row with a text in each corner. It holds four TextViews and four
 * bindable strings, one per corner, named by position. Each corner has an abstract setter for the
 * subclass and a getter that returns the matching protected field. A caller obtains the handle
 * through inflate or bind on view_item_statement_small and then calls the four setters.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for a statement line: four corner texts (type, running balance, description, amount).
 */
public abstract class ViewItemStatementSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewBottomLeft;

  @NonNull
  public final TextView textViewBottomRight;

  @NonNull
  public final TextView textViewUpperLeft;

  @NonNull
  public final TextView textViewUpperRight;

  /**
   * The subclass setters are expected to write these four strings. Each getter returns whatever
   * was last stored, or null before any set.
   */
  @Bindable
  protected String bottomRight;

  @Bindable
  protected String upperLeft;

  @Bindable
  protected String bottomLeft;

  @Bindable
  protected String upperRight;

  /**
   * All four views are TextViews and arrive in the order bottom-left, bottom-right, upper-left,
   * upper-right. Passing two of them swapped still compiles but shows each text in the wrong
   * corner.
   */
  protected ViewItemStatementSmallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView textViewBottomLeft,
      TextView textViewBottomRight,
      TextView textViewUpperLeft,
      TextView textViewUpperRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewBottomLeft = textViewBottomLeft;
    this.textViewBottomRight = textViewBottomRight;
    this.textViewUpperLeft = textViewUpperLeft;
    this.textViewUpperRight = textViewUpperRight;
  }

  public abstract void setBottomRight(@Nullable String bottomRight);

  /**
   * Reads the field directly, so the result is null until setBottomRight has stored a value.
   */
  @Nullable
  public String getBottomRight() {
    return bottomRight;
  }

  public abstract void setUpperLeft(@Nullable String upperLeft);

  @Nullable
  public String getUpperLeft() {
    return upperLeft;
  }

  public abstract void setBottomLeft(@Nullable String bottomLeft);

  @Nullable
  public String getBottomLeft() {
    return bottomLeft;
  }

  public abstract void setUpperRight(@Nullable String upperRight);

  @Nullable
  public String getUpperRight() {
    return upperRight;
  }

  @NonNull
  public static ViewItemStatementSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because DataBindingUtil builds the binding class registered for
   * view_item_statement_small.
   */
  @NonNull
  public static ViewItemStatementSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ViewItemStatementSmallBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_statement_small, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStatementSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStatementSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Unattached inflate: the row has no parent yet, so its outer layout_ attributes are not
    // applied until it is added to a container.
    return (ViewItemStatementSmallBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_statement_small, null, false, component);
  }

  public static ViewItemStatementSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id here selects which binding class is built or looked up. A view inflated from
   * another layout does not fit it.
   */
  public static ViewItemStatementSmallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemStatementSmallBinding)bind(component, view, R.layout.view_item_statement_small);
  }
}
