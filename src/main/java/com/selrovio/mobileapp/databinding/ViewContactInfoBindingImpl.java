/*
 * Binds two nullable strings, a title and a value, onto a row of two text views inside a
 * relative-layout container. Each setter stores its string, sets one bit in a shared dirty mask
 * under the object's lock and requests a rebind. executeBindings later copies and clears that
 * mask, then touches only the views whose bits are set. A null value hides the whole container, so
 * a title without a value never shows. invalidateAll, called from the constructor, sets a bit that
 * every view mask includes, so the first pass writes all views.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewContactInfoBindingImpl extends ViewContactInfoBinding  {

    /**
     * Both static tables are null because this layout has no included layouts and no views found
     * by id alone; all three views are found through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings fills a three-slot array: slot 0 is the container, slot 1 the title and slot 2
     * the value, matching the casts in the private constructor.
     */
    public ViewContactInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewContactInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags only served to locate the views in mapBindings, so they are cleared once the
        // references are held.
        this.relativeLayoutContainer.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewValue.setTag(null);
        setRootTag(root);
        // Without this first invalidation the views would keep their layout text until a setter
        // ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 appears in both masks used by executeBindings (0x6 and 0x5), so this one
                // bit refreshes all three views.
                mDirtyFlags = 0x4L;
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

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare; the cast throws if the object is not a String.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setInfoTitle((String) variable);
        }
        else if (92 == variableId) {
            setInfoValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoTitle(@Nullable String InfoTitle) {
        this.mInfoTitle = InfoTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 95 are told before the rebind is scheduled; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setInfoValue(@Nullable String InfoValue) {
        this.mInfoValue = InfoValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked case: setInfoValue(null) leaves the mask at 0x2. Since 0x2 & 0x6 is non-zero, the
     * container goes GONE and the value text is cleared; since 0x2 & 0x5 is zero, the title text
     * is left as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // sets fresh bits that survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTitle = mInfoTitle;
        java.lang.String infoValue = mInfoValue;
        boolean androidDatabindingVariablesequalitylocalinfoValueNull = (infoValue) == (null);
        int androidDatabindingVariablesInfoValueViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidDatabindingVariablesequalitylocalinfoValueNull) {
                    dirtyFlags |= 0x10L;
                }  else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the whole row is hidden when there is no value
            androidDatabindingVariablesInfoValueViewGONEViewVISIBLE = ((androidDatabindingVariablesequalitylocalinfoValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.relativeLayoutContainer.setVisibility(androidDatabindingVariablesInfoValueViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textViewValue, infoValue);
        }
        // Only the title bit 0x1 or the full-refresh bit 0x4 rewrites the title; a value change
        // alone never does.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, infoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoTitle
        flag 1 (0x2L): infoValue
        flag 2 (0x4L): null
        flag 3 (0x8L): infoValue != null
        flag 4 (0x10L): infoValue == null
      flag mapping end*/
}
