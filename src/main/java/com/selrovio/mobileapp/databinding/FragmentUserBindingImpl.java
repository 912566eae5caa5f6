/*
 * Implements the user fragment binding by recording which bound values changed in a bit mask and
 * then applying only the matching view updates. Each setter stores its value, sets its own bit in
 * mDirtyFlags under a lock, announces the change by id and requests a rebind. executeBindings
 * later takes and clears the mask in one locked step, then updates the visibility or text of the
 * favorite button, the access-code container, the user spinner and the two text views for
 * whichever bits were set. invalidateAll sets a separate bit that every mask in executeBindings
 * includes, so it forces a full refresh.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.google.android.material.tabs.TabLayout;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each needed view id to its slot in the 13-entry bindings array. Slots 6 to 12 come from
     * these ids, and slots 0 to 5 come from views the layout marks with binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutTopContainer, 6);
        sViewsWithIds.put(R.id.button_notification, 7);
        sViewsWithIds.put(R.id.notification_bell, 8);
        sViewsWithIds.put(R.id.notification_badge, 9);
        sViewsWithIds.put(R.id.imageViewBarcode, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.viewPagerFragments, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Kept only so executeBindings can toggle its visibility from hasAccessCode; it is not exposed
     * as a public field.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Starts with every bit set. Bit meanings: 0x1 fullName, 0x2 isFavoriteVisible, 0x4
     * hasAccessCode, 0x10 accessCode, 0x20 isMultiUsers, and 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the 13 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the base class expects. The slot numbers must agree
        // with sViewsWithIds and the layout's tags, or a cast fails or a field points at the wrong
        // view.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (ImageButton) bindings[8]
            , (Spinner) bindings[5]
            , (TabLayout) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ViewPager) bindings[12]
            );
        // Clears the binding tags on the collected views. setRootTag then ties this binding to the
        // root view so it can be looked up from that view later.
        this.buttonFavorite.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.spinnerUser.setTag(null);
        this.textViewBarcodeOwnerMemberId.setTag(null);
        this.textViewFullName.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the default values. Trace: favorite false gives 8, so the
        // button is gone; hasAccessCode false hides the container; isMultiUsers false hides the
        // spinner and shows the name; both texts are set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from any setter call until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; each id matches the one that setter passes to
     * notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the wrong
     * type throws ClassCastException, and null for a boolean id throws NullPointerException on
     * unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setAccessCode((String) variable);
        }
        else if (45 == variableId) {
            setIsMultiUsers((boolean) variable);
        }
        else if (58 == variableId) {
            setHasAccessCode((boolean) variable);
        }
        else if (159 == variableId) {
            setFullName((String) variable);
        }
        else if (37 == variableId) {
            setIsFavoriteVisible((boolean) variable);
        }
        else if (175 == variableId) {
            setUser((ProfileInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessCode(@Nullable String Value) {
        this.mAccessCode = Value;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells registered property callbacks about id 110. requestRebind then posts one pending
        // pass, so several setter calls in the same frame end in a single executeBindings that
        // sees all their bits.
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setIsMultiUsers(boolean Value) {
        this.mIsMultiUsers = Value;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setHasAccessCode(boolean Value) {
        this.mHasAccessCode = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setFullName(@Nullable String Value) {
        this.mFullName = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setIsFavoriteVisible(boolean Value) {
        this.mIsFavoriteVisible = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable ProfileInfo Value) {
        this.mUser = Value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields (localFieldCount is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. A setter that runs during
            // the pass therefore sets its bit on the fresh mask and schedules another rebind, so
            // its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String fullName = this.mFullName;
        final boolean isFavoriteVisible = this.mIsFavoriteVisible;
        final boolean hasAccessCode = this.mHasAccessCode;
        final String accessCode = this.mAccessCode;
        final boolean isMultiUsers = this.mIsMultiUsers;
        int favoriteVisibility = 0;
        int accessCodeVisibility = 0;
        int isVisible1 = 0;
        int isVisible2 = 0;

        // bits from 0x80 upwards record which branch each visibility expression took
        if ((dirtyFlags & 0x42L) != 0) {
            if (isFavoriteVisible) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. Example: setIsFavoriteVisible(false) sets
            // 0x2; 0x2 & 0x42 is nonzero, so favoriteVisibility becomes 8 and the button leaves
            // the layout.
            favoriteVisibility = isFavoriteVisible ? 0 : 8;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if (hasAccessCode) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            accessCodeVisibility = hasAccessCode ? 0 : 8;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if (isMultiUsers) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            boolean singleUser = !isMultiUsers;
            // The two views swap. With isMultiUsers true, the full-name text gets 8 and the
            // spinner keeps 0; with false, isVisible2 becomes 8 below, so the spinner is gone and
            // the name shows.
            isVisible1 = isMultiUsers ? 8 : 0;

            if ((dirtyFlags & 0x60L) != 0) {
                if (singleUser) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if (singleUser) {
                isVisible2 = 8;
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.buttonFavorite.setVisibility(favoriteVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView2.setVisibility(accessCodeVisibility);
        }
        // Both views are driven by the one bit, so they never change out of step.
        if ((dirtyFlags & 0x60L) != 0) {
            this.spinnerUser.setVisibility(isVisible2);
            this.textViewFullName.setVisibility(isVisible1);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text already matches,
        // including null against an empty view, so a full invalidation does not reset unchanged
        // text.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.textViewBarcodeOwnerMemberId, accessCode);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.textViewFullName, fullName);
        }
    }
}
