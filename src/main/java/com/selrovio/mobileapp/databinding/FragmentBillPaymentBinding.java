/*
 * Declares the bill payment screen's binding. It holds public handles to twenty views, six of them
 * TwoTextViewRow rows from the app's views package. It also holds eleven bindable values: strings
 * for balances, months, a custom amount, a nickname and last digits, and the flags isCC,
 * isDetailsVisible, isPaymentEmpty and canPayUsingGPay. Values go in through abstract setters that
 * a concrete subclass supplies, and come back out through getters that return the protected
 * fields. Static factories inflate fragment_bill_payment or wrap an existing view, all through
 * DataBindingUtil, which supplies the concrete class.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.TwoTextViewRow;

public abstract class FragmentBillPaymentBinding extends ViewDataBinding {

    @Bindable
    protected boolean isCC;

    @Bindable
    protected boolean isDetailsVisible;

    @Bindable
    protected String previousMonth;

    @Bindable
    protected String previousBalance;

    /**
     * Java forbids two fields with one name, and the TwoTextViewRow field already holds the name
     * currentBalance. The string value is therefore stored here, while its accessors keep the name
     * getCurrentBalance and setCurrentBalance.
     */
    @Bindable
    protected String currentBalanceValue;

    @Bindable
    protected String customAmount;

    @Bindable
    protected String month;

    @Bindable
    protected boolean isPaymentEmpty;

    @Bindable
    protected String nickName;

    @Bindable
    protected String lastDigits;

    @Bindable
    protected boolean canPayUsingGPay;

    @NonNull
    public final Button buttonPay;

    @NonNull
    public final TwoTextViewRow chargesTextView;

    @NonNull
    public final LinearLayout clickableRowPaymentMethod;

    @NonNull
    public final TwoTextViewRow creditsTextView;

    @NonNull
    public final TwoTextViewRow currentBalance;

    @NonNull
    public final ImageView imageViewGPayIcon;

    @NonNull
    public final ImageView imageViewPaymentIcon;

    @NonNull
    public final LinearLayout linearGPayRowContainer;

    @NonNull
    public final LinearLayout linearLayoutCardRowContainer;

    @NonNull
    public final TwoTextViewRow payCustomAmount;

    @NonNull
    public final TwoTextViewRow paymentsTextView;

    @NonNull
    public final TwoTextViewRow previousStatementBalance;

    @NonNull
    public final RadioButton radioButtonGPay;

    @NonNull
    public final RadioButton radioButtonPaymentMethod;

    @NonNull
    public final ImageView shevronNewPaymentMethod;

    @NonNull
    public final TextView textGPay;

    @NonNull
    public final TextView textViewCardNumber;

    @NonNull
    public final TextView textViewExpirationDate;

    @NonNull
    public final TextView textViewNewPaymentMethod;

    @NonNull
    public final View viewCreditCardFirstDivider;

    /**
     * Parameters follow the alphabetical order of the field names. Many views share a type: six
     * TwoTextViewRows, four TextViews, three ImageViews, three LinearLayouts and two RadioButtons.
     * Swapping two of the same type, such as radioButtonGPay and radioButtonPaymentMethod,
     * compiles but binds the wrong view to each field.
     */
    protected FragmentBillPaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button buttonPay, TwoTextViewRow chargesTextView, LinearLayout clickableRowPaymentMethod, TwoTextViewRow creditsTextView, TwoTextViewRow currentBalance, ImageView imageViewGPayIcon, ImageView imageViewPaymentIcon, LinearLayout linearGPayRowContainer, LinearLayout linearLayoutCardRowContainer, TwoTextViewRow payCustomAmount, TwoTextViewRow paymentsTextView, TwoTextViewRow previousStatementBalance, RadioButton radioButtonGPay, RadioButton radioButtonPaymentMethod, ImageView shevronNewPaymentMethod, TextView textGPay, TextView textViewCardNumber, TextView textViewExpirationDate, TextView textViewNewPaymentMethod, View viewCreditCardFirstDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPay = buttonPay;
        this.chargesTextView = chargesTextView;
        this.clickableRowPaymentMethod = clickableRowPaymentMethod;
        this.creditsTextView = creditsTextView;
        this.currentBalance = currentBalance;
        this.imageViewGPayIcon = imageViewGPayIcon;
        this.imageViewPaymentIcon = imageViewPaymentIcon;
        this.linearGPayRowContainer = linearGPayRowContainer;
        this.linearLayoutCardRowContainer = linearLayoutCardRowContainer;
        this.payCustomAmount = payCustomAmount;
        this.paymentsTextView = paymentsTextView;
        this.previousStatementBalance = previousStatementBalance;
        this.radioButtonGPay = radioButtonGPay;
        this.radioButtonPaymentMethod = radioButtonPaymentMethod;
        this.shevronNewPaymentMethod = shevronNewPaymentMethod;
        this.textGPay = textGPay;
        this.textViewCardNumber = textViewCardNumber;
        this.textViewExpirationDate = textViewExpirationDate;
        this.textViewNewPaymentMethod = textViewNewPaymentMethod;
        this.viewCreditCardFirstDivider = viewCreditCardFirstDivider;
    }

    /**
     * Abstract, so a concrete subclass supplies the storing and any view refresh; this class only
     * keeps the field that the getter reads.
     */
    public abstract void setIsCC(boolean value);

    public boolean getIsCC() {
        return isCC;
    }

    public abstract void setIsDetailsVisible(boolean value);

    public boolean getIsDetailsVisible() {
        return isDetailsVisible;
    }

    public abstract void setPreviousMonth(@Nullable String value);

    @Nullable
    public String getPreviousMonth() {
        return previousMonth;
    }

    public abstract void setPreviousBalance(@Nullable String value);

    @Nullable
    public String getPreviousBalance() {
        return previousBalance;
    }

    public abstract void setCurrentBalance(@Nullable String value);

    /**
     * Returns the string value in currentBalanceValue, not the TwoTextViewRow in the
     * currentBalance field; read the row through that field.
     */
    @Nullable
    public String getCurrentBalance() {
        return currentBalanceValue;
    }

    public abstract void setCustomAmount(@Nullable String value);

    @Nullable
    public String getCustomAmount() {
        return customAmount;
    }

    public abstract void setMonth(@Nullable String value);

    @Nullable
    public String getMonth() {
        return month;
    }

    public abstract void setIsPaymentEmpty(boolean value);

    /**
     * The primitive return means an unset flag looks the same as one explicitly set to false.
     */
    public boolean getIsPaymentEmpty() {
        return isPaymentEmpty;
    }

    public abstract void setNickName(@Nullable String value);

    @Nullable
    public String getNickName() {
        return nickName;
    }

    public abstract void setLastDigits(@Nullable String value);

    @Nullable
    public String getLastDigits() {
        return lastDigits;
    }

    public abstract void setCanPayUsingGPay(boolean value);

    public boolean getCanPayUsingGPay() {
        return canPayUsingGPay;
    }

    /**
     * Same as the four-argument form, using the default DataBindingComponent.
     */
    @NonNull
    public static FragmentBillPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBillPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout params, and a null root supplies none.
        return (FragmentBillPaymentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_bill_payment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBillPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent and no attachment, so the caller places getRoot() into
        // a container.
        return (FragmentBillPaymentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_bill_payment, null, false, component);
    }

    public static FragmentBillPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBillPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from fragment_bill_payment, and the cast expects the
        // binding built for that layout.
        return (FragmentBillPaymentBinding)bind(component, view, R.layout.fragment_bill_payment);
    }
}
