/*
 * Concrete binding that fills the date and title text views from a CheckInHistory. The setter
 * stores the object, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask, and when either bit is set it reads the date and
 * location from the object and writes them out. The container is found by id instead of by binding
 * tag, and no value is bound to it.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class ViewItemCheckInHistoryBindingImpl extends ViewItemCheckInHistoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the container's id to slot 3, so mapBindings returns it even though it has no binding
   * expression.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.relativeLayoutContainer, 3);
  }
  /**
   * The root view in slot 0, kept only so its tag can be cleared.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ViewItemCheckInHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 the date, 2 the title, 3 the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewItemCheckInHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the parent's parameters: slot 1 goes to the date field and slot 2
    // to the title. Swapping them would put each text in the other view.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewDate.setTag(null);
    this.textViewTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 test in executeBindings, so both texts are written on the next
        // pass.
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
    // Any other id returns false and changes nothing; a value of the wrong type for id 77 throws
    // ClassCastException.
    if (77 == variableId) {
      setCheckInHistory((com.selrovio.mobileapp.data.CheckInHistory) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCheckInHistory(@Nullable com.selrovio.mobileapp.data.CheckInHistory CheckInHistory) {
    this.mCheckInHistory = CheckInHistory;
    synchronized(this) {
      // OR-ing keeps a pending invalidation bit, so the next pass still runs fully.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the mask in one locked step, so changes made during the pass are kept for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.selrovio.mobileapp.data.CheckInHistory checkInHistory = mCheckInHistory;
    java.lang.String checkInHistoryLocation = null;
    java.lang.String checkInHistoryDate = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null CheckInHistory leaves both strings null, and setText then shows both
                // views as empty.
                if (checkInHistory != null) {
                    // read checkInHistory.location
                    checkInHistoryLocation = checkInHistory.getLocation();
                    // read checkInHistory.date
                    checkInHistoryDate = checkInHistory.getDate();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The date goes to textViewDate and the location to textViewTitle.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDate, checkInHistoryDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, checkInHistoryLocation);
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
      flag 0 (0x1L): checkInHistory
      flag 1 (0x2L): null
    flag mapping end*/
}
