/*
 * Declares the binding type for the "Try us" form layout and supplies its static factories. It
 * holds the send button, five CaTextField inputs, a container, an image, two plain Views and two
 * bindable flags. A subclass implements the two setters so each flag updates the views; the
 * getters only read the stored booleans, which are false until set. The inflate overloads inflate
 * R.layout.fragment_try_us through DataBindingUtil and cast to this type. The bind overloads wrap
 * a view already inflated from it, and DataBindingUtil's default component is used when none is
 * given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.textinput.CaTextField;

/**
 * Binding for the "Try us" request form, and the notice shown while a sent request is being processed.
 */
public abstract class FragmentTryUsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonTryUsSend;

  @NonNull
  public final CaTextField caTextFieldTryUsEmail;

  @NonNull
  public final CaTextField caTextFieldTryUsFirstName;

  @NonNull
  public final CaTextField caTextFieldTryUsLastName;

  @NonNull
  public final CaTextField caTextFieldTryUsLocation;

  @NonNull
  public final CaTextField caTextFieldTryUsPhone;

  @NonNull
  public final FrameLayout frameLayoutTryUsContainer;

  @NonNull
  public final ImageView imageViewCancelRequestProcessing;

  @NonNull
  public final View keyBoardPadding;

  @NonNull
  public final View viewClickTryUsLocation;

  /**
   * Read by getIsRequestProcessing; false until the setter runs.
   */
  @Bindable
  protected boolean mIsRequestProcessing;

  /**
   * Read by getIsProgressVisible; false until set.
   */
  @Bindable
  protected boolean mIsProgressVisible;

  /**
   * Parameters come in alphabetical field order. The subclass must pass each view in the matching
   * position, because several share the CaTextField or View type and a swap would still compile.
   */
  protected FragmentTryUsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonTryUsSend,
      CaTextField caTextFieldTryUsEmail,
      CaTextField caTextFieldTryUsFirstName,
      CaTextField caTextFieldTryUsLastName,
      CaTextField caTextFieldTryUsLocation,
      CaTextField caTextFieldTryUsPhone,
      FrameLayout frameLayoutTryUsContainer,
      ImageView imageViewCancelRequestProcessing,
      View keyBoardPadding,
      View viewClickTryUsLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTryUsSend = buttonTryUsSend;
    this.caTextFieldTryUsEmail = caTextFieldTryUsEmail;
    this.caTextFieldTryUsFirstName = caTextFieldTryUsFirstName;
    this.caTextFieldTryUsLastName = caTextFieldTryUsLastName;
    this.caTextFieldTryUsLocation = caTextFieldTryUsLocation;
    this.caTextFieldTryUsPhone = caTextFieldTryUsPhone;
    this.frameLayoutTryUsContainer = frameLayoutTryUsContainer;
    this.imageViewCancelRequestProcessing = imageViewCancelRequestProcessing;
    this.keyBoardPadding = keyBoardPadding;
    this.viewClickTryUsLocation = viewClickTryUsLocation;
  }

  /**
   * True after a request was sent: the notice replaces the form.
   */
  public abstract void setIsRequestProcessing(boolean isRequestProcessing);

  public boolean getIsRequestProcessing() {
    return mIsRequestProcessing;
  }

  /**
   * True while the request is being sent; the send button is disabled then.
   */
  public abstract void setIsProgressVisible(boolean isProgressVisible);

  public boolean getIsProgressVisible() {
    return mIsProgressVisible;
  }

  @NonNull
  public static FragmentTryUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTryUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil built a binding for this layout id.
    return (FragmentTryUsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_try_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTryUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTryUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent.
    return (FragmentTryUsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_try_us, null, false, component);
  }

  public static FragmentTryUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTryUsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view inflated elsewhere from this layout.
    return (FragmentTryUsBinding)bind(component, view, R.layout.fragment_try_us);
  }
}
