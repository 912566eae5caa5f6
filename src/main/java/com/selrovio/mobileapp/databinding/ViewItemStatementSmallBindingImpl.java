/*
 * Keeps four text views of a small statement row in step with four nullable string variables. Each
 * setter stores its string, sets one bit in a shared dirty mask under the object's lock, announces
 * the change and asks for a rebind. executeBindings later takes and clears that mask and rewrites
 * only the text views whose own bit, or the whole-refresh bit, is set. The constructor ends with
 * invalidateAll so that the first pass writes all four views.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewItemStatementSmallBindingImpl extends ViewItemStatementSmallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1 bottomRight, 0x2 upperLeft, 0x4 bottomLeft, 0x8 upperRight, 0x10 everything
    private long mDirtyFlags = -1L;

    public ViewItemStatementSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a five-slot array: slot 0 is the root
        // layout and slots 1 to 4 are the text views, found by their binding tags because no id
        // table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ViewItemStatementSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The parent constructor takes the four text views in its own order, so slots 3, 4, 1 and
        // 2 are passed in that order; each index must stay paired with its parameter or text lands
        // in the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; setRootTag then ties this
        // binding to the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.textViewBottomLeft.setTag(null);
        this.textViewBottomRight.setTag(null);
        this.textViewUpperLeft.setTag(null);
        this.textViewUpperRight.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first executeBindings writes all four texts even if
        // no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any single bits already set, which loses nothing
            // because 0x10 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any setter call until executeBindings clears the
            // mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id, using the same ids each setter passes to
        // notifyPropertyChanged; an unknown id returns false and changes nothing, and a non-String
        // value fails the cast with a ClassCastException.
        boolean variableSet = true;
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
        this.bottomRight = BottomRight;
        // The lock guards only the mask; the string is written before it, and the notification and
        // rebind request run outside it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setUpperLeft(@Nullable String UpperLeft) {
        this.upperLeft = UpperLeft;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setBottomLeft(@Nullable String BottomLeft) {
        this.bottomLeft = BottomLeft;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setUpperRight(@Nullable String UpperRight) {
        this.upperRight = UpperRight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass sets its bit again in the fresh mask and gets another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String BottomRight = this.bottomRight;
        java.lang.String UpperLeft = this.upperLeft;
        java.lang.String BottomLeft = this.bottomLeft;
        java.lang.String UpperRight = this.upperRight;

        // Mask 0x14 is bottomLeft (0x4) plus everything (0x10). After only setBottomLeft,
        // dirtyFlags is 0x4: this test passes, while 0x4 & 0x11, 0x4 & 0x12 and 0x4 & 0x18 are all
        // zero, so the other three views keep their text.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.textViewBottomLeft, BottomLeft);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.textViewBottomRight, BottomRight);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.textViewUpperLeft, UpperLeft);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.textViewUpperRight, UpperRight);
        }
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and there is
        // never a field change to handle.
        return false;
    }
}
