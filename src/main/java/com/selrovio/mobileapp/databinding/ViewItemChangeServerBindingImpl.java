/*
 * Concrete binding that gathers pending changes in a bit mask and applies them to the views in one
 * pass. Each setter stores its value, sets its own bit, announces the change and requests a
 * rebind. executeBindings then takes and clears the mask under the lock and updates only the views
 * whose inputs changed. Bit 0x1 drives the image's visibility, bit 0x2 drives the name text, and
 * bit 0x4, set by invalidateAll, forces both updates.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewItemChangeServerBindingImpl extends ViewItemChangeServerBinding  {

  /**
   * Both are null: the layout has no included layouts and no views captured by id alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * The third mapped view, which the parent class does not expose; only its visibility is bound.
   */
  @NonNull
  private final android.widget.ImageView mboundView2;

  public ViewItemChangeServerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots: 0 is the root container, 1 is the name text, 2 is the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewItemChangeServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.relativeLayoutServerItemContainer.setTag(null);
    this.textViewApiName.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings writes both the visibility and the
    // text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 on its own is enough, because executeBindings tests the masks 0x5 and 0x6, and both
        // contain it.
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
    // Id 60 must carry a non-null Boolean, since unboxing null throws. Any id other than 60 or 131
    // changes nothing and returns false.
    if (60 == variableId) {
      setIsSelected((boolean) variable);
    }
    else if (131 == variableId) {
      setName((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsSelected(boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      // OR-ing keeps bits that other setters left pending until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the mask in one locked step, so a setter that runs during this pass sets
    // its bit again for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isSelected = mIsSelected;
    java.lang.String stringName = mName;
    int isSelectedViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x5L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {
            if(isSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // If isSelected is true the result is View.VISIBLE; if false it is View.GONE, so the image
        // takes no layout space.
        isSelectedViewVISIBLEViewGONE = ((isSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // 0x5 means a selection change or a full invalidation. A name-only change (mask 0x2) skips
    // this and leaves the image as it is.
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView2.setVisibility(isSelectedViewVISIBLEViewGONE);
    }
    // 0x6 means a name change or a full invalidation; a null name is passed straight to setText.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewApiName, stringName);
    }
  }

  /**
   * No observable fields are bound, so a field change never causes a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isSelected
      flag 1 (0x2L): name
      flag 2 (0x4L): null
      flag 3 (0x8L): isSelected ? View.VISIBLE : View.GONE
      flag 4 (0x10L): isSelected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
