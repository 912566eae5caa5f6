/*
 * Pushes the thirteen payment-plan values into the views of fragment_payment_plan. Each setter
 * stores its value and ORs one bit into mDirtyFlags. Bit 0x2000 means "rebind everything" and is
 * set by invalidateAll. executeBindings takes a snapshot of the flags and rewrites only the views
 * whose bit is set. Ten strings become view text, and the three booleans choose VISIBLE or GONE
 * for the choose-plan text and the two payment roots. The monthly root needs both its boolean
 * values.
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
 * Binds packagename, session, date, price, subtotal, tax, total, fullpaymentamount,
 * shouldShowChoosePlanText, shouldShowChoosePlandetails, monthlypaymentplan, monthlypayment,
 * monthlypaymentamount into the views of fragment_payment_plan.
 */
public class FragmentPaymentPlanBindingImpl extends FragmentPaymentPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only buttonNext is found by id, in slot 14. Slots 1 to 13 hold the views that carry
        // binding expressions, which mapBindings places by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonNext, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private fields keep views that show bound text or visibility but have no id field in the
     * parent class.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;

    public FragmentPaymentPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, the 13 expression views and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: buttonNext from 14, fullPaymentRoot
        // from 9, memberPrice from 4, monthlyPaymentRoot from 11, packageName from 1 and sessions
        // from 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Every view with an expression has its mapping tag cleared: inherited views through the
        // parent fields, private ones right after they are stored.
        this.packageName.setTag(null);
        this.sessions.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.memberPrice.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.fullPaymentRoot.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.monthlyPaymentRoot.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        // Registers this binding on the root so that bind on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2000 is flag 13, the rebind-everything bit. Every test in executeBindings includes
            // it, so one full pass rewrites all thirteen bound views.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes each numeric id to one setter, and any other id returns false. A value of the
        // wrong type throws on the cast, and a null for one of the three boolean ids fails when it
        // is unboxed.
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
        else if (53 == variableId) {
            setShouldShowChoosePlanText((boolean) variable);
        }
        else if (103 == variableId) {
            setShouldShowChoosePlandetails((boolean) variable);
        }
        else if (76 == variableId) {
            setMonthlypaymentplan((boolean) variable);
        }
        else if (35 == variableId) {
            setMonthlypayment((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setMonthlypaymentamount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPackagename(@Nullable java.lang.String Packagename) {
        // Stores the value, sets bit 0x1 under the lock, notifies listeners of property 158 and
        // schedules a rebind. Several setter calls before a pass OR their bits together, so one
        // pass applies them all.
        this.mPackagename = Packagename;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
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
            // Bit 0x20 appears only in the 0x2020 test, so the next pass rewrites only
            // mboundView6.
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
    public void setShouldShowChoosePlanText(boolean ShouldShowChoosePlanText) {
        this.mShouldShowChoosePlanText = ShouldShowChoosePlanText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setShouldShowChoosePlandetails(boolean ShouldShowChoosePlandetails) {
        this.mShouldShowChoosePlandetails = ShouldShowChoosePlandetails;
        synchronized(this) {
            // Bit 0x200 appears in both the 0x2200 and the 0x2600 tests, so both payment roots
            // refresh.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setMonthlypaymentplan(boolean Monthlypaymentplan) {
        this.mMonthlypaymentplan = Monthlypaymentplan;
        synchronized(this) {
            // Bit 0x400 appears only in the 0x2600 test, so the next pass re-evaluates only the
            // monthly root.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setMonthlypayment(@Nullable java.lang.String Monthlypayment) {
        this.mMonthlypayment = Monthlypayment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setMonthlypaymentamount(@Nullable java.lang.String Monthlypaymentamount) {
        this.mMonthlypaymentamount = Monthlypaymentamount;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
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
            // Snapshots and zeroes the flags in one locked step. A setter that runs during the
            // pass then sets a bit for the following pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value set in between is shown now, and
        // its bit also triggers one more pass with the same value.
        java.lang.String packagename = mPackagename;
        java.lang.String session = mSession;
        java.lang.String date = mDate;
        java.lang.String price = mPrice;
        java.lang.String subtotal = mSubtotal;
        java.lang.String tax = mTax;
        java.lang.String total = mTotal;
        java.lang.String fullpaymentamount = mFullpaymentamount;
        boolean shouldShowChoosePlanText = mShouldShowChoosePlanText;
        boolean shouldShowChoosePlandetails = mShouldShowChoosePlandetails;
        boolean monthlypaymentplan = mMonthlypaymentplan;
        java.lang.String monthlypayment = mMonthlypayment;
        java.lang.String monthlypaymentamount = mMonthlypaymentamount;

        // Each test pairs one value's bit with 0x2000. For example, after setTax alone dirtyFlags
        // is 0x20, only the 0x2020 test passes, and only mboundView6 is rewritten.
        if ((dirtyFlags & 0x2001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageName, packagename);
        }

        if ((dirtyFlags & 0x2002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessions, session);
        }

        if ((dirtyFlags & 0x2004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, date);
        }

        if ((dirtyFlags & 0x2008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberPrice, price);
        }

        if ((dirtyFlags & 0x2010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, subtotal);
        }

        if ((dirtyFlags & 0x2020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tax);
        }

        if ((dirtyFlags & 0x2040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, total);
        }

        if ((dirtyFlags & 0x2080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, fullpaymentamount);
        }

        if ((dirtyFlags & 0x2100L) != 0) {
            // GONE rather than INVISIBLE, so the hidden text takes no space in the layout.
            this.mboundView8.setVisibility((shouldShowChoosePlanText) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x2200L) != 0) {
            this.fullPaymentRoot.setVisibility((shouldShowChoosePlandetails) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // The mask 0x2600 covers both inputs. With details true and plan false the root is GONE,
        // and a change to either value re-evaluates it.
        if ((dirtyFlags & 0x2600L) != 0) {
            this.monthlyPaymentRoot.setVisibility((shouldShowChoosePlandetails && monthlypaymentplan) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x2800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, monthlypayment);
        }

        // 0x3000 pairs the last value bit, 0x1000, with the rebind-everything bit.
        if ((dirtyFlags & 0x3000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, monthlypaymentamount);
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
        flag 8 (0x100L): shouldShowChoosePlanText
        flag 9 (0x200L): shouldShowChoosePlandetails
        flag 10 (0x400L): monthlypaymentplan
        flag 11 (0x800L): monthlypayment
        flag 12 (0x1000L): monthlypaymentamount
        flag 13 (0x2000L): null
    flag mapping end*/
}
