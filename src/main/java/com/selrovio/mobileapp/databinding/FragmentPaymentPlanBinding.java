/*
 * Declares the binding type for the payment plan layout. It exposes six views with ids and
 * thirteen @Bindable values: eight display strings, three visibility flags and two monthly
 * strings. Each setter is abstract and is implemented by the subclass, which stores the value,
 * marks a dirty bit and schedules a rebind, so the views change on the next pass rather than
 * during the call. Each getter returns the stored field, not what a view currently shows. The
 * static inflate and bind overloads resolve through R.layout.fragment_payment_plan, using the
 * default component when none is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the payment-plan choice for a package: its summary, the full and monthly payment options
 * and the next button.
 */
public abstract class FragmentPaymentPlanBinding extends ViewDataBinding {

    /**
     * Fields for views the layout gives ids. Each is set once in the constructor from the slot the
     * subclass maps.
     */
    @NonNull
    public final Button buttonNext;
    @NonNull
    public final RelativeLayout fullPaymentRoot;
    @NonNull
    public final TextView memberPrice;
    @NonNull
    public final RelativeLayout monthlyPaymentRoot;
    @NonNull
    public final TextView packageName;
    @NonNull
    public final TextView sessions;

    /**
     * Holds whatever was last passed to setPackagename, or null before any call. The subclass
     * reads it on each rebind.
     */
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

    /**
     * Boolean values start false, and the subclass turns false into GONE for the view each one
     * controls.
     */
    @Bindable
    protected boolean mShouldShowChoosePlanText;

    /**
     * Controls the full payment root on its own, and the monthly root together with
     * monthlypaymentplan.
     */
    @Bindable
    protected boolean mShouldShowChoosePlandetails;

    /**
     * Shows the monthly option only when shouldShowChoosePlandetails is also true.
     */
    @Bindable
    protected boolean mMonthlypaymentplan;

    @Bindable
    protected String mMonthlypayment;

    @Bindable
    protected String mMonthlypaymentamount;

    /**
     * Stores the six views in the order the subclass passes them, after handing the watched-field
     * count up.
     */
    protected FragmentPaymentPlanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonNext
        , RelativeLayout fullPaymentRoot
        , TextView memberPrice
        , RelativeLayout monthlyPaymentRoot
        , TextView packageName
        , TextView sessions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.fullPaymentRoot = fullPaymentRoot;
        this.memberPrice = memberPrice;
        this.monthlyPaymentRoot = monthlyPaymentRoot;
        this.packageName = packageName;
        this.sessions = sessions;
    }

    /**
     * The subclass stores the value, sets bit 0x1 and schedules a rebind; the view text changes on
     * the next pass.
     */
    public abstract void setPackagename(@Nullable String packagename);

    @Nullable
    public String getPackagename() {
        // Returns the stored string, not the text currently in the view.
        return mPackagename;
    }

    public abstract void setSession(@Nullable String session);

    @Nullable
    public String getSession() {
        return mSession;
    }

    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    public abstract void setPrice(@Nullable String price);

    @Nullable
    public String getPrice() {
        return mPrice;
    }

    public abstract void setSubtotal(@Nullable String subtotal);

    @Nullable
    public String getSubtotal() {
        return mSubtotal;
    }

    public abstract void setTax(@Nullable String tax);

    @Nullable
    public String getTax() {
        return mTax;
    }

    public abstract void setTotal(@Nullable String total);

    @Nullable
    public String getTotal() {
        return mTotal;
    }

    public abstract void setFullpaymentamount(@Nullable String fullpaymentamount);

    @Nullable
    public String getFullpaymentamount() {
        return mFullpaymentamount;
    }

    /**
     * Takes a primitive, so this value cannot be null; the default before any call is false.
     */
    public abstract void setShouldShowChoosePlanText(boolean shouldShowChoosePlanText);

    public boolean getShouldShowChoosePlanText() {
        return mShouldShowChoosePlanText;
    }

    public abstract void setShouldShowChoosePlandetails(boolean shouldShowChoosePlandetails);

    public boolean getShouldShowChoosePlandetails() {
        return mShouldShowChoosePlandetails;
    }

    /**
     * Changing this alone re-evaluates the monthly root's visibility on the next pass.
     */
    public abstract void setMonthlypaymentplan(boolean monthlypaymentplan);

    public boolean getMonthlypaymentplan() {
        return mMonthlypaymentplan;
    }

    public abstract void setMonthlypayment(@Nullable String monthlypayment);

    @Nullable
    public String getMonthlypayment() {
        return mMonthlypayment;
    }

    public abstract void setMonthlypaymentamount(@Nullable String monthlypaymentamount);

    @Nullable
    public String getMonthlypaymentamount() {
        return mMonthlypaymentamount;
    }

    @NonNull
    public static FragmentPaymentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil building the binding class for this layout id.
        return (FragmentPaymentPlanBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_payment_plan, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Detached inflate: the parent is null and attachToRoot is false.
        return (FragmentPaymentPlanBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_payment_plan, null, false, component);
    }

    public static FragmentPaymentPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaymentPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Needs a view inflated from fragment_payment_plan, since the lookup is keyed on that
        // layout id.
        return (FragmentPaymentPlanBinding) bind(component, view, R.layout.fragment_payment_plan);
    }
}
