/*
 * Implements the barcode binding. It maps ten views out of the inflated hierarchy, stores the
 * name, email and access-code values through its setters, and applies them to the views on the
 * next rebind pass. Each setter writes its field, sets one bit in mDirtyFlags, notifies that
 * property id and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views whose masks those bits hit. Bit 0x1 is the name, 0x2 the email, 0x4 the
 * access-code flag, and 0x8 a full refresh from invalidateAll.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class FragmentBarcodeBindingImpl extends FragmentBarcodeBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only four views are found by id, and they fill slots 6 to 9. Slots 1 to 5 hold the views
        // driven by expressions, which the library finds through their binding tags, and slot 0
        // holds the root, giving ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.viewHole, 7);
        sViewsWithIds.put(R.id.imageViewUser, 8);
        sViewsWithIds.put(R.id.relativeLayoutBarcodeContainer, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Clears the binding tags on the tag-located views and the root once their references are
        // held.
        this.barcodeNumber.setTag(null);
        this.imageViewBarcode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewBarcodeNoCode.setTag(null);
        this.textViewBarcodeOwnerEmail.setTag(null);
        this.textViewBarcodeOwnerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x8 so the first pass writes every bound view even though no setter has
                // run. 0x8 hits all three masks: 0xc, 0xa and 0x9.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter. An unknown id returns false so the caller can tell
        // the variable does not belong here. For id 58, a null variable throws
        // NullPointerException when it is unboxed to boolean.
        if (159 == variableId) {
            setFullName((String) variable);
        }
        else if (64 == variableId) {
            setEmail((String) variable);
        }
        else if (58 == variableId) {
            setHasAccessCode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullName(@Nullable String Name) {
        this.fullName = Name;
        synchronized(this) {
            // Raises only bit 0x1, so the next pass refreshes only the name text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable String Email) {
        this.email = Email;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setHasAccessCode(boolean HasAccessCode) {
        this.hasAccessCode = HasAccessCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Later reads use the snapshot, so a setter that runs during this pass sets a fresh bit
        // and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fullName = this.fullName;
        java.lang.String email = this.email;
        boolean hasAccessCode = this.hasAccessCode;
        int hasAccessCodeViewVISIBLETextViewBarcodeNoCodeVISIBLE = 0;
        int hasAccessCodeViewVISIBLETextViewBarcodeNoCodeVISIBLE1 = 0;

        // Mask 0xc is the access-code bit or a full refresh, and either one recomputes both
        // visibility values.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(hasAccessCode) {
                        // These bits change only the local copy and record which branch was taken.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read hasAccessCode ? View.INVISIBLE : View.VISIBLE
                hasAccessCodeViewVISIBLETextViewBarcodeNoCodeVISIBLE = ((hasAccessCode) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read hasAccessCode ? View.VISIBLE : View.INVISIBLE
                hasAccessCodeViewVISIBLETextViewBarcodeNoCodeVISIBLE1 = ((hasAccessCode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // When hasAccessCode is true, the barcode number and image are shown and the no-code text
        // is hidden; false does the reverse. INVISIBLE keeps each view's space, so the layout does
        // not shift.
        if ((dirtyFlags & 0xcL) != 0) {

            this.barcodeNumber.setVisibility(hasAccessCodeViewVISIBLETextViewBarcodeNoCodeVISIBLE1);
            this.imageViewBarcode.setVisibility(hasAccessCodeViewVISIBLETextViewBarcodeNoCodeVISIBLE1);
            this.textViewBarcodeNoCode.setVisibility(hasAccessCodeViewVISIBLETextViewBarcodeNoCodeVISIBLE);
        }
        // Example: after only setEmail the flags are 0x2. 0x2 & 0xa is nonzero, so the email text
        // is set, while 0x2 & 0xc and 0x2 & 0x9 are zero and those views are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewBarcodeOwnerEmail, email);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewBarcodeOwnerName, fullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
