/*
 * Implements the payment-plan row binding, which has no variables. The constructor locates the
 * root and the four text views and hands the views to the parent, and the dirty-mask methods only
 * keep the base class's pending-binding bookkeeping working. executeBindings just clears the mask
 * because there is nothing to write.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class ViewPackagePaymentPlanItemBindingImpl extends ViewPackagePaymentPlanItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // All four text views are found by id: number in slot 1, amount in 2, separator in 3 and date
    // in 4, with the root in slot 0.
    sViewsWithIds.put(R.id.paymentNumber, 1);
    sViewsWithIds.put(R.id.paymentAmount, 2);
    sViewsWithIds.put(R.id.separator, 3);
    sViewsWithIds.put(R.id.paymentDate, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1L makes the binding report pending work until the first pass; invalidateAll then sets 0x1,
   * the only bit in use.
   */
  private long mDirtyFlags = -1L;

  public ViewPackagePaymentPlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four text views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewPackagePaymentPlanItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes amount, date, number, separator, so slots 2, 4, 1 and 3 are passed in that
    // order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value would do; it only makes hasPendingBindings true until the next pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    // No observable field is registered, so there is no field change to handle.
    return false;
  }
}
