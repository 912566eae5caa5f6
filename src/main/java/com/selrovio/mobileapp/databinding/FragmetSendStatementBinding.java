/*
 * Exposes the fragmet_send_statement layout as a typed binding with two public views, an email
 * EditText and a RecyclerView, which callers reach directly rather than through findViewById. The
 * static inflate and bind overloads all go into DataBindingUtil with this layout's id and cast the
 * result. The subclass shown next fills the two fields from its mapped view array.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for the send-statement screen.
 */
public abstract class FragmetSendStatementBinding extends ViewDataBinding {
  /**
   * This field is final and set once in the constructor, so callers can keep it for the binding's
   * lifetime.
   */
  @NonNull
  public final android.widget.EditText editTextEmail;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stores the views it is given as they are; the subclass passes slots 1 and 2 of its mapped
   * array here.
   */
  protected FragmetSendStatementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editTextEmail,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextEmail = editTextEmail;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmetSendStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmetSendStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmetSendStatementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragmet_send_statement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmetSendStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmetSendStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root gets no layout parameters from a container until a
    // caller adds it to one.
    return (FragmetSendStatementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragmet_send_statement, null, false, component);
  }

  public static FragmetSendStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmetSendStatementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmetSendStatementBinding)bind(component, view, R.layout.fragmet_send_statement);
  }
}
