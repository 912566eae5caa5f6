/*
 * Binds view_week_time_line_item, a layout with no variables whose three child views are found by
 * id and handed to the base class. The constructor maps the views, tags the root and calls
 * invalidateAll. executeBindings then only clears the pending flag, because no expression writes
 * to any view.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class ViewWeekTimeLineItemBindingImpl extends ViewWeekTimeLineItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids fill slots 1 to 3 and the root fills slot 0, which is why mapBindings below is given
    // 4 slots.
    sViewsWithIds.put(R.id.timeLineDayOfWeekContainer, 1);
    sViewsWithIds.put(R.id.textViewTimeLineMonth, 2);
    sViewsWithIds.put(R.id.timeLineDayOfMonthContainer, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // the change flags
  private long mDirtyFlags = -1;

  public ViewWeekTimeLineItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewWeekTimeLineItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slot order follows the base constructor: slot 2 is the month text, slot 3 the
    // day-of-month container and slot 1 the day-of-week container, matching the puts above.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root carried a binding tag, since the children were found by id, so only its tag is
    // cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag bit in use; it stays set until the next pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // No views need values, so this pass only clears the flags, and hasPendingBindings returns
      // false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is nothing to
    // react to.
    return false;
  }
}
