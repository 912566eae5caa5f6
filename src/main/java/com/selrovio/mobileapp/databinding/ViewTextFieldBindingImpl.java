/*
 * Fills in the text-field binding. The constructor pulls the views out of the inflated hierarchy,
 * and setText records the value, marks it dirty and requests a rebind. When executeBindings later
 * runs, it takes and clears the dirty flags under the lock. It copies the text into the edit text
 * if either the text bit or the full-rebind bit was set. mDirtyFlags is the state shared by every
 * method here, and it is guarded by synchronizing on the binding.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ViewTextFieldBindingImpl extends ViewTextFieldBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root and the edit text) are
    // not listed here; they are filled from the views' binding tags, which the constructor then
    // clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textInputLayout, 2);
    sViewsWithIds.put(R.id.buttonEditText, 3);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public ViewTextFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses four slots, matching the casts below: 0 root layout, 1 edit text, 2 text input layout,
    // 3 button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewTextFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (Button) bindings[3]
      , (TextInputEditText) bindings[1]
      , (TextInputLayout) bindings[2]
      );
    this.editText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Sets the full-rebind bit so the first executeBindings pushes the initial text, even a null
    // one, into the edit text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which replaces any earlier bits. 0x2 alone still passes the 0x3
        // test in executeBindings.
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
    // 20: binding variable id of "text"
    if (20 == variableId) {
      // A value that is not a String throws ClassCastException here. An unknown id returns false
      // and changes nothing.
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // For example, setText("abc") sets bit 0x1. The next executeBindings sees that 0x1 & 0x3 is
    // nonzero and writes "abc" into editText.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared inside the lock. A setText that arrives during this pass therefore
      // sets a fresh bit and requests another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    String text = this.text;

    if ((dirtyFlags & 0x3L) != 0) {
      this.editText.setText(text);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // bit 0 (0x1L): text changed, bit 1 (0x2L): full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
