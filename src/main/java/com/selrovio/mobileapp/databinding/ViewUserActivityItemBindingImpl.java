/*
 * Shows one UserActivity as a list row: its two lines and start time go into text views and a
 * cancel view is shown or hidden. setUserActivity stores the object, sets bit 0x1 and asks for a
 * rebind, and invalidateAll sets bit 0x2 instead. executeBindings later takes and clears those
 * bits under the object lock, reads the activity once if either bit is set, and then writes all
 * four views. The card and inner layout have ids but no expressions, so they are found through
 * sViewsWithIds.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.UserActivity;

public class ViewUserActivityItemBindingImpl extends ViewUserActivityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills: the card goes in slot 5
        // and the relative layout in slot 6. Slots 0 to 4 hold the root and the text views that
        // carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.user_activity_layout, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // the change flags
    private long mDirtyFlags = -1;

    public ViewUserActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array to slots 0 through 6, the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewUserActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, then setRootTag links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.textViewAddress.setTag(null);
        this.textViewCancel.setTag(null);
        this.textViewName.setTag(null);
        this.textViewTime.setTag(null);
        setRootTag(root);
        // The first rebind runs even if no activity is ever set. In that case the texts are set to
        // null and the cancel view becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. Nothing is lost, because
                // executeBindings tests both bits through the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flags
            // start at -1 and invalidateAll sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 85 leaves the binding untouched and returns false, so a caller can
        // tell this layout has no such variable.
        boolean variableSet = true;
        // 85 is the generated id of the userActivity variable
        if (85 == variableId) {
            setUserActivity((UserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserActivity(@Nullable UserActivity UserActivity) {
        // The field is written before the flag is set, so the pass that sees 0x1 reads the new
        // value.
        this.mUserActivity = UserActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        // Only schedules executeBindings; the views change later, not during this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setUserActivity that races with
            // a pass sets a fresh bit and triggers another pass, so the update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userActivityCanBeCancelled = false;
        UserActivity userActivity = mUserActivity;
        String userActivityLine2 = null;
        String userActivityLine1 = null;
        String userActivityStartTime = null;
        int viewCancelVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity every local keeps its default: the three strings stay null
                // and the flag stays false, which later maps to GONE.
                if (userActivity != null) {
                    // read userActivity.canBeCancelled
                    userActivityCanBeCancelled = userActivity.canBeCancelled();
                    // read userActivity.line1
                    userActivityLine1 = userActivity.getLine1();
                    // read userActivity.startTime
                    userActivityStartTime = userActivity.getStartTime();
                    // read userActivity.line2
                    userActivityLine2 = userActivity.getLine2();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Marks 0x8 for cancellable or 0x4 otherwise, only in the local copy of the flags.
                if(userActivityCanBeCancelled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read userActivity.canBeCancelled ? View.VISIBLE : View.GONE
                viewCancelVISIBLEViewGONE = ((userActivityCanBeCancelled) ? (View.VISIBLE) : (View.GONE));
        }
        // All four views are updated together. For example, an activity whose canBeCancelled
        // returns false shows line1 in the name view, line2 in the address view and its start
        // time, and sets cancel to GONE, so the view takes no space.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textViewAddress, userActivityLine2);
            this.textViewCancel.setVisibility(viewCancelVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textViewName, userActivityLine1);
            TextViewBindingAdapter.setText(this.textViewTime, userActivityStartTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }
}
