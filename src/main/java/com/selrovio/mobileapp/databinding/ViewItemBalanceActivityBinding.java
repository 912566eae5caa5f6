/*
 * Declares the handle for a balance-activity list item: five views, four nullable string variables
 * named for the corners of the item, and the static inflate and bind factories. The setters are
 * abstract, so the concrete subclass decides which variables reach which views; the getters only
 * return the stored fields. The inflate overloads resolve view_item_balance_activity through
 * DataBindingUtil, and bind attaches a binding to a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class ViewItemBalanceActivityBinding extends ViewDataBinding {
    /**
     * No variable writes to dropdownChevron or itemBalanceActivity; they are exposed only as
     * references for callers.
     */
    @NonNull
    public final ImageView dropdownChevron;
    @NonNull
    public final LinearLayout itemBalanceActivity;
    @NonNull
    public final TextView textViewBottomLeft;
    @NonNull
    public final TextView textViewBottomRight;
    @NonNull
    public final TextView textViewUpperLeft;
    @Bindable
    protected String mUpperLeft;
    /**
     * No upper-right text view is among the fields, so this value is only stored and read back
     * through the getter.
     */
    @Bindable
    protected String mUpperRight;
    @Bindable
    protected String mBottomLeft;
    @Bindable
    protected String mBottomRight;

    /**
     * The constructor only stores the views it is given; the argument order must match the casts
     * in the subclass, which take them from fixed slots of the mapped array.
     */
    protected ViewItemBalanceActivityBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ImageView dropdownChevron, LinearLayout itemBalanceActivity,
        TextView textViewBottomLeft, TextView textViewBottomRight, TextView textViewUpperLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropdownChevron = dropdownChevron;
        this.itemBalanceActivity = itemBalanceActivity;
        this.textViewBottomLeft = textViewBottomLeft;
        this.textViewBottomRight = textViewBottomRight;
        this.textViewUpperLeft = textViewUpperLeft;
    }
    /**
     * Each setter accepts null; in the subclass a null string clears the matching text view on the
     * next pass.
     */
    public abstract void setUpperLeft(@Nullable String upperLeft);
    public abstract void setUpperRight(@Nullable String upperRight);
    public abstract void setBottomLeft(@Nullable String bottomLeft);
    public abstract void setBottomRight(@Nullable String bottomRight);
    @Nullable
    public String getUpperLeft() {
        return mUpperLeft;
    }

    @Nullable
    public String getUpperRight() {
        return mUpperRight;
    }

    @Nullable
    public String getBottomLeft() {
        return mBottomLeft;
    }

    @Nullable
    public String getBottomRight() {
        return mBottomRight;
    }

    @NonNull
    public static ViewItemBalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemBalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the concrete binding for this layout is created and tied
        // to the inflated root.
        return DataBindingUtil.<ViewItemBalanceActivityBinding>inflate(inflater, R.layout.view_item_balance_activity, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ViewItemBalanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemBalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewItemBalanceActivityBinding>inflate(inflater, R.layout.view_item_balance_activity, null, false, bindingComponent);
    }
    public static ViewItemBalanceActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewItemBalanceActivityBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding class for view_item_balance_activity; the cast holds only for a view
        // inflated from that layout.
        return (ViewItemBalanceActivityBinding)bind(bindingComponent, view, R.layout.view_item_balance_activity);
    }
}
