/*
 * Declares the view handles and bindable inputs for the activity detail layout: seven
 * TwoTextViewRow rows, plus a StatementItem, a date string and a status-visibility flag. A
 * concrete subclass implements the three abstract setters, which must write the protected fields
 * that the getters return and schedule a rebind. The static inflate and bind helpers resolve
 * fragment_activity_detail through DataBindingUtil, use the default DataBindingComponent when none
 * is passed, and cast the result to this type.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.views.TwoTextViewRow;

public abstract class FragmentActivityDetailBinding extends ViewDataBinding {

    @NonNull
    public final TwoTextViewRow amount;
    @NonNull
    public final TwoTextViewRow date;
    @NonNull
    public final TwoTextViewRow description;
    @NonNull
    public final TwoTextViewRow status;
    @NonNull
    public final TwoTextViewRow transId;
    @NonNull
    public final TwoTextViewRow type;
    @NonNull
    public final TwoTextViewRow userName;
    /**
     * These fields are written only by subclass setters. The getters return the stored references
     * as they are.
     */
    @Bindable
    protected StatementItem mItem;
    @Bindable
    protected String mDate;
    @Bindable
    protected boolean mIsStatusVisible;

    /**
     * The rows arrive already found in the layout by the subclass. The parameter order is
     * alphabetical, and callers must pass the rows in exactly this order.
     */
    protected FragmentActivityDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TwoTextViewRow amount
        , TwoTextViewRow date
        , TwoTextViewRow description
        , TwoTextViewRow status
        , TwoTextViewRow transId
        , TwoTextViewRow type
        , TwoTextViewRow userName
    ) {
        // localFieldCount sizes the table of observed fields that ViewDataBinding keeps for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.amount = amount;
        this.date = date;
        this.description = description;
        this.status = status;
        this.transId = transId;
        this.type = type;
        this.userName = userName;
    }

    public abstract void setItem(@Nullable StatementItem item);

    @Nullable
    public StatementItem getItem() {
        return mItem;
    }

    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    public abstract void setIsStatusVisible(boolean isStatusVisible);
    public boolean getIsStatusVisible() {
        return mIsStatusVisible;
    }

    @NonNull
    public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class registered for this layout id; the cast holds
        // only while fragment_activity_detail remains a data-binding layout.
        return (FragmentActivityDetailBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_activity_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return (FragmentActivityDetailBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_activity_detail, null, false, component);
    }

    public static FragmentActivityDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or creates the binding for a view that is already inflated, checking it against
        // the fragment_activity_detail layout id.
        return (FragmentActivityDetailBinding)bind(component, view, com.selrovio.mobileapp.R.layout.fragment_activity_detail);
    }

}
