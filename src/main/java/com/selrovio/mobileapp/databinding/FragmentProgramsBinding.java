/*
 * Exposes the views of the fragment_programs form, so code holding this binding can reach the five
 * text entries, the five plain View fields and the send button without calling findViewById. The
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one in a final field. The static inflate and bind overloads create or attach such a binding
 * for the fragment_programs layout and fall back to the default DataBindingComponent when none is
 * given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.selrovio.mobileapp.R;

/**
 * Binding for the program search form: location, category, instructor, age and program pickers and the search button.
 */
public abstract class FragmentProgramsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonProgramsSend;

  /**
   * There are five TextInputEditText fields. This binding sets no text on them, so code that holds
   * the binding has to read and write their values.
   */
  @NonNull
  public final TextInputEditText editTextProgramsAge;

  @NonNull
  public final TextInputEditText editTextProgramsCategory;

  @NonNull
  public final TextInputEditText editTextProgramsInstructor;

  @NonNull
  public final TextInputEditText editTextProgramsLocation;

  @NonNull
  public final TextInputEditText editTextProgramsProgram;

  /**
   * The FrameLayout and the two TextInputLayout fields are typed by their own layout classes, so
   * their specific methods work without a cast.
   */
  @NonNull
  public final FrameLayout frameLayoutProgramsLocationLayout;

  @NonNull
  public final TextInputLayout textInputProgramsCategoryLayout;

  @NonNull
  public final TextInputLayout textInputProgramsLocationLayout;

  @NonNull
  public final TextView textViewProgramsLocationHint;

  /**
   * These five fields are typed only as View, so they offer just the generic View API, such as
   * setOnClickListener or setVisibility.
   */
  @NonNull
  public final View viewClickProgramsAge;

  @NonNull
  public final View viewClickProgramsCategory;

  @NonNull
  public final View viewClickProgramsInstructor;

  @NonNull
  public final View viewClickProgramsLocation;

  @NonNull
  public final View viewClickProgramsProgram;

  /**
   * Parameters follow the field names in alphabetical order, not form order. A subclass must pass
   * views in exactly this order. Swapping two neighbours of the same type, such as
   * editTextProgramsAge and editTextProgramsCategory, still compiles but wires the wrong view.
   */
  protected FragmentProgramsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonProgramsSend,
      TextInputEditText editTextProgramsAge,
      TextInputEditText editTextProgramsCategory,
      TextInputEditText editTextProgramsInstructor,
      TextInputEditText editTextProgramsLocation,
      TextInputEditText editTextProgramsProgram,
      FrameLayout frameLayoutProgramsLocationLayout,
      TextInputLayout textInputProgramsCategoryLayout,
      TextInputLayout textInputProgramsLocationLayout,
      TextView textViewProgramsLocationHint,
      View viewClickProgramsAge,
      View viewClickProgramsCategory,
      View viewClickProgramsInstructor,
      View viewClickProgramsLocation,
      View viewClickProgramsProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProgramsSend = buttonProgramsSend;
    this.editTextProgramsAge = editTextProgramsAge;
    this.editTextProgramsCategory = editTextProgramsCategory;
    this.editTextProgramsInstructor = editTextProgramsInstructor;
    this.editTextProgramsLocation = editTextProgramsLocation;
    this.editTextProgramsProgram = editTextProgramsProgram;
    this.frameLayoutProgramsLocationLayout = frameLayoutProgramsLocationLayout;
    this.textInputProgramsCategoryLayout = textInputProgramsCategoryLayout;
    this.textInputProgramsLocationLayout = textInputProgramsLocationLayout;
    this.textViewProgramsLocationHint = textViewProgramsLocationHint;
    this.viewClickProgramsAge = viewClickProgramsAge;
    this.viewClickProgramsCategory = viewClickProgramsCategory;
    this.viewClickProgramsInstructor = viewClickProgramsInstructor;
    this.viewClickProgramsLocation = viewClickProgramsLocation;
    this.viewClickProgramsProgram = viewClickProgramsProgram;
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates fragment_programs and casts the result; the cast works because DataBindingUtil
    // returns the binding class tied to that layout id.
    return (FragmentProgramsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_programs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view comes back unattached.
    return (FragmentProgramsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_programs, null, false, component);
  }

  public static FragmentProgramsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProgramsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated, which must be the root of a fragment_programs layout.
    return (FragmentProgramsBinding)bind(component, view, R.layout.fragment_programs);
  }
}
