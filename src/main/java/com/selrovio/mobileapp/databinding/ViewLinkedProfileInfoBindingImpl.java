/*
 * Writes the bound profile's first and last name into the value text and shows or hides a divider
 * view according to a boolean. Setters store a value, set its bit in a dirty mask and request a
 * rebind; executeBindings takes and clears the mask and then updates the text, the divider or
 * both. The constructor ends with invalidateAll so the first pass fills both.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;

public class ViewLinkedProfileInfoBindingImpl extends ViewLinkedProfileInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The chevron image is found by its id and stored in slot 3; the container, value text and
    // divider fill slots 0 to 2.
    sViewsWithIds.put(R.id.imageViewShevron, 3);
  }

  // views
  @NonNull
  private final View mboundView2;

  // 0x1 profileInfo, 0x2 shouldHideDivider, 0x4 everything
  private long mDirtyFlags = -1L;

  public ViewLinkedProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewLinkedProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.relativeLayoutContainer.setTag(null);
    this.textViewValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is inside both masks tested in executeBindings (0x5 and 0x6), so a full refresh
      // updates the name and the divider.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // Ids 70 and 1 match the ones the setters pass to notifyPropertyChanged; an unknown id returns
    // false and sets nothing.
    if (70 == variableId) {
        setProfileInfo((ProfileInfo) variable);
    }
    else if (1 == variableId) {
        setShouldHideDivider((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfileInfo(@Nullable ProfileInfo ProfileInfo) {
    this.mProfileInfo = ProfileInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void setShouldHideDivider(boolean shouldHideDivider) {
    this.mShouldHideDivider = shouldHideDivider;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    com.selrovio.mobileapp.data.profile.ProfileInfo profileInfo = mProfileInfo;
    boolean shouldHideDivider = mShouldHideDivider;
    String fullName = null;
    // VISIBLE is what the divider gets whenever the flag is false.
    int dividerVisibility = View.VISIBLE;

    // Mask 0x5 is profileInfo (0x1) plus everything (0x4); only then is the name rebuilt.
    if ((dirtyFlags & 0x5L) != 0) {
      String firstName = null;
      String lastName = null;
      if (profileInfo != null) {
        firstName = profileInfo.getFirstName();
        lastName = profileInfo.getLastName();
      }
      // For example, a first name of "Ann" and a last name of "Lee" give "Ann Lee".
      fullName = firstName + " " + lastName;
    }
    // After only setShouldHideDivider(true), dirtyFlags is 0x2: this branch picks GONE, and the
    // 0x5 test below is false, so the name text stays as it was.
    if ((dirtyFlags & 0x6L) != 0) {
      if (shouldHideDivider) {
        dirtyFlags |= 0x10L;
      } else {
        dirtyFlags |= 0x8L;
      }
      if (shouldHideDivider) {
        dividerVisibility = View.GONE;
      }
    }

    // Views are written only after both values have been worked out, each under the same mask that
    // computed it.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setVisibility(dividerVisibility);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue, fullName);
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
