/*
 * Declares the binding for the pay-my-bill layout. It exposes thirteen views as final fields and
 * holds eleven bindable values with getters and abstract setters. Its inflate and bind factories
 * all resolve to fragment_pay_my_bill. Callers obtain an instance from a factory, then call the
 * setters; the concrete subclass stores each value and, for the tracked ones, pushes it into the
 * views on the next rebind. Getters only return the last stored value.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.TwoTextViewRow;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPayMyBillBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountBalanceTitle;

  @NonNull
  public final LinearLayout balanceDetails;

  @NonNull
  public final TwoTextViewRow chargesTextView;

  @NonNull
  public final TwoTextViewRow creditsTextView;

  /**
   * Row whose title is built from month and whose value is the currentBalance string.
   */
  @NonNull
  public final TwoTextViewRow currentBalance;

  /**
   * Shown and clickable only while isDataFilled is true.
   */
  @NonNull
  public final ImageView dropdownChevron;

  @NonNull
  public final TextView goToActivityButton;

  @NonNull
  public final Button payMyBillButton;

  @NonNull
  public final TwoTextViewRow paymentsTextView;

  /**
   * Row whose title is built from previousMonth and whose value is previousBalance.
   */
  @NonNull
  public final TwoTextViewRow previousStatementBalance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Set to GONE while isProgressVisible is true.
   */
  @NonNull
  public final TextView textViewBalance;

  /**
   * Bindable fields hold the values set through the subclass setters; executeBindings in the
   * subclass copies them into locals before it updates views.
   */
  @Bindable
  protected boolean mIsProgressVisible;

  @Bindable
  protected boolean mIsDataFilled;

  /**
   * Raw date text, formatted into a string resource before it is shown.
   */
  @Bindable
  protected String mDate;

  /**
   * Used both in the current balance row title and as plain text in another view.
   */
  @Bindable
  protected String mMonth;

  @Bindable
  protected String mPreviousMonth;

  @Bindable
  protected String mCurrentBalance;

  @Bindable
  protected String mPreviousBalance;

  @Bindable
  protected String mStatementBalance;

  @Bindable
  protected boolean mIsBalancePositive;

  @Bindable
  protected boolean mIsPayBillWithBankAccount;

  @Bindable
  protected boolean mIsPayBillWithCreaditCard;

  /**
   * Each view argument is stored unchanged; _localFieldCount goes to ViewDataBinding, and the
   * subclass passes 0 because it tracks no observable fields.
   */
  protected FragmentPayMyBillBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView accountBalanceTitle, LinearLayout balanceDetails,
      TwoTextViewRow chargesTextView, TwoTextViewRow creditsTextView,
      TwoTextViewRow currentBalance, ImageView dropdownChevron, TextView goToActivityButton,
      Button payMyBillButton, TwoTextViewRow paymentsTextView,
      TwoTextViewRow previousStatementBalance, RecyclerView recyclerView, TabLayout tabLayout,
      TextView textViewBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceTitle = accountBalanceTitle;
    this.balanceDetails = balanceDetails;
    this.chargesTextView = chargesTextView;
    this.creditsTextView = creditsTextView;
    this.currentBalance = currentBalance;
    this.dropdownChevron = dropdownChevron;
    this.goToActivityButton = goToActivityButton;
    this.payMyBillButton = payMyBillButton;
    this.paymentsTextView = paymentsTextView;
    this.previousStatementBalance = previousStatementBalance;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.textViewBalance = textViewBalance;
  }

  public abstract void setIsProgressVisible(boolean isProgressVisible);

  public abstract void setIsDataFilled(boolean isDataFilled);

  public abstract void setDate(@Nullable String date);

  public abstract void setMonth(@Nullable String month);

  public abstract void setPreviousMonth(@Nullable String previousMonth);

  public abstract void setCurrentBalance(@Nullable String currentBalance);

  public abstract void setPreviousBalance(@Nullable String previousBalance);

  public abstract void setStatementBalance(@Nullable String statementBalance);

  public abstract void setIsBalancePositive(boolean isBalancePositive);

  public abstract void setIsPayBillWithBankAccount(boolean isPayBillWithBankAccount);

  public abstract void setIsPayBillWithCreaditCard(boolean isPayBillWithCreaditCard);

  public boolean getIsProgressVisible() {
    return mIsProgressVisible;
  }

  public boolean getIsDataFilled() {
    return mIsDataFilled;
  }

  /**
   * Null until setDate is called.
   */
  @Nullable
  public String getDate() {
    return mDate;
  }

  @Nullable
  public String getMonth() {
    return mMonth;
  }

  @Nullable
  public String getPreviousMonth() {
    return mPreviousMonth;
  }

  @Nullable
  public String getCurrentBalance() {
    return mCurrentBalance;
  }

  @Nullable
  public String getPreviousBalance() {
    return mPreviousBalance;
  }

  @Nullable
  public String getStatementBalance() {
    return mStatementBalance;
  }

  public boolean getIsBalancePositive() {
    return mIsBalancePositive;
  }

  public boolean getIsPayBillWithBankAccount() {
    return mIsPayBillWithBankAccount;
  }

  public boolean getIsPayBillWithCreaditCard() {
    return mIsPayBillWithCreaditCard;
  }

  @NonNull
  public static FragmentPayMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so adapters registered as the default
    // component apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters, and it may be null.
    return (FragmentPayMyBillBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_pay_my_bill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayMyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view carries no container layout parameters until it is
    // added to one.
    return (FragmentPayMyBillBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_pay_my_bill, null, false, component);
  }

  public static FragmentPayMyBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPayMyBillBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must already be inflated from fragment_pay_my_bill; the result is cast to this
    // type.
    return (FragmentPayMyBillBinding)bind(component, view, R.layout.fragment_pay_my_bill);
  }
}
