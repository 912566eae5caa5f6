/*
 * Declares the binding contract for the package checkout layout: bindable properties for the
 * package name, session, date, prices, totals and payment-plan choices, public references to the
 * layout's views, and static factories. Property setters are abstract, and each getter only
 * returns its protected field, so a value shows through a getter only after a subclass setter
 * stores it. The inflate overloads inflate fragment_buy_package_checkout through DataBindingUtil,
 * and the bind overloads attach to an already inflated view. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

abstract public class FragmentBuyPackageCheckoutBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected String mPackagename;
    @Bindable
    protected String mSession;
    @Bindable
    protected String mDate;
    @Bindable
    protected String mPrice;
    @Bindable
    protected String mSubtotal;
    @Bindable
    protected String mTax;
    @Bindable
    protected String mTotal;
    @Bindable
    protected String mFullpaymentamount;
    @Bindable
    protected String mMonthlypayment;
    @Bindable
    protected String mMonthlypaymentamount;
    /**
     * The four boolean properties are primitives, so they read false until a setter stores another
     * value.
     */
    @Bindable
    protected boolean mShouldShowChoosePlanText;
    @Bindable
    protected boolean mShouldShowChoosePlandetails;
    @Bindable
    protected boolean mMonthlypaymentplan;
    @Bindable
    protected boolean mShouldVisibleTotalAmount;
    @Bindable
    protected String mPaymentplanamount;
    @Bindable
    protected String mPaymentplancount;
    /**
     * Each view field is assigned once in the constructor from the inflated layout and never
     * changes afterwards.
     */
    @NonNull
    public final TextView chooseYourPlan;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividertotal;
    @NonNull
    public final TextView fullPayment;
    @NonNull
    public final TextView fullPaymentAmount;
    @NonNull
    public final RelativeLayout fullPaymentRoot;
    @NonNull
    public final LinearLayout linearLayoutSlidingCollapsed;
    @NonNull
    public final TextView memberPrice;
    @NonNull
    public final TextView monthlyPayment;
    @NonNull
    public final RelativeLayout monthlyPaymentRoot;
    @NonNull
    public final TextView monthsPayment;
    @NonNull
    public final TextView packageName;
    @NonNull
    public final TextView payment;
    @NonNull
    public final FrameLayout paymentFragment;
    @NonNull
    public final TextView paymentPlantCountText;
    @NonNull
    public final TextView paymentPlantPriceText;
    @NonNull
    public final TextView sessions;
    @NonNull
    public final TextView startandexpirationDate;
    @NonNull
    public final TextView subTotal;
    @NonNull
    public final TextView subTotalPrice;
    @NonNull
    public final TextView tax;
    @NonNull
    public final TextView taxPrice;
    @NonNull
    public final TextView total;
    @NonNull
    public final TextView totalPrice;
    /**
     * Stores each view in the order the subclass passes them; _localFieldCount tells the base
     * class how many observable fields this binding watches.
     */
    protected FragmentBuyPackageCheckoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView chooseYourPlan, View divider, View dividertotal, TextView fullPayment, TextView fullPaymentAmount, RelativeLayout fullPaymentRoot, LinearLayout linearLayoutSlidingCollapsed, TextView memberPrice, TextView monthlyPayment, RelativeLayout monthlyPaymentRoot, TextView monthsPayment, TextView packageName, TextView payment, FrameLayout paymentFragment, TextView paymentPlantCountText, TextView paymentPlantPriceText, TextView sessions, TextView startandexpirationDate, TextView subTotal, TextView subTotalPrice, TextView tax, TextView taxPrice, TextView total, TextView totalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseYourPlan = chooseYourPlan;
        this.divider = divider;
        this.dividertotal = dividertotal;
        this.fullPayment = fullPayment;
        this.fullPaymentAmount = fullPaymentAmount;
        this.fullPaymentRoot = fullPaymentRoot;
        this.linearLayoutSlidingCollapsed = linearLayoutSlidingCollapsed;
        this.memberPrice = memberPrice;
        this.monthlyPayment = monthlyPayment;
        this.monthlyPaymentRoot = monthlyPaymentRoot;
        this.monthsPayment = monthsPayment;
        this.packageName = packageName;
        this.payment = payment;
        this.paymentFragment = paymentFragment;
        this.paymentPlantCountText = paymentPlantCountText;
        this.paymentPlantPriceText = paymentPlantPriceText;
        this.sessions = sessions;
        this.startandexpirationDate = startandexpirationDate;
        this.subTotal = subTotal;
        this.subTotalPrice = subTotalPrice;
        this.tax = tax;
        this.taxPrice = taxPrice;
        this.total = total;
        this.totalPrice = totalPrice;
    }
    /**
     * Setters are abstract, so storing the value and scheduling the view update are left to the
     * subclass.
     */
    public abstract void setPackagename(@Nullable String Packagename);
    /**
     * Returns the stored field directly; it stays null until a setter stores a non-null value.
     */
    @Nullable
    public String getPackagename() {
        return mPackagename;
    }
    public abstract void setSession(@Nullable String Session);
    @Nullable
    public String getSession() {
        return mSession;
    }
    public abstract void setDate(@Nullable String Date);
    @Nullable
    public String getDate() {
        return mDate;
    }
    public abstract void setPrice(@Nullable String Price);
    @Nullable
    public String getPrice() {
        return mPrice;
    }
    public abstract void setSubtotal(@Nullable String Subtotal);
    @Nullable
    public String getSubtotal() {
        return mSubtotal;
    }
    public abstract void setTax(@Nullable String Tax);
    @Nullable
    public String getTax() {
        return mTax;
    }
    public abstract void setTotal(@Nullable String Total);
    @Nullable
    public String getTotal() {
        return mTotal;
    }
    public abstract void setFullpaymentamount(@Nullable String Fullpaymentamount);
    @Nullable
    public String getFullpaymentamount() {
        return mFullpaymentamount;
    }
    public abstract void setMonthlypayment(@Nullable String Monthlypayment);
    @Nullable
    public String getMonthlypayment() {
        return mMonthlypayment;
    }
    public abstract void setMonthlypaymentamount(@Nullable String Monthlypaymentamount);
    @Nullable
    public String getMonthlypaymentamount() {
        return mMonthlypaymentamount;
    }
    public abstract void setShouldShowChoosePlanText(boolean ShouldShowChoosePlanText);
    public boolean getShouldShowChoosePlanText() {
        return mShouldShowChoosePlanText;
    }
    public abstract void setShouldShowChoosePlandetails(boolean ShouldShowChoosePlandetails);
    public boolean getShouldShowChoosePlandetails() {
        return mShouldShowChoosePlandetails;
    }
    public abstract void setMonthlypaymentplan(boolean Monthlypaymentplan);
    public boolean getMonthlypaymentplan() {
        return mMonthlypaymentplan;
    }
    public abstract void setShouldVisibleTotalAmount(boolean ShouldVisibleTotalAmount);
    public boolean getShouldVisibleTotalAmount() {
        return mShouldVisibleTotalAmount;
    }
    public abstract void setPaymentplanamount(@Nullable String Paymentplanamount);
    @Nullable
    public String getPaymentplanamount() {
        return mPaymentplanamount;
    }
    public abstract void setPaymentplancount(@Nullable String Paymentplancount);
    @Nullable
    public String getPaymentplancount() {
        return mPaymentplancount;
    }
    @NonNull
    public static FragmentBuyPackageCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBuyPackageCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the fixed layout resource and casts the result to this type; when not
        // attaching, root still supplies layout params for the inflated view.
        return androidx.databinding.DataBindingUtil.<FragmentBuyPackageCheckoutBinding>inflate(inflater, com.selrovio.mobileapp.R.layout.fragment_buy_package_checkout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBuyPackageCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBuyPackageCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and no attachment, so the inflated root gets no layout params from a
        // parent.
        return androidx.databinding.DataBindingUtil.<FragmentBuyPackageCheckoutBinding>inflate(inflater, com.selrovio.mobileapp.R.layout.fragment_buy_package_checkout, null, false, bindingComponent);
    }
    public static FragmentBuyPackageCheckoutBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBuyPackageCheckoutBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the binder which layout the view came from; the result is cast to
        // this type.
        return (FragmentBuyPackageCheckoutBinding)bind(bindingComponent, view, com.selrovio.mobileapp.R.layout.fragment_buy_package_checkout);
    }
}
