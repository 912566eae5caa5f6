/*
 * Exposes typed references to the views of the fragment_edit_bank_account layout together with one
 * bindable BankAccount, so fragment code reaches each view through a field instead of a lookup.
 * The static inflate and bind overloads are the entry points: all of them resolve through
 * DataBindingUtil or the base bind with this layout, and the overloads without a
 * DataBindingComponent pass the default one. The concrete subclass fills the final view fields
 * through the protected constructor and implements setBankAccount, which feeds mBankAccount into
 * the views.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.views.textinput.CaTextField;

public abstract class FragmentEditBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final View accountTypeClickContainer;

  @NonNull
  public final Button bankAccountDeleteButton;

  @NonNull
  public final Button bankAccountSaveButton;

  @NonNull
  public final View bankStateClickContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CaTextField editTextAccountNickName;

  @NonNull
  public final CaTextField editTextAccountType;

  @NonNull
  public final CaTextField editTextBankName;

  @NonNull
  public final CaTextField editTextBankState;

  @NonNull
  public final CaTextField editTextCheckingNumber;

  @NonNull
  public final CaTextField editTextRoutingNumber;

  @NonNull
  public final Space keyBoardPadding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout userActivityLayout;

  /**
   * Holds the last account passed to setBankAccount; it stays null until then, so getBankAccount
   * returns null on a freshly inflated binding.
   */
  @Bindable
  protected BankAccount mBankAccount;

  /**
   * Each view argument is stored once into a final field, so the fields never change after
   * construction; a subclass must pass the views in exactly this parameter order, since two of
   * them share the type Button and six share CaTextField, and a swap would still compile.
   */
  protected FragmentEditBankAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View accountTypeClickContainer, Button bankAccountDeleteButton, Button bankAccountSaveButton,
      View bankStateClickContainer, LinearLayout buttonsContainer, CardView cardview,
      CaTextField editTextAccountNickName, CaTextField editTextAccountType,
      CaTextField editTextBankName, CaTextField editTextBankState,
      CaTextField editTextCheckingNumber, CaTextField editTextRoutingNumber, Space keyBoardPadding,
      ScrollView scrollView, RelativeLayout userActivityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTypeClickContainer = accountTypeClickContainer;
    this.bankAccountDeleteButton = bankAccountDeleteButton;
    this.bankAccountSaveButton = bankAccountSaveButton;
    this.bankStateClickContainer = bankStateClickContainer;
    this.buttonsContainer = buttonsContainer;
    this.cardview = cardview;
    this.editTextAccountNickName = editTextAccountNickName;
    this.editTextAccountType = editTextAccountType;
    this.editTextBankName = editTextBankName;
    this.editTextBankState = editTextBankState;
    this.editTextCheckingNumber = editTextCheckingNumber;
    this.editTextRoutingNumber = editTextRoutingNumber;
    this.keyBoardPadding = keyBoardPadding;
    this.scrollView = scrollView;
    this.userActivityLayout = userActivityLayout;
  }

  /**
   * Accepts null, in which case the next rebind clears every bound text field and shows the delete
   * button.
   */
  public abstract void setBankAccount(@Nullable BankAccount bankAccount);

  @Nullable
  public BankAccount getBankAccount() {
    return mBankAccount;
  }

  @NonNull
  public static FragmentEditBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; root only supplies
    // layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the binding DataBindingUtil produces for this layout
    // is not of this type.
    return (FragmentEditBankAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_bank_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false means the returned root view is unattached and has no
    // parent layout parameters until the caller adds it somewhere.
    return (FragmentEditBankAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_bank_account, null, false, component);
  }

  public static FragmentEditBankAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditBankAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Unlike inflate, this reuses a view that already exists, which is expected to be the root of
    // an inflated fragment_edit_bank_account layout for the cast to succeed.
    return (FragmentEditBankAccountBinding)bind(component, view, R.layout.fragment_edit_bank_account);
  }
}
