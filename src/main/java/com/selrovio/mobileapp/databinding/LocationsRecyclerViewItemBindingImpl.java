/*
 * Concrete binding for locations_recycler_view_item that shows a Location's title and two address
 * lines. setLocation stores the value, sets dirty bit 0x2 under the instance lock, notifies
 * property 168 and requests a rebind, while invalidateAll sets bit 0x4 instead. executeBindings
 * takes and clears the bits. When either bit was set, it reads the three strings from one read of
 * the location, hides each view whose string TextUtil.isEmpty reports as empty, and writes the
 * strings into the three SizeAdjustingTextView fields. setShouldShowCapacityCounter only stores
 * its flag.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class LocationsRecyclerViewItemBindingImpl extends LocationsRecyclerViewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 4 to 13 are keyed by view id. Slots 1 to 3 (title and addresses) and slot 0
        // (the SwipeLayout root) are found through their binding tags, which the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutDeleteContainer, 4);
        sViewsWithIds.put(R.id.linearLayoutItemContainer, 5);
        sViewsWithIds.put(R.id.locationsListRow_image, 6);
        sViewsWithIds.put(R.id.locationsListRow_container, 7);
        sViewsWithIds.put(R.id.titleContainer, 8);
        sViewsWithIds.put(R.id.imageViewSmallStar, 9);
        sViewsWithIds.put(R.id.viewClubCapacity, 10);
        sViewsWithIds.put(R.id.locationsListRow_phone, 11);
        sViewsWithIds.put(R.id.locationsListRowIcon, 12);
        sViewsWithIds.put(R.id.locationsListRow_divider, 13);
    }

    public LocationsRecyclerViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, matching the fourteen view parameters of the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LocationsRecyclerViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.selrovio.mobileapp.views.SizeAdjustingTextView) bindings[2]
            , (com.selrovio.mobileapp.views.SizeAdjustingTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.selrovio.mobileapp.views.SizeAdjustingTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the three text views and the root once mapping is done, and
        // setRootTag then records this binding on root.
        this.locationsListRowAddress1.setTag(null);
        this.locationsListRowAddress2.setTag(null);
        this.locationsListRowTitle.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs bit 0x4, so a pending 0x2 is dropped. executeBindings still
                // refreshes the views because it tests the mask 0x6, which covers both bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 72 and 168 are accepted, and any other id returns false. The boolean cast unboxes,
        // so passing null with id 72 throws NullPointerException.
        if (72 == variableId) {
            setShouldShowCapacityCounter((boolean) variable);
        }
        else if (168 == variableId) {
            setLocation((com.selrovio.mobileapp.data.location.Location) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldShowCapacityCounter(boolean ShouldShowCapacityCounter) {
        this.mShouldShowCapacityCounter = ShouldShowCapacityCounter;
    }
    @Override
    public void setLocation(@Nullable com.selrovio.mobileapp.data.location.Location Location) {
        this.mLocation = Location;
        // The bit is set under the lock shared with executeBindings, so it cannot fall between
        // that method's read and its reset.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with id 168, the same id that setVariable routes to
        // setLocation.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the bits are copied and cleared together under the lock, a setLocation made
        // while the views update sets 0x2 again and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationAddress1 = null;
        // mLocation is read once, so all three strings come from the same object even if
        // setLocation runs meanwhile.
        com.selrovio.mobileapp.data.location.Location location = mLocation;
        boolean locationAddress2IsEmpty = false;
        java.lang.String locationAddress2 = null;
        java.lang.String locationTitle = null;
        boolean locationAddress1IsEmpty = false;
        boolean locationTitleIsEmpty = false;
        int locationAddress2IsEmptyViewGONEViewVISIBLE = 0;
        int locationsListRowTitleAndroidVISIBLELocationTitleIsEmptyViewGONEViewVISIBLE = 0;
        int locationAddress1IsEmptyViewGONEViewVISIBLE = 0;

        // Runs when bit 0x2 or 0x4 is set: after setLocation, 0x2 & 0x6 = 0x2, and after
        // invalidateAll, 0x4 & 0x6 = 0x4. With neither bit set, the locals keep their defaults and
        // the check below also skips, so the views stay unchanged.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null location leaves all three strings null, and they are still passed to
                // TextUtil.isEmpty and to setText.
                if (location != null) {
                    // read location.address1
                    locationAddress1 = location.getAddress1();
                    // read location.title
                    locationTitle = location.getTitle();
                    // read location.address2
                    locationAddress2 = location.getAddress2();
                }


                // read TextUtil.isEmpty(location.address1)
                locationAddress1IsEmpty = com.selrovio.mobileapp.utils.TextUtil.isEmpty(locationAddress1);
                // read TextUtil.isEmpty(location.title)
                locationTitleIsEmpty = com.selrovio.mobileapp.utils.TextUtil.isEmpty(locationTitle);
                // read TextUtil.isEmpty(location.address2)
                locationAddress2IsEmpty = com.selrovio.mobileapp.utils.TextUtil.isEmpty(locationAddress2);
            // Each check adds one bit of a pair to the local copy only, with the higher bit for
            // the empty case: 0x10/0x8 for address1, 0x40/0x20 for title, and 0x100/0x80 for
            // address2.
            if((dirtyFlags & 0x6L) != 0) {
                if(locationAddress1IsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(locationTitleIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(locationAddress2IsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read TextUtil.isEmpty(location.address1) ? View.GONE : View.VISIBLE
            locationAddress1IsEmptyViewGONEViewVISIBLE = ((locationAddress1IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtil.isEmpty(location.address2) ? View.GONE : View.VISIBLE
            locationAddress2IsEmptyViewGONEViewVISIBLE = ((locationAddress2IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtil.isEmpty(location.title) ? View.GONE : View.VISIBLE
            locationsListRowTitleAndroidVISIBLELocationTitleIsEmptyViewGONEViewVISIBLE = ((locationTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses the same mask as the read above, so the views are written only in the pass that
        // computed fresh values.
        if ((dirtyFlags & 0x6L) != 0) {

            this.locationsListRowAddress1.setVisibility(locationAddress1IsEmptyViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // content, so rebinding an unchanged location does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationsListRowAddress1, locationAddress1);
            this.locationsListRowAddress2.setVisibility(locationAddress2IsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationsListRowAddress2, locationAddress2);
            this.locationsListRowTitle.setVisibility(locationsListRowTitleAndroidVISIBLELocationTitleIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationsListRowTitle, locationTitle);
        }
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
