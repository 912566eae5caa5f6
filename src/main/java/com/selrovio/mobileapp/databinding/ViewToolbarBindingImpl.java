/*
 * Keeps the visibility of the toolbar's container and progress bar in step with two booleans. Each
 * setter stores its value, ORs its own dirty bit, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, turns each flagged boolean
 * into VISIBLE or GONE, and applies it to the matching view. invalidateAll sets a separate bit
 * that both checks include. As a result, the constructor's call pushes both initial values on the
 * first pass: both are false, so both views become GONE.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class ViewToolbarBindingImpl extends ViewToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar and the title are looked up by id. The root container and the progress bar
    // (slots 0 and 1) come from binding tags, which the constructor clears.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.textViewTitle, 3);
  }

  public ViewToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are 0 container, 1 progress bar, 2 toolbar, 3 title. The third argument of 0 means
    // no observable fields are tracked, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
      , (ProgressBar) bindings[1]
      , (RelativeLayout) bindings[0]
      , (TextView) bindings[3]
      , (Toolbar) bindings[2]
      );
    this.progressBar.setTag(null);
    this.relativeLayoutToolbarContainer.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 73: binding variable id of "isProgressVisible", 124: of "isVisible"
    if (73 == variableId) {
      // A null value, or one that is not a Boolean, throws during unboxing before any state
      // changes.
      setIsProgressVisible((boolean) variable);
    }
    else if (124 == variableId) {
      setIsVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsProgressVisible(boolean IsProgressVisible) {
    this.isProgressVisible = IsProgressVisible;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public void setIsVisible(boolean IsVisible) {
    this.isVisible = IsVisible;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The default of 0 equals View.VISIBLE, but each local is only applied when its mask matches,
    // and in that case it has already been overwritten.
    int isGoneProgressVisibleViewVISIBLEViewGONE = 0;
    int isVisibleViewVISIBLEViewGONE = 0;
    boolean isVisible = this.isVisible;
    boolean isProgressVisible = this.isProgressVisible;

    // The 0x5 mask is isVisible's bit plus the full-rebind bit. For example, setIsVisible(true)
    // leaves the flags at 0x1. Since 0x1 & 0x5 is nonzero, the container becomes VISIBLE. The
    // progress bar's test, 0x1 & 0x6, is 0, so it is left untouched.
    if ((dirtyFlags & 0x5L) != 0) {
        if (isVisible) {
            dirtyFlags |= 0x10L;
        } else {
            dirtyFlags |= 0x8L;
        }
        isVisibleViewVISIBLEViewGONE = ((isVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (isProgressVisible) {
            dirtyFlags |= 0x40L;
        } else {
            dirtyFlags |= 0x20L;
        }
        isGoneProgressVisibleViewVISIBLEViewGONE = ((isProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The views are written only after both values are computed, and each write uses the same mask
    // that computed its value.
    if ((dirtyFlags & 0x6L) != 0) {
      this.progressBar.setVisibility(isGoneProgressVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.relativeLayoutToolbarContainer.setVisibility(isVisibleViewVISIBLEViewGONE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // bit 0 (0x1L): isVisible, bit 1 (0x2L): isProgressVisible, bit 2 (0x4L): full rebind;
  // higher bits mark the branch a value took
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
