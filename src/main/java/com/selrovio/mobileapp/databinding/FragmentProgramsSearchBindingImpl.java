/*
 * Keeps three search strings in step with their text views through a dirty-flag bitmask guarded by
 * synchronized(this). A setter stores its value, sets its bit, notifies property observers and
 * asks for a rebind. Later, executeBindings copies and clears the mask in one locked step and
 * tests the copy against one mask per view. Bit 3 means a full refresh and appears in every mask.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 3 variables into fragment_programs_search. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class FragmentProgramsSearchBindingImpl extends FragmentProgramsSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the three text views that carry expressions, so the results line and
        // the list take slots 4 and 5.
        sViewsWithIds.put(R.id.textViewSearchResults, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView categoryText;

    public FragmentProgramsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProgramsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The base class has no field for this text view, so only this class keeps it, from slot
        // 1.
        this.categoryText = (android.widget.TextView) bindings[1];
        this.categoryText.setTag(null);
        this.textViewCriteria.setTag(null);
        this.textViewLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, which appears in all three masks of executeBindings (0x9, 0xa,
                // 0xc), so a full invalidation rewrites every text view.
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
        // These are the same ids each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value that is not a String throws
        // ClassCastException at the cast.
        if (174 == variableId) {
            setCategory((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setCriteria((java.lang.String) variable);
        }
        else if (168 == variableId) {
            setLocation((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable java.lang.String Category) {
        // The field is written before the bit is set under the lock, so any pass that sees the bit
        // also sees the new value.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding under that property id; the rebind is then
        // scheduled, not run inline.
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setCriteria(@Nullable java.lang.String Criteria) {
        this.mCriteria = Criteria;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLocation(@Nullable java.lang.String Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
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
        // The fields are read after the mask is cleared. A setter that runs in the meantime sets
        // its bit again and asks for another pass, so no value is lost.
        java.lang.String category = mCategory;
        java.lang.String criteria = mCriteria;
        java.lang.String location = mLocation;

        // Example: after only setCriteria, the mask is 0x2. 0x2 & 0x9 is 0, 0x2 & 0xa is 2 and 0x2
        // & 0xc is 0, so only textViewCriteria is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null category is passed through as it is, and the adapter leaves the view alone
            // when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, category);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCriteria, criteria);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLocation, location);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): criteria
        flag 2 (0x4L): location
        flag 3 (0x8L): null
    flag mapping end*/
}
