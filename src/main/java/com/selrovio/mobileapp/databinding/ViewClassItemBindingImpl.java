/*
 * Renders one class row from three inputs, each with its own dirty bit: 0x1 for group, 0x2 for
 * firstLine, 0x4 for isLocationVisible, and 0x8 for a full invalidate. Setters and setVariable set
 * a bit under the lock and request a rebind. executeBindings then copies the three fields and
 * rewrites only the views whose mask meets a set bit. Two inputs drive the location text view: the
 * group sets its text and the flag sets its visibility.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Writes the 3 variables into view_class_item. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class ViewClassItemBindingImpl extends ViewClassItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found by its tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView startTimeText;
    @NonNull
    private final android.widget.TextView firstLineText;
    @NonNull
    private final android.widget.TextView locationText;

    public ViewClassItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged slots: 0 is the root, 1 the class name, 2 the start time, 3 the status line
        // and 4 the location.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewClassItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewClassName.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[2];
        this.startTimeText.setTag(null);
        this.firstLineText = (android.widget.TextView) bindings[3];
        this.firstLineText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[4];
        this.locationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet all three masks in executeBindings contain it, so a full
                // invalidate reruns every block.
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
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false.
        if (115 == variableId) {
            setGroup((com.selrovio.mobileapp.data.response.GroupEx) variable);
        }
        else if (38 == variableId) {
            setFirstLine((java.lang.String) variable);
        }
        else if (138 == variableId) {
            setIsLocationVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.selrovio.mobileapp.data.response.GroupEx Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setFirstLine(@Nullable java.lang.String FirstLine) {
        this.mFirstLine = FirstLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setIsLocationVisible(boolean IsLocationVisible) {
        this.mIsLocationVisible = IsLocationVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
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
            // Because the flags are taken and cleared inside the lock, a setter racing with this
            // pass sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.response.GroupEx group = mGroup;
        java.lang.String firstLine = mFirstLine;
        // The fields are read after the lock is released, so a value set mid-pass may be written
        // now and again on the next pass.
        boolean isLocationVisible = mIsLocationVisible;

        // Runs for group changes and full invalidates. For example, setGroup alone leaves 0x1: 0x1
        // & 0x9 = 1, while 0x1 & 0xa and 0x1 & 0xc are 0, so only these three texts are rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewClassName, group != null ? group.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, group != null ? group.getStartTime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, group != null ? group.getLocationName() : null);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLineText, firstLine);
            // Text and visibility are set together. A null status line clears the text and removes
            // the view from layout, while an empty string stays visible.
            this.firstLineText.setVisibility(firstLine != null ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Separate from the group block: hiding the location keeps its text, and a new group
            // updates the text without changing visibility.
            this.locationText.setVisibility(isLocationVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): firstLine
        flag 2 (0x4L): isLocationVisible
        flag 3 (0x8L): null
    flag mapping end*/
}
