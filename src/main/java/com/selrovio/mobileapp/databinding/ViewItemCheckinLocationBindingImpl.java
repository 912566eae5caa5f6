/*
 * Concrete binding that shows the name of a CheckInLocation. setCheckInLocation stores the object,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the mask, and if either bit is set it writes the location's name, or null, into
 * the text view. The container and the icon are found by id only, so that callers can reach them.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class ViewItemCheckinLocationBindingImpl extends ViewItemCheckinLocationBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The container maps to slot 2 and the icon to slot 3. Neither has a binding expression, so
   * mapBindings finds them only through these ids.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.relativeLayoutContainer, 2);
    sViewsWithIds.put(R.id.imageViewCheckIcon, 3);
  }
  /**
   * The root in slot 0, kept so its tag can be cleared.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewItemCheckinLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 the name text, 2 the container, 3 the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewItemCheckinLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go to the parent in its parameter order: icon from 3, container from 2, text from
    // 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewLocationName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 test, so the next pass rewrites the name.
        mDirtyFlags = 0x2L;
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
    // Any other id returns false and changes nothing; a value that is not a CheckInLocation throws
    // ClassCastException.
    if (54 == variableId) {
      setCheckInLocation((com.selrovio.mobileapp.data.CheckInLocation) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCheckInLocation(@Nullable com.selrovio.mobileapp.data.CheckInLocation CheckInLocation) {
    this.mCheckInLocation = CheckInLocation;
    synchronized(this) {
      // OR-ing keeps a pending invalidation bit until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the mask in one locked step, so a setter that runs during the pass marks
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.selrovio.mobileapp.data.CheckInLocation checkInLocation = mCheckInLocation;
    java.lang.String checkInLocationName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null location leaves the name null, and setText then shows the view as empty.
                if (checkInLocation != null) {
                    // read checkInLocation.name
                    checkInLocationName = checkInLocation.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLocationName, checkInLocationName);
    }
  }

  /**
   * No observable fields are bound, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): checkInLocation
      flag 1 (0x2L): null
    flag mapping end*/
}
