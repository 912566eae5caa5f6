/*
 * Declares typed references to the add-credit-card layout's views and its nine bindable variables:
 * six strings and three booleans. The views cover card number and holder fields, billing address
 * choices, save and availability switches, card brand images and a web view. Each variable pairs a
 * concrete getter that returns its protected field with an abstract setter, so whether setting it
 * changes the screen depends on the subclass. Static inflate and bind factories route through
 * DataBindingUtil with R.layout.fragment_add_credit_card and cast the result to this type.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCardButtonTitle;

  @NonNull
  public final ImageView amex;

  @NonNull
  public final View billingAddressClickContainer;

  @NonNull
  public final LinearLayout billingAddressContainer;

  @NonNull
  public final RelativeLayout buttonsContainer;

  /**
   * A card number field typed TextInputEditText, separate from the plain EditText
   * editTextCardNumber declared below.
   */
  @NonNull
  public final TextInputEditText caTextFieldCardNumber;

  @NonNull
  public final View cardNumberClickContainer;

  @NonNull
  public final RelativeLayout cardSaveButton;

  @NonNull
  public final ImageView discover;

  @NonNull
  public final TextInputEditText editTextCardHolderName;

  @NonNull
  public final TextInputEditText editTextCardNickName;

  @NonNull
  public final EditText editTextCardNumber;

  @NonNull
  public final ImageView imageViewEditBillingAddress;

  @NonNull
  public final TextInputLayout inputLayoutBillingAddress;

  @NonNull
  public final Space keyBoardPadding;

  @NonNull
  public final ImageView masterCard;

  @NonNull
  public final RadioButton radioButtonBillingAddress;

  @NonNull
  public final RadioButton radioButtonUserBillingAddress;

  @NonNull
  public final CustomTextInputLayout rlCardNumber;

  @NonNull
  public final LinearLayout rowSaveForFutureUse;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchAvailableForUse;

  @NonNull
  public final SwitchCompat switchSaveForFutureUse;

  @NonNull
  public final ImageView visa;

  @NonNull
  public final WebView webViewCreditCard;

  /**
   * Bindable variables are written only through the subclass's setters; each String starts null
   * and each boolean false until set.
   */
  @Bindable
  protected String mNickName;

  @Bindable
  protected String mCardHolderName;

  @Bindable
  protected String mUserBillingAddress;

  @Bindable
  protected String mBillingAddress;

  @Bindable
  protected String mCardNumber;

  @Bindable
  protected boolean mIsWebViewShown;

  @Bindable
  protected boolean mIsFromCheckout;

  @Bindable
  protected boolean mIsBill;

  @Bindable
  protected String mAmount;

  /**
   * Views arrive in the same alphabetical order as the fields. amex, discover, masterCard and visa
   * are all ImageView, so reordering them would pass every cast and silently swap the brand
   * images.
   */
  protected FragmentAddCreditCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView addCardButtonTitle, ImageView amex, View billingAddressClickContainer,
      LinearLayout billingAddressContainer, RelativeLayout buttonsContainer,
      TextInputEditText caTextFieldCardNumber, View cardNumberClickContainer,
      RelativeLayout cardSaveButton, ImageView discover, TextInputEditText editTextCardHolderName,
      TextInputEditText editTextCardNickName, EditText editTextCardNumber,
      ImageView imageViewEditBillingAddress, TextInputLayout inputLayoutBillingAddress,
      Space keyBoardPadding, ImageView masterCard, RadioButton radioButtonBillingAddress,
      RadioButton radioButtonUserBillingAddress, CustomTextInputLayout rlCardNumber,
      LinearLayout rowSaveForFutureUse, ScrollView scrollView, SwitchCompat switchAvailableForUse,
      SwitchCompat switchSaveForFutureUse, ImageView visa, WebView webViewCreditCard) {
    // The base class is told how many observable local fields the subclass watches; the subclass
    // chooses this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardButtonTitle = addCardButtonTitle;
    this.amex = amex;
    this.billingAddressClickContainer = billingAddressClickContainer;
    this.billingAddressContainer = billingAddressContainer;
    this.buttonsContainer = buttonsContainer;
    this.caTextFieldCardNumber = caTextFieldCardNumber;
    this.cardNumberClickContainer = cardNumberClickContainer;
    this.cardSaveButton = cardSaveButton;
    this.discover = discover;
    this.editTextCardHolderName = editTextCardHolderName;
    this.editTextCardNickName = editTextCardNickName;
    this.editTextCardNumber = editTextCardNumber;
    this.imageViewEditBillingAddress = imageViewEditBillingAddress;
    this.inputLayoutBillingAddress = inputLayoutBillingAddress;
    this.keyBoardPadding = keyBoardPadding;
    this.masterCard = masterCard;
    this.radioButtonBillingAddress = radioButtonBillingAddress;
    this.radioButtonUserBillingAddress = radioButtonUserBillingAddress;
    this.rlCardNumber = rlCardNumber;
    this.rowSaveForFutureUse = rowSaveForFutureUse;
    this.scrollView = scrollView;
    this.switchAvailableForUse = switchAvailableForUse;
    this.switchSaveForFutureUse = switchSaveForFutureUse;
    this.visa = visa;
    this.webViewCreditCard = webViewCreditCard;
  }

  /**
   * The getter below returns only the protected field, so it reflects a call here only if the
   * implementation stores the value.
   */
  public abstract void setNickName(@Nullable String nickName);

  @Nullable
  public String getNickName() {
    return mNickName;
  }

  public abstract void setCardHolderName(@Nullable String cardHolderName);

  @Nullable
  public String getCardHolderName() {
    return mCardHolderName;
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

  public abstract void setCardNumber(@Nullable String cardNumber);

  @Nullable
  public String getCardNumber() {
    return mCardNumber;
  }

  public abstract void setIsWebViewShown(boolean isWebViewShown);

  /**
   * Returns false until an implementation of setIsWebViewShown stores true.
   */
  public boolean getIsWebViewShown() {
    return mIsWebViewShown;
  }

  public abstract void setIsFromCheckout(boolean isFromCheckout);

  public boolean getIsFromCheckout() {
    return mIsFromCheckout;
  }

  public abstract void setIsBill(boolean isBill);

  public boolean getIsBill() {
    return mIsBill;
  }

  public abstract void setAmount(@Nullable String amount);

  /**
   * Null until an amount is stored, and not converted in any way on the way out.
   */
  @Nullable
  public String getAmount() {
    return mAmount;
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters and also becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The component may be null, as the annotation allows, and is passed through unchanged.
    return (FragmentAddCreditCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, so the root view has no parent layout parameters
    // until it is added to one.
    return (FragmentAddCreditCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_credit_card, null, false, component);
  }

  public static FragmentAddCreditCardBinding bind(@NonNull View view) {
    // Attaches to an existing view of this layout using the default component instead of
    // inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddCreditCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on bind returning the binding class generated for this layout id.
    return (FragmentAddCreditCardBinding)bind(component, view, R.layout.fragment_add_credit_card);
  }
}
