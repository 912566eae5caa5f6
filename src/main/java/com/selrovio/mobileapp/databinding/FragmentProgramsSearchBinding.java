/*
 * Declares the search-results binding: three text-view fields and a RecyclerView, plus three
 * String values that code holding the binding sets and reads back. The values live in the
 * protected @Bindable fields. The abstract setters are where a subclass stores each value and
 * refreshes its text view, while the getters only return the stored field. The inflate and bind
 * overloads attach the binding to fragment_programs_search and use DataBindingUtil's default
 * component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Binding for the program search results: the category, criteria and location lines above the list.
 */
public abstract class FragmentProgramsSearchBinding extends ViewDataBinding {
  /**
   * The binding writes none of the three values below into the list or the results line.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCriteria;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewSearchResults;

  /**
   * Protected so that a subclass's setters can assign them. Each one stays null until its setter
   * is first called, because the constructor does not touch them.
   */
  @Bindable
  protected String mCategory;

  @Bindable
  protected String mCriteria;

  @Bindable
  protected String mLocation;

  protected FragmentProgramsSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView textViewCriteria,
      TextView textViewLocation,
      TextView textViewSearchResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textViewCriteria = textViewCriteria;
    this.textViewLocation = textViewLocation;
    this.textViewSearchResults = textViewSearchResults;
  }

  /**
   * The chosen category, shown as the heading.
   */
  public abstract void setCategory(@Nullable String category);

  /**
   * Returns the last value passed to setCategory, or null if there was none; it never reads the
   * text view.
   */
  @Nullable
  public String getCategory() {
    return mCategory;
  }

  /**
   * The "name, instructor, age" line of the search.
   */
  public abstract void setCriteria(@Nullable String criteria);

  /**
   * Returns the stored criteria value, which is null until it has been set.
   */
  @Nullable
  public String getCriteria() {
    return mCriteria;
  }

  /**
   * The searched location, or the multiple-locations text.
   */
  public abstract void setLocation(@Nullable String location);

  /**
   * Returns mLocation as stored, even before a rebind has put it on screen.
   */
  @Nullable
  public String getLocation() {
    return mLocation;
  }

  @NonNull
  public static FragmentProgramsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProgramsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentProgramsSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_programs_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProgramsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentProgramsSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_programs_search, null, false, component);
  }

  public static FragmentProgramsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProgramsSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentProgramsSearchBinding)bind(component, view, R.layout.fragment_programs_search);
  }
}
