/*
 * Exposes the views of the fragment_edit_credit_card layout as public final fields and holds four
 * bindable variables: a CreditCard, a user billing address, a billing address and a flag for the
 * web view. The setters are abstract, so storing a variable and redrawing the views happen in
 * FragmentEditCreditCardBindingImpl, while the getters here only read the stored fields. The
 * static inflate and bind methods build the binding for that layout through DataBindingUtil and
 * cast the result to this type.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.views.textinput.CaTextField;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEditCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView amex;

  @NonNull
  public final View billingAddressClickContainer;

  @NonNull
  public final LinearLayout billingAddressContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Hidden when the bound card's isEFT() is true and visible otherwise, including when no card is
   * set.
   */
  @NonNull
  public final Button cardDeleteButton;

  @NonNull
  public final ImageView cardDiscover;

  @NonNull
  public final ImageView cardMasterCard;

  @NonNull
  public final View cardNumberClickContainer;

  @NonNull
  public final Button cardSaveButton;

  @NonNull
  public final ImageView cardVisa;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CaTextField editTextCardHolderName;

  @NonNull
  public final CaTextField editTextCardNickName;

  @NonNull
  public final EditText editTextCardNumber;

  @NonNull
  public final ImageView imageViewEditBillingAddress;

  @NonNull
  public final TextInputLayout inputLayoutBillingAddress;

  @NonNull
  public final TextInputLayout inputLayoutCardNumber;

  @NonNull
  public final Space keyBoardPadding;

  /**
   * Its text comes from mBillingAddress, and radioButtonUserBillingAddress below takes its text
   * from mUserBillingAddress.
   */
  @NonNull
  public final RadioButton radioButtonBillingAddress;

  @NonNull
  public final RadioButton radioButtonUserBillingAddress;

  @NonNull
  public final LinearLayout rootAvailableForUse;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Checked from the card's isAvailableOnPos(), and set unchecked when the card is null.
   */
  @NonNull
  public final SwitchCompat switchAvailableForUse;

  @NonNull
  public final RelativeLayout userActivityLayout;

  /**
   * Visible when mIsWebViewShown is true, and gone when it is false or null.
   */
  @NonNull
  public final WebView webViewCreditCard;

  /**
   * Null until setCreditCard is called. The subclass's executeBindings reads it to fill the two
   * name fields, the card number, the switch and the delete button.
   */
  @Bindable
  protected CreditCard mCreditCard;

  @Bindable
  protected String mUserBillingAddress;

  @Bindable
  protected String mBillingAddress;

  /**
   * Boxed, so null is allowed, and the subclass treats null the same as false.
   */
  @Bindable
  protected Boolean mIsWebViewShown;

  /**
   * Receives each view already located in the inflated hierarchy. The subclass passes them in
   * exactly this parameter order, so adding or reordering a view means changing both classes
   * together. The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentEditCreditCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView amex, View billingAddressClickContainer,
      LinearLayout billingAddressContainer, LinearLayout buttonsContainer, Button cardDeleteButton,
      ImageView cardDiscover, ImageView cardMasterCard, View cardNumberClickContainer,
      Button cardSaveButton, ImageView cardVisa, CardView cardview,
      CaTextField editTextCardHolderName, CaTextField editTextCardNickName,
      EditText editTextCardNumber, ImageView imageViewEditBillingAddress,
      TextInputLayout inputLayoutBillingAddress, TextInputLayout inputLayoutCardNumber,
      Space keyBoardPadding, RadioButton radioButtonBillingAddress,
      RadioButton radioButtonUserBillingAddress, LinearLayout rootAvailableForUse,
      ScrollView scrollView, SwitchCompat switchAvailableForUse, RelativeLayout userActivityLayout,
      WebView webViewCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amex = amex;
    this.billingAddressClickContainer = billingAddressClickContainer;
    this.billingAddressContainer = billingAddressContainer;
    this.buttonsContainer = buttonsContainer;
    this.cardDeleteButton = cardDeleteButton;
    this.cardDiscover = cardDiscover;
    this.cardMasterCard = cardMasterCard;
    this.cardNumberClickContainer = cardNumberClickContainer;
    this.cardSaveButton = cardSaveButton;
    this.cardVisa = cardVisa;
    this.cardview = cardview;
    this.editTextCardHolderName = editTextCardHolderName;
    this.editTextCardNickName = editTextCardNickName;
    this.editTextCardNumber = editTextCardNumber;
    this.imageViewEditBillingAddress = imageViewEditBillingAddress;
    this.inputLayoutBillingAddress = inputLayoutBillingAddress;
    this.inputLayoutCardNumber = inputLayoutCardNumber;
    this.keyBoardPadding = keyBoardPadding;
    this.radioButtonBillingAddress = radioButtonBillingAddress;
    this.radioButtonUserBillingAddress = radioButtonUserBillingAddress;
    this.rootAvailableForUse = rootAvailableForUse;
    this.scrollView = scrollView;
    this.switchAvailableForUse = switchAvailableForUse;
    this.userActivityLayout = userActivityLayout;
    this.webViewCreditCard = webViewCreditCard;
  }

  /**
   * The subclass stores the card, marks it dirty and schedules a rebind, so the views change only
   * on the next executeBindings pass, not during this call.
   */
  public abstract void setCreditCard(@Nullable CreditCard creditCard);

  /**
   * Returns the last value passed to setCreditCard, or null before any call. The other getters
   * below work the same way for their variables.
   */
  @Nullable
  public CreditCard getCreditCard() {
    return mCreditCard;
  }

  public abstract void setUserBillingAddress(@Nullable String userBillingAddress);

  @Nullable
  public String getUserBillingAddress() {
    return mUserBillingAddress;
  }

  public abstract void setBillingAddress(@Nullable String billingAddress);

  @Nullable
  public String getBillingAddress() {
    return mBillingAddress;
  }

  public abstract void setIsWebViewShown(@Nullable Boolean isWebViewShown);

  @Nullable
  public Boolean getIsWebViewShown() {
    return mIsWebViewShown;
  }

  /**
   * root supplies layout parameters for the inflated root view, and attachToRoot decides whether
   * that view is also added to root. The default component from DataBindingUtil is used.
   */
  @NonNull
  public static FragmentEditCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentEditCreditCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_credit_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the root view to a container itself.
   */
  @NonNull
  public static FragmentEditCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentEditCreditCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_credit_card, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_edit_credit_card, and the cast holds only
   * for a view of that layout.
   */
  public static FragmentEditCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditCreditCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentEditCreditCardBinding)bind(component, view, R.layout.fragment_edit_credit_card);
  }
}
