/*
 * Writes the four checkout values into three text views of fragment_checkout. Each setter stores
 * its value, sets its own bit in mDirtyFlags, notifies listeners with the same id that setVariable
 * matches, and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views whose masks share a bit. invalidateAll sets 0x10, which every mask
 * includes, so the first pass after construction writes every view.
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
 * Binds packagePayment, checkout, itemsCount, isPaidByPackage into the views of fragment_checkout.
 */
public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 14 hold the views reached by id. Slots 0 to 3 are the root and the three text
        // views found by their binding tags, which is why mapBindings is told 15.
        sViewsWithIds.put(R.id.recyclerViewCheckoutItems, 4);
        sViewsWithIds.put(R.id.buttonConfirm, 5);
        sViewsWithIds.put(R.id.slidingLayout, 6);
        sViewsWithIds.put(R.id.relativeLayoutSlidingExpanded, 7);
        sViewsWithIds.put(R.id.linearLayoutItemsContainer, 8);
        sViewsWithIds.put(R.id.sliderLine, 9);
        sViewsWithIds.put(R.id.textViewDetailsStatus, 10);
        sViewsWithIds.put(R.id.imageViewShevron, 11);
        sViewsWithIds.put(R.id.linearLayoutCostContainer, 12);
        sViewsWithIds.put(R.id.secretView, 13);
        sViewsWithIds.put(R.id.expandableRecyclerViewCheckoutItems, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Only the root and the three bound text views are kept here; the remaining slots went to
        // the base constructor above.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them: pending single-variable bits are dropped,
            // but 0x10 alone still matches all four masks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are checked in turn, and an unknown id returns false. The int and boolean casts
        // unbox, so a null or wrongly typed value throws instead of being ignored.
        if (114 == variableId) {
            setPackagePayment((java.lang.String) variable);
        }
        else if (151 == variableId) {
            setCheckout((com.selrovio.mobileapp.data.Checkout) variable);
        }
        else if (8 == variableId) {
            setItemsCount((int) variable);
        }
        else if (165 == variableId) {
            setIsPaidByPackage((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPackagePayment(@Nullable java.lang.String PackagePayment) {
        this.mPackagePayment = PackagePayment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told at once, while the views only change when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setCheckout(@Nullable com.selrovio.mobileapp.data.Checkout Checkout) {
        this.mCheckout = Checkout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setItemsCount(int ItemsCount) {
        this.mItemsCount = ItemsCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setIsPaidByPackage(boolean IsPaidByPackage) {
        this.mIsPaidByPackage = IsPaidByPackage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter racing with this pass
        // either lands in this snapshot or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packagePayment = mPackagePayment;
        com.selrovio.mobileapp.data.Checkout checkout = mCheckout;
        int itemsCount = mItemsCount;
        boolean isPaidByPackage = mIsPaidByPackage;

        // Mask 0x11 means packagePayment changed or everything was invalidated. Java string
        // concatenation writes a null packagePayment as the word null after the prefix.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "Paid by package: " + packagePayment);
        }

        // Visibility and text of mboundView1 use different masks. After setIsPaidByPackage(true)
        // alone the flags are 0x8, so 0x8 & 0x18 shows the view while 0x8 & 0x11 is 0 and the old
        // text stays.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setVisibility((isPaidByPackage) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Worked: itemsCount 1 gives "1 item", 0 gives "0 items", 3 gives "3 items"; a
            // negative count is printed as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemsCount == 1 ? "1 item" : itemsCount + " items");
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // A null Checkout writes null to the text view rather than calling getTotal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, checkout != null ? checkout.getTotal() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packagePayment
        flag 1 (0x2L): checkout
        flag 2 (0x4L): itemsCount
        flag 3 (0x8L): isPaidByPackage
        flag 4 (0x10L): null
    flag mapping end*/
}
