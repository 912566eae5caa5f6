/*
 * Applies the isProgressVisible flag to the password-recovery views. setIsProgressVisible stores
 * the value, sets dirty bit 0x1 and requests a rebind. executeBindings later enables the email
 * field, the submit button and a text view only while progress is not visible. invalidateAll sets
 * bit 0x2, so a full refresh also runs that step.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.views.textinput.CaTextField;

public class FragmentPasswordRecoveryBindingImpl extends FragmentPasswordRecoveryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // No ids are registered, so mapBindings finds all four views through their binding tags.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView3;

  // -1: uninitialized
  private long mDirtyFlags = -1;

  public FragmentPasswordRecoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentPasswordRecoveryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 and 2 are the email field and submit button handed to the superclass; slots 0 and 3
    // are kept here as private fields.
    super(bindingComponent, root, 0
        , (CaTextField) bindings[1]
        , (Button) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.scrPasswordRecoveryEmail.setTag(null);
    this.scrPasswordRecoverySubmit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means full invalidation; it falls inside the 0x3 mask in executeBindings, so every
      // bound view is refreshed.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (73 == variableId) {
      // A null value throws NullPointerException when it is unboxed to boolean.
      setIsProgressVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsProgressVisible(boolean IsProgressVisible) {
    this.mIsProgressVisible = IsProgressVisible;
    synchronized(this) {
      // The bit is set before requestRebind so the pending rebind sees this change;
      // notifyPropertyChanged with the same id informs observers of the binding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isProgressVisible = mIsProgressVisible;
    boolean androidBooleanTrueJavaLangObjectNull = false;

    // Example: after setIsProgressVisible(true) the flags are 0x1, and 0x1 & 0x3 is non-zero, so
    // the three views get setEnabled(false).
    if ((dirtyFlags & 0x3L) != 0) {

                    // read !isProgressVisible
                    androidBooleanTrueJavaLangObjectNull = !(isProgressVisible);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView3.setEnabled(androidBooleanTrueJavaLangObjectNull);
      this.scrPasswordRecoveryEmail.setEnabled(androidBooleanTrueJavaLangObjectNull);
      this.scrPasswordRecoverySubmit.setEnabled(androidBooleanTrueJavaLangObjectNull);
    }
  }
}
