/*
 * Declares the typed view holder for the edit-contact-information layout. It has one final field
 * for each view the layout gives an ID, all set once in the constructor, plus seven bindable
 * values (six strings and a ProfileInfo) that decide the text shown. Callers either create an
 * instance with an inflate overload or attach one to an existing view with bind. Both paths go
 * through DataBindingUtil with R.layout.fragment_edit_contact_information and use the default
 * DataBindingComponent unless one is passed. Setters are abstract so a concrete subclass can
 * record which value changed and schedule a rebind; the getters here only read back the last value
 * stored.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.views.textinput.CaTextField;

public abstract class FragmentEditContactInformationBinding extends ViewDataBinding {
  @NonNull
  public final Space keyBoardPadding;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CaTextField textFieldAddress1;

  @NonNull
  public final CaTextField textFieldAddress2;

  @NonNull
  public final CaTextField textFieldCellPhone;

  @NonNull
  public final CaTextField textFieldCity;

  @NonNull
  public final CaTextField textFieldDateOfBirth;

  @NonNull
  public final CaTextField textFieldEmail;

  @NonNull
  public final CaTextField textFieldEmergencyContact;

  @NonNull
  public final CaTextField textFieldEmergencyPhone;

  @NonNull
  public final CaTextField textFieldEmergencyRelation;

  @NonNull
  public final CaTextField textFieldFirstName;

  @NonNull
  public final CaTextField textFieldGender;

  @NonNull
  public final CaTextField textFieldHomePhone;

  @NonNull
  public final CaTextField textFieldLastName;

  @NonNull
  public final CaTextField textFieldMiddleName;

  @NonNull
  public final CaTextField textFieldOtherPhone;

  @NonNull
  public final CaTextField textFieldSpecialNeeds;

  @NonNull
  public final CaTextField textFieldState;

  @NonNull
  public final CaTextField textFieldWorkPhone;

  @NonNull
  public final CaTextField textFieldZip;

  @NonNull
  public final View viewClickDateOfBirth;

  @NonNull
  public final View viewClickFirstName;

  @NonNull
  public final View viewClickGender;

  @NonNull
  public final View viewClickLastName;

  @NonNull
  public final View viewClickMiddleName;

  @NonNull
  public final View viewClickState;

  /**
   * Bindable backing fields are protected so a subclass setter can write them directly before
   * flagging the change. Each one is null until its setter runs, and a null value is passed to the
   * views as it is.
   */
  @Bindable
  protected String mOtherPhone;

  @Bindable
  protected String mEmergencyPhone;

  @Bindable
  protected String mCellPhone;

  @Bindable
  protected String mHomePhone;

  @Bindable
  protected ProfileInfo mUser;

  @Bindable
  protected String mWorkPhone;

  @Bindable
  protected String mDateOfBirth;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to watch; the
   * concrete subclass passes 0. The view arguments are stored without any check. Their order must
   * therefore match the caller's casts exactly: swapping two CaTextField arguments would still
   * compile but would bind text to the wrong field.
   */
  protected FragmentEditContactInformationBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Space keyBoardPadding, LinearLayout linearLayoutContainer,
      RelativeLayout relativeLayoutContainer, NestedScrollView scrollView,
      CaTextField textFieldAddress1, CaTextField textFieldAddress2, CaTextField textFieldCellPhone,
      CaTextField textFieldCity, CaTextField textFieldDateOfBirth, CaTextField textFieldEmail,
      CaTextField textFieldEmergencyContact, CaTextField textFieldEmergencyPhone,
      CaTextField textFieldEmergencyRelation, CaTextField textFieldFirstName,
      CaTextField textFieldGender, CaTextField textFieldHomePhone,
      CaTextField textFieldLastName, CaTextField textFieldMiddleName,
      CaTextField textFieldOtherPhone, CaTextField textFieldSpecialNeeds,
      CaTextField textFieldState, CaTextField textFieldWorkPhone, CaTextField textFieldZip,
      View viewClickDateOfBirth, View viewClickFirstName, View viewClickGender,
      View viewClickLastName, View viewClickMiddleName, View viewClickState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyBoardPadding = keyBoardPadding;
    this.linearLayoutContainer = linearLayoutContainer;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.scrollView = scrollView;
    this.textFieldAddress1 = textFieldAddress1;
    this.textFieldAddress2 = textFieldAddress2;
    this.textFieldCellPhone = textFieldCellPhone;
    this.textFieldCity = textFieldCity;
    this.textFieldDateOfBirth = textFieldDateOfBirth;
    this.textFieldEmail = textFieldEmail;
    this.textFieldEmergencyContact = textFieldEmergencyContact;
    this.textFieldEmergencyPhone = textFieldEmergencyPhone;
    this.textFieldEmergencyRelation = textFieldEmergencyRelation;
    this.textFieldFirstName = textFieldFirstName;
    this.textFieldGender = textFieldGender;
    this.textFieldHomePhone = textFieldHomePhone;
    this.textFieldLastName = textFieldLastName;
    this.textFieldMiddleName = textFieldMiddleName;
    this.textFieldOtherPhone = textFieldOtherPhone;
    this.textFieldSpecialNeeds = textFieldSpecialNeeds;
    this.textFieldState = textFieldState;
    this.textFieldWorkPhone = textFieldWorkPhone;
    this.textFieldZip = textFieldZip;
    this.viewClickDateOfBirth = viewClickDateOfBirth;
    this.viewClickFirstName = viewClickFirstName;
    this.viewClickGender = viewClickGender;
    this.viewClickLastName = viewClickLastName;
    this.viewClickMiddleName = viewClickMiddleName;
    this.viewClickState = viewClickState;
  }

  /**
   * Abstract so the concrete class can set the matching dirty bit and request a rebind. That
   * setter stores mOtherPhone first, so getOtherPhone returns the new value at once, even before
   * the view text has been updated.
   */
  public abstract void setOtherPhone(@Nullable String OtherPhone);

  @Nullable
  public String getOtherPhone() {
    return mOtherPhone;
  }

  public abstract void setEmergencyPhone(@Nullable String EmergencyPhone);

  @Nullable
  public String getEmergencyPhone() {
    return mEmergencyPhone;
  }

  public abstract void setCellPhone(@Nullable String CellPhone);

  @Nullable
  public String getCellPhone() {
    return mCellPhone;
  }

  public abstract void setHomePhone(@Nullable String HomePhone);

  @Nullable
  public String getHomePhone() {
    return mHomePhone;
  }

  /**
   * setUser drives most of the form at once: names, address, email, gender, special needs and
   * emergency contact and relation all come from the ProfileInfo. The phone numbers and the date
   * of birth come only from their own string setters, never from the user object.
   */
  public abstract void setUser(@Nullable ProfileInfo User);

  @Nullable
  public ProfileInfo getUser() {
    return mUser;
  }

  public abstract void setWorkPhone(@Nullable String WorkPhone);

  @Nullable
  public String getWorkPhone() {
    return mWorkPhone;
  }

  public abstract void setDateOfBirth(@Nullable String DateOfBirth);

  @Nullable
  public String getDateOfBirth() {
    return mDateOfBirth;
  }

  /**
   * attachToRoot true adds the inflated layout to root. root may be null, in which case the view
   * is created without layout params from a parent.
   */
  @NonNull
  public static FragmentEditContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Both inflate forms that take a root end here. DataBindingUtil inflates the layout resource
    // and builds the binding object for it, passing the given component along.
    return DataBindingUtil.<FragmentEditContactInformationBinding>inflate(inflater, R.layout.fragment_edit_contact_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null root and false creates the view detached, so the caller must add getRoot() to
    // a parent itself.
    return DataBindingUtil.<FragmentEditContactInformationBinding>inflate(inflater, R.layout.fragment_edit_contact_information, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static FragmentEditContactInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditContactInformationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (FragmentEditContactInformationBinding)bind(component, view, R.layout.fragment_edit_contact_information);
  }
}
