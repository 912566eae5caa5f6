/*
 * Pushes the pay-my-bill values into the layout's views. Each tracked setter stores its value, ORs
 * in its own dirty bit (isDataFilled 0x1, date 0x2, previousMonth 0x4, currentBalance 0x8, month
 * 0x10, previousBalance 0x20, isProgressVisible 0x80), notifies observers and requests a rebind;
 * invalidateAll sets 0x800. executeBindings copies and clears the bits under the lock, computes
 * display values only for dirty inputs, and updates each view only when its mask matches; every
 * mask includes 0x800. Views found by id are only exposed as fields and are never updated here.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.TwoTextViewRow;
import com.google.android.material.tabs.TabLayout;

public class FragmentPayMyBillBindingImpl extends FragmentPayMyBillBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by resource id take slots 7 to 15; slots 0 to 6 hold the views with bound
    // expressions, which mapBindings locates by tag.
    sViewsWithIds.put(R.id.tabLayout, 7);
    sViewsWithIds.put(R.id.accountBalanceTitle, 8);
    sViewsWithIds.put(R.id.balance_details, 9);
    sViewsWithIds.put(R.id.paymentsTextView, 10);
    sViewsWithIds.put(R.id.chargesTextView, 11);
    sViewsWithIds.put(R.id.creditsTextView, 12);
    sViewsWithIds.put(R.id.payMyBillButton, 13);
    sViewsWithIds.put(R.id.recyclerView, 14);
    sViewsWithIds.put(R.id.goToActivityButton, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView6;

  // -1: uninitialized
  private long mDirtyFlags = -1;

  public FragmentPayMyBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      ) {
    // 16 is the highest slot, 15, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentPayMyBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: for example,
    // accountBalanceTitle is slot 8 and textViewBalance is slot 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (LinearLayout) bindings[9]
        , (TwoTextViewRow) bindings[11]
        , (TwoTextViewRow) bindings[12]
        , (TwoTextViewRow) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[15]
        , (Button) bindings[13]
        , (TwoTextViewRow) bindings[10]
        , (TwoTextViewRow) bindings[4]
        , (RecyclerView) bindings[14]
        , (TabLayout) bindings[7]
        , (TextView) bindings[2]
        );
    // Only slots 0 to 6, the views updated in executeBindings, have their lookup tags cleared.
    this.currentBalance.setTag(null);
    this.dropdownChevron.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.previousStatementBalance.setTag(null);
    this.textViewBalance.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x800 is part of every mask in executeBindings, so this one bit refreshes every bound
      // view.
      mDirtyFlags = 0x800L;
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
    // Ids not listed return false, so the caller knows this layout has no such variable; a null
    // value for a Boolean id throws NullPointerException on unboxing.
    if (146 == variableId) {
      setIsDataFilled((Boolean) variable);
    }
    else if (89 == variableId) {
      setDate((String) variable);
    }
    else if (149 == variableId) {
      setPreviousMonth((String) variable);
    }
    else if (32 == variableId) {
      setCurrentBalance((String) variable);
    }
    else if (128 == variableId) {
      setMonth((String) variable);
    }
    else if (107 == variableId) {
      setPreviousBalance((String) variable);
    }
    else if (36 == variableId) {
      setIsPayBillWithBankAccount((Boolean) variable);
    }
    else if (73 == variableId) {
      setIsProgressVisible((Boolean) variable);
    }
    else if (61 == variableId) {
      setIsPayBillWithCreaditCard((Boolean) variable);
    }
    else if (57 == variableId) {
      setStatementBalance((String) variable);
    }
    else if (16 == variableId) {
      setIsBalancePositive((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsDataFilled(boolean IsDataFilled) {
    // The bit is set under the lock before requestRebind so the scheduled executeBindings sees it;
    // notifyPropertyChanged(146) tells observers of this binding.
    this.mIsDataFilled = IsDataFilled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  public void setDate(@Nullable String Date) {
    this.mDate = Date;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  public void setPreviousMonth(@Nullable String PreviousMonth) {
    this.mPreviousMonth = PreviousMonth;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  public void setCurrentBalance(@Nullable String CurrentBalance) {
    this.mCurrentBalance = CurrentBalance;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setMonth(@Nullable String Month) {
    this.mMonth = Month;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(128);
    super.requestRebind();
  }

  @Override
  public void setPreviousBalance(@Nullable String PreviousBalance) {
    this.mPreviousBalance = PreviousBalance;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public void setIsPayBillWithBankAccount(boolean IsPayBillWithBankAccount) {
    this.mIsPayBillWithBankAccount = IsPayBillWithBankAccount;
  }

  @Override
  public void setIsProgressVisible(boolean IsProgressVisible) {
    this.mIsProgressVisible = IsProgressVisible;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public void setIsPayBillWithCreaditCard(boolean IsPayBillWithCreaditCard) {
    this.mIsPayBillWithCreaditCard = IsPayBillWithCreaditCard;
  }

  @Override
  public void setStatementBalance(@Nullable String StatementBalance) {
    this.mStatementBalance = StatementBalance;
  }

  @Override
  public void setIsBalancePositive(boolean IsBalancePositive) {
    this.mIsBalancePositive = IsBalancePositive;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing under the lock means setters called during this pass mark new bits for
    // the next rebind instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isDataFilled = mIsDataFilled;
    String date = mDate;
    String previousMonth = mPreviousMonth;
    String currentBalance = mCurrentBalance;
    String month = mMonth;
    String previousBalance = mPreviousBalance;
    boolean isProgressVisible = mIsProgressVisible;
    // 0 equals View.VISIBLE, the value kept when progress is not visible or when the 0x880 mask
    // does not match.
    int textViewBalanceAndroidVisibilityVisibleViewGONE = 0;
    int dropdownChevronAndroidVisibilityVisibleViewGONE;

    if ((dirtyFlags & 0x801L) != 0) {
        if ((dirtyFlags & 0x801L) != 0) {
            if (isDataFilled) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
            }
            else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
            }
        }
        // The chevron and mboundView6 are shown only when data is filled. For example,
        // setIsDataFilled(false) gives flags 0x1, and 0x1 & 0x801 is non-zero, so both views
        // become GONE and the chevron is not clickable.
        dropdownChevronAndroidVisibilityVisibleViewGONE = isDataFilled ? View.VISIBLE : View.GONE;
    } else {
        // These values are never applied, because the views that use them update only under the
        // 0x801 mask, which did not match here.
        isDataFilled = false;
        dropdownChevronAndroidVisibilityVisibleViewGONE = View.VISIBLE;
    }
    // Formats the date into the pay_my_bill_date string only when date or full invalidation is
    // dirty; the null otherwise is never applied, because the same mask guards setText.
    String mboundView1androidStringPayMyBillDateDate = (dirtyFlags & 0x802L) != 0
        ? mboundView1.getResources().getString(R.string.pay_my_bill_date, date) : null;
    String previousStatementBalanceMPreviousToStringFormat = (dirtyFlags & 0x804L) != 0
        ? previousStatementBalance.getResources().getString(R.string.statement_balance_title, previousMonth) : null;
    // month feeds two views: it is formatted into the current balance row title here and also set
    // as the plain text of mboundView6.
    String currentBalanceMMonthToStringFormat = (dirtyFlags & 0x810L) != 0
        ? this.currentBalance.getResources().getString(R.string.current_balance_title, month) : null;
    if ((dirtyFlags & 0x880L) != 0) {
        boolean isProgressHidden = !isProgressVisible;
        if ((dirtyFlags & 0x880L) != 0) {
            if (isProgressHidden) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // Example: setIsProgressVisible(true) sets 0x80, and 0x80 & 0x880 is non-zero;
        // isProgressHidden is false, so textViewBalance becomes GONE. With false, it stays
        // VISIBLE.
        if (!isProgressHidden) {
            textViewBalanceAndroidVisibilityVisibleViewGONE = View.GONE;
        }
    }
    if ((dirtyFlags & 0x810L) != 0) {
      TwoTextViewRow.setRowTitle(this.currentBalance, currentBalanceMMonthToStringFormat);
      TextViewBindingAdapter.setText(this.mboundView6, month);
    }
    if ((dirtyFlags & 0x808L) != 0) {
      // The current balance string is shown as given, with no formatting; a null value is passed
      // straight to setRowValue.
      TwoTextViewRow.setRowValue(this.currentBalance, currentBalance);
    }
    if ((dirtyFlags & 0x801L) != 0) {
      this.dropdownChevron.setVisibility(dropdownChevronAndroidVisibilityVisibleViewGONE);
      // isDataFilled here is the copied value, since this block runs only when the 0x801 mask
      // matched.
      this.dropdownChevron.setClickable(isDataFilled);
      this.mboundView6.setVisibility(dropdownChevronAndroidVisibilityVisibleViewGONE);
    }
    if ((dirtyFlags & 0x802L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, mboundView1androidStringPayMyBillDateDate);
    }
    if ((dirtyFlags & 0x804L) != 0) {
      TwoTextViewRow.setRowTitle(this.previousStatementBalance, previousStatementBalanceMPreviousToStringFormat);
    }
    if ((dirtyFlags & 0x820L) != 0) {
      // The previous statement row shows previousMonth in its title and previousBalance as its
      // value, and each is refreshed by its own bit.
      TwoTextViewRow.setRowValue(this.previousStatementBalance, previousBalance);
    }
    if ((dirtyFlags & 0x880L) != 0) {
      this.textViewBalance.setVisibility(textViewBalanceAndroidVisibilityVisibleViewGONE);
    }
  }
}
