/*
 * Concrete binding for the month activity card, with four view slots: the card root, the date
 * text, the chevron, and the RecyclerView, which is found by id. setDate and setIsExpanded each
 * set their own dirty bit and request a rebind, and invalidateAll sets 0x10. executeBindings
 * clears the bits under the lock and then tests separate masks. Chevron rotation is rewritten only
 * when isExpanded or invalidate is dirty, and the date text only when date or invalidate is dirty.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

public class ViewItemMonthActivityBindingImpl extends ViewItemMonthActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is located by id into slot 3; the other slots come from view tags.
        sViewsWithIds.put(R.id.expandedActivities, 3);
    }
    @NonNull
    private final android.widget.TextView dateText;

    public ViewItemMonthActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 card, 1 date text, 2 chevron, 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemMonthActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.dropdownChevron.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.monthActivityCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit; it belongs to both masks tested in executeBindings,
                // so it refreshes everything.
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
        // The ids 89, 157, 178 and 25 map to the four setters. Casting a null value to boolean
        // throws NullPointerException during unboxing, while a null date is accepted.
        if (89 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (157 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (178 == variableId) {
            setIsInit((boolean) variable);
        }
        else if (25 == variableId) {
            setIsExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.date = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.isEmpty = IsEmpty;
    }
    @Override
    public void setIsInit(boolean IsInit) {
        this.isInit = IsInit;
    }
    @Override
    public void setIsExpanded(boolean IsExpanded) {
        this.isExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = this.date;
        // Both values are read once into locals, so one pass sees a consistent pair.
        boolean isExpanded = this.isExpanded;
        float dropdownChevronRotationIsExpanded0f = 0f;

        // Mask 0x18 combines isExpanded (0x8) and invalidate (0x10). Example: isExpanded true
        // gives a rotation of 180f, which flips the chevron; false gives 0f.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (isExpanded ? 180f : 0f)
                dropdownChevronRotationIsExpanded0f = ((isExpanded) ? (180f) : (0f));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // setRotation is called only when the build SDK level is at least 11, the API level at
            // which View.setRotation exists.
            if(getBuildSdkInt() >= 11) {
                this.dropdownChevron.setRotation(dropdownChevronRotationIsExpanded0f);
            }
        }
        // Mask 0x11 combines date (0x1) and invalidate (0x10), so toggling isExpanded alone leaves
        // the date text untouched.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 3 (0x8L): isExpanded
        flag 4 (0x10L): null
        flag 5 (0x20L): (isExpanded ? 180f : 0f)
        flag 6 (0x40L): (isExpanded ? 180f : 0f)
    flag mapping end*/
}
