/*
 * Renders a UserAction row: the item's title goes into a text view, and a boolean shows or hides a
 * divider view. Each setter stores its value, ORs a per-value dirty bit, notifies observers and
 * requests a rebind. executeBindings takes and clears the flags under the lock. It then touches
 * only the views whose bit is present, or all of them when the full-rebind bit set by
 * invalidateAll is present. No binding here writes to the switch.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.UserAction;

public class ViewUserActionItemBindingImpl extends ViewUserActionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the switch is found by id. Slots 0 to 2 (the root, the title and the divider) come from
    // binding tags, which the constructor clears.
    sViewsWithIds.put(R.id.switch_touchId, 3);
  }

  /**
   * Only executeBindings writes to these views: mboundView1 shows the title and mboundView2 is the
   * divider.
   */
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final View mboundView2;

  public ViewUserActionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewUserActionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (SwitchCompat) bindings[3]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);

    setRootTag(root);
    // Sets the full-rebind bit so the first pass writes the title and the divider. The title is
    // null while no user is set, and the divider is shown because shouldHideDivider starts false.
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
    // 1: binding variable id of "shouldHideDivider", 175: of "user"
    if (1 == variableId) {
      setShouldHideDivider((boolean) variable);
    }
    else if (175 == variableId) {
      // A null item is accepted and later clears the title. A value that is not a UserAction
      // throws ClassCastException.
      setUser((UserAction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShouldHideDivider(boolean ShouldHideDivider) {
    this.shouldHideDivider = ShouldHideDivider;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable UserAction User) {
    this.user = User;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(175);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int isGoneShouldHideDividerViewGONEViewVISIBLE = 0;
    java.lang.String userTitle = null;
    boolean shouldHideDivider = this.shouldHideDivider;
    UserAction user = this.user;

    // The 0x5 mask combines the divider bit with the full-rebind bit. The mapping is inverted:
    // true gives GONE. For example, setShouldHideDivider(true) leaves the flags at 0x1, so the
    // divider becomes GONE and the title is not reassigned.
    if ((dirtyFlags & 0x5L) != 0) {
        if (shouldHideDivider) {
            dirtyFlags |= 0x10L;
        } else {
            dirtyFlags |= 0x8L;
        }
        isGoneShouldHideDividerViewGONEViewVISIBLE = ((shouldHideDivider) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // When user is null, userTitle stays null. The text view is then cleared rather than
        // keeping an earlier title.
        if (user != null) {
            userTitle = user.getTitle();
        }
    }
    // Goes through the adapter rather than calling setText directly. The adapter compares the new
    // value with the current text before setting it.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, userTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView2.setVisibility(isGoneShouldHideDividerViewGONEViewVISIBLE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // bit 0 (0x1L): shouldHideDivider, bit 1 (0x2L): user, bit 2 (0x4L): full rebind;
  // higher bits mark the branch a value took
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
