/*
 * Writes three of the four corner strings into text views of a balance-activity row. The setters
 * for bottomRight, upperLeft and bottomLeft each set their own dirty bit (0x1, 0x2, 0x4) under the
 * lock, notify listeners and request a rebind. executeBindings copies and clears the mask, then
 * rewrites only the text views whose bit is set. invalidateAll sets 0x10, a bit shared by all
 * three view masks, which is how the constructor forces the first full pass.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovio.mobileapp.R;

public class ViewItemBalanceActivityBindingImpl extends ViewItemBalanceActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The chevron and the item layout have no binding expressions, so they are found by
        // resource id and placed in slots 4 and 5, after the root and the three tagged text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemBalanceActivity, 4);
        sViewsWithIds.put(R.id.dropdownChevron, 5);
    }
    /**
     * Slot 0 holds the root layout; it is kept private because no public field covers it, and its
     * tag is cleared along with the others.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public ViewItemBalanceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: 0 root, 1 bottom-left, 2 upper-left, 3 bottom-right, 4 item layout, 5
        // chevron.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemBalanceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewBottomLeft.setTag(null);
        this.textViewBottomRight.setTag(null);
        this.textViewUpperLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids map to setters; an unknown id returns false and leaves state untouched, and
        // a non-String object makes the cast throw.
        if (46 == variableId) {
            setBottomRight((String) variable);
        }
        else if (91 == variableId) {
            setUpperLeft((String) variable);
        }
        else if (66 == variableId) {
            setBottomLeft((String) variable);
        }
        else if (102 == variableId) {
            setUpperRight((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomRight(@Nullable String BottomRight) {
        this.mBottomRight = BottomRight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setUpperLeft(@Nullable String UpperLeft) {
        this.mUpperLeft = UpperLeft;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setBottomLeft(@Nullable String BottomLeft) {
        this.mBottomLeft = BottomLeft;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    // upperRight is not bound to any view, so no rebind is requested
    @Override
    public void setUpperRight(@Nullable String UpperRight) {
        // A later rebind triggered by another setter still leaves no trace of this value on
        // screen, since executeBindings never reads it.
        this.mUpperRight = UpperRight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked case: setBottomLeft("x") then setUpperLeft("y") before the pass gives mask 0x6. Both
     * 0x6 & 0x14 and 0x6 & 0x12 are non-zero, while 0x6 & 0x11 is zero, so the bottom-right text
     * is left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask inside the lock lets a setter that runs mid-pass queue its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bottomRight = mBottomRight;
        java.lang.String upperLeft = mUpperLeft;
        java.lang.String bottomLeft = mBottomLeft;

        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textViewBottomLeft, bottomLeft);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textViewBottomRight, bottomRight);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textViewUpperLeft, upperLeft);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomRight
        flag 1 (0x2L): upperLeft
        flag 2 (0x4L): bottomLeft
        flag 4 (0x10L): null
      flag mapping end*/
}
