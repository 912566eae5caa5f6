/*
 * Drives the package checkout summary from string and boolean values. Most setters store their
 * value, OR a bit of their own (from 0x1 up to 0x8000) into mDirtyFlags under the object's lock,
 * notify listeners and request a rebind. executeBindings then copies and clears the flags under
 * the same lock and updates only the views whose mask shares a bit with that copy. Each mask also
 * carries 0x10000, the bit invalidateAll sets, so the constructor's closing call fills every bound
 * text and visibility on the first pass. One view, monthlyPaymentRoot, depends on two flags at
 * once.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binds the package's name, sessions, dates, prices and payment-plan choice into the checkout
 * summary.
 */
public class FragmentBuyPackageCheckoutBindingImpl extends FragmentBuyPackageCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // executeBindings writes none of these nine views. They sit at slots 16 to 24 of the array
        // that mapBindings returns, and the constructor reads them back from the same slots, so a
        // change here needs a matching cast change.
        sViewsWithIds.put(R.id.linearLayoutSlidingCollapsed, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.fullPayment, 18);
        sViewsWithIds.put(R.id.subTotal, 19);
        sViewsWithIds.put(R.id.tax, 20);
        sViewsWithIds.put(R.id.dividertotal, 21);
        sViewsWithIds.put(R.id.total, 22);
        sViewsWithIds.put(R.id.payment, 23);
        sViewsWithIds.put(R.id.paymentFragment, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBuyPackageCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 to 24, and 24 is the highest slot the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentBuyPackageCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: slot 5
        // comes first and slot 1 twelfth. The 0 is the count of observed local fields, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root and on each of the fifteen views that executeBindings writes.
        // Those fields belong to the superclass and were set by the call above.
        this.mboundView0.setTag(null);
        this.packageName.setTag(null);
        this.sessions.setTag(null);
        this.startandexpirationDate.setTag(null);
        this.memberPrice.setTag(null);
        this.chooseYourPlan.setTag(null);
        this.fullPaymentRoot.setTag(null);
        this.fullPaymentAmount.setTag(null);
        this.monthlyPaymentRoot.setTag(null);
        this.monthlyPayment.setTag(null);
        this.monthsPayment.setTag(null);
        this.subTotalPrice.setTag(null);
        this.taxPrice.setTag(null);
        this.totalPrice.setTag(null);
        this.paymentPlantCountText.setTag(null);
        this.paymentPlantPriceText.setTag(null);
        setRootTag(root);
        // Runs last because the pass it schedules writes into every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x10000. Every mask in executeBindings includes it, so one call
            // rewrites all fifteen bound views.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A setter's bit or the bit from invalidateAll counts as pending until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes each known id to its setter and returns false for any other id, e.g. 158 goes to
        // setPackagename, which also passes 158 to notifyPropertyChanged. String ids accept null.
        // The four boolean ids unbox, so a null value throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        if (158 == variableId) {
            setPackagename((java.lang.String) variable);
        }
        else if (137 == variableId) {
            setSession((java.lang.String) variable);
        }
        else if (89 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setSubtotal((java.lang.String) variable);
        }
        else if (123 == variableId) {
            setTax((java.lang.String) variable);
        }
        else if (147 == variableId) {
            setTotal((java.lang.String) variable);
        }
        else if (156 == variableId) {
            setFullpaymentamount((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setMonthlypayment((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setMonthlypaymentamount((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setShouldShowChoosePlanText((boolean) variable);
        }
        else if (103 == variableId) {
            setShouldShowChoosePlandetails((boolean) variable);
        }
        else if (76 == variableId) {
            setMonthlypaymentplan((boolean) variable);
        }
        else if (86 == variableId) {
            setShouldVisibleTotalAmount((boolean) variable);
        }
        else if (21 == variableId) {
            setPaymentplanamount((java.lang.String) variable);
        }
        else if (177 == variableId) {
            setPaymentplancount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPackagename(@Nullable java.lang.String Packagename) {
        // The field is written before the bit is set, so any pass that sees bit 0x1 reads the new
        // name.
        this.mPackagename = Packagename;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        // The pass is requested rather than run here. Bits from several setters called in a row
        // accumulate, and one executeBindings can handle them together.
        super.requestRebind();
    }

    @Override
    public void setSession(@Nullable java.lang.String Session) {
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setSubtotal(@Nullable java.lang.String Subtotal) {
        this.mSubtotal = Subtotal;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setTax(@Nullable java.lang.String Tax) {
        this.mTax = Tax;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setTotal(@Nullable java.lang.String Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setFullpaymentamount(@Nullable java.lang.String Fullpaymentamount) {
        this.mFullpaymentamount = Fullpaymentamount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setMonthlypayment(@Nullable java.lang.String Monthlypayment) {
        this.mMonthlypayment = Monthlypayment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setMonthlypaymentamount(@Nullable java.lang.String Monthlypaymentamount) {
        this.mMonthlypaymentamount = Monthlypaymentamount;
        synchronized(this) {
            // Bit 0x200 updates monthsPayment; the similarly named monthlyPayment view follows bit
            // 0x100 from setMonthlypayment.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setShouldShowChoosePlanText(boolean ShouldShowChoosePlanText) {
        this.mShouldShowChoosePlanText = ShouldShowChoosePlanText;
        synchronized(this) {
            // Bit 0x400 appears only in mask 0x10400, so it reaches chooseYourPlan's visibility
            // alone.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setShouldShowChoosePlandetails(boolean ShouldShowChoosePlandetails) {
        this.mShouldShowChoosePlandetails = ShouldShowChoosePlandetails;
        synchronized(this) {
            // Bit 0x800 is in two masks, 0x10800 and 0x11800, so a change here redoes both the
            // full payment row and the monthly row.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setMonthlypaymentplan(boolean Monthlypaymentplan) {
        this.mMonthlypaymentplan = Monthlypaymentplan;
        synchronized(this) {
            // Bit 0x1000 appears only in 0x11800. Flipping this flag alone re-evaluates the
            // monthly row and leaves the full payment row as it is.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setShouldVisibleTotalAmount(boolean ShouldVisibleTotalAmount) {
        this.mShouldVisibleTotalAmount = ShouldVisibleTotalAmount;
    }

    @Override
    public void setPaymentplanamount(@Nullable java.lang.String Paymentplanamount) {
        this.mPaymentplanamount = Paymentplanamount;
        synchronized(this) {
            // Bit 0x4000 reaches paymentPlantPriceText through mask 0x14000.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setPaymentplancount(@Nullable java.lang.String Paymentplancount) {
        this.mPaymentplancount = Paymentplancount;
        synchronized(this) {
            // Bit 0x8000 reaches paymentPlantCountText through mask 0x18000.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock: a setter that runs after this sets its bit anew, so a
            // later pass picks it up rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A setter that stores a value from here on
        // also re-marks its bit, so a later pass rewrites that value.
        java.lang.String packagename = mPackagename;
        java.lang.String session = mSession;
        java.lang.String date = mDate;
        java.lang.String price = mPrice;
        java.lang.String subtotal = mSubtotal;
        java.lang.String tax = mTax;
        java.lang.String total = mTotal;
        java.lang.String fullpaymentamount = mFullpaymentamount;
        java.lang.String monthlypayment = mMonthlypayment;
        java.lang.String monthlypaymentamount = mMonthlypaymentamount;
        boolean shouldShowChoosePlanText = mShouldShowChoosePlanText;
        boolean shouldShowChoosePlandetails = mShouldShowChoosePlandetails;
        boolean monthlypaymentplan = mMonthlypaymentplan;
        java.lang.String paymentplanamount = mPaymentplanamount;
        java.lang.String paymentplancount = mPaymentplancount;

        // Each text mask is one setter bit plus 0x10000. Worked case: after only setTax runs,
        // dirtyFlags is 0x20, which matches 0x10020 and no other mask, so taxPrice alone is
        // rewritten.
        if ((dirtyFlags & 0x10001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageName, packagename);
        }

        if ((dirtyFlags & 0x10002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessions, session);
        }

        if ((dirtyFlags & 0x10004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startandexpirationDate, date);
        }

        if ((dirtyFlags & 0x10008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberPrice, price);
        }

        if ((dirtyFlags & 0x10010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTotalPrice, subtotal);
        }

        if ((dirtyFlags & 0x10020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxPrice, tax);
        }

        if ((dirtyFlags & 0x10040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, total);
        }

        if ((dirtyFlags & 0x10080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPaymentAmount, fullpaymentamount);
        }

        if ((dirtyFlags & 0x10100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyPayment, monthlypayment);
        }

        if ((dirtyFlags & 0x10200L) != 0) {
            // monthsPayment shows monthlypaymentamount; monthlypayment goes to monthlyPayment just
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthsPayment, monthlypaymentamount);
        }

        if ((dirtyFlags & 0x10400L) != 0) {
            // GONE rather than INVISIBLE, so a hidden label also gives up its space in the layout.
            // The same holds for the two rows below.
            this.chooseYourPlan.setVisibility((shouldShowChoosePlanText) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x10800L) != 0) {
            this.fullPaymentRoot.setVisibility((shouldShowChoosePlandetails) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x11800L) != 0) {
            // VISIBLE only when both flags are true. Worked case: details true and monthly false
            // give fullPaymentRoot VISIBLE and monthlyPaymentRoot GONE. Details false hides both
            // rows whatever the monthly flag says.
            this.monthlyPaymentRoot.setVisibility((shouldShowChoosePlandetails && monthlypaymentplan) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x18000L) != 0) {
            // Count is written before price, but each depends only on its own bit, so swapping the
            // two blocks changes nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentPlantCountText, paymentplancount);
        }

        if ((dirtyFlags & 0x14000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentPlantPriceText, paymentplanamount);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packagename
        flag 1 (0x2L): session
        flag 2 (0x4L): date
        flag 3 (0x8L): price
        flag 4 (0x10L): subtotal
        flag 5 (0x20L): tax
        flag 6 (0x40L): total
        flag 7 (0x80L): fullpaymentamount
        flag 8 (0x100L): monthlypayment
        flag 9 (0x200L): monthlypaymentamount
        flag 10 (0x400L): shouldShowChoosePlanText
        flag 11 (0x800L): shouldShowChoosePlandetails
        flag 12 (0x1000L): monthlypaymentplan
        flag 13 (0x2000L): shouldVisibleTotalAmount
        flag 14 (0x4000L): paymentplanamount
        flag 15 (0x8000L): paymentplancount
        flag 16 (0x10000L): null
    flag mapping end*/
}
