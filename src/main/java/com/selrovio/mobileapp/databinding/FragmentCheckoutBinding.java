/*
 * Declares the typed handle to the checkout layout: eleven views found by id, plus four values
 * that the layout's expressions read (package payment text, a Checkout, an item count and a
 * paid-by-package flag). The subclass supplies the views through the protected constructor. It
 * implements each abstract setter so that storing a value also schedules a rebind, while the
 * getters here only return the last stored value. The static inflate and bind overloads create or
 * attach an instance for R.layout.fragment_checkout and return it cast to this type.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Checkout;

/**
 * Exposes the checkout screen: the item lists, the sliding cost panel with its details toggle, and
 * the confirm button for package payment.
 */
public abstract class FragmentCheckoutBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so an instance always refers to
     * the same inflated tree.
     */
    @NonNull
    public final Button buttonConfirm;
    @NonNull
    public final RecyclerView expandableRecyclerViewCheckoutItems;
    @NonNull
    public final ImageView imageViewShevron;
    @NonNull
    public final LinearLayout linearLayoutCostContainer;
    @NonNull
    public final LinearLayout linearLayoutItemsContainer;
    @NonNull
    public final RecyclerView recyclerViewCheckoutItems;
    @NonNull
    public final RelativeLayout relativeLayoutSlidingExpanded;
    @NonNull
    public final View secretView;
    @NonNull
    public final View sliderLine;
    @NonNull
    public final SlidingUpPanelLayout slidingLayout;
    @NonNull
    public final TextView textViewDetailsStatus;

    /**
     * The bound fields start as null, null, 0 and false, and each keeps that default until its
     * setter runs.
     */
    @Bindable
    protected String mPackagePayment;

    @Bindable
    protected Checkout mCheckout;

    @Bindable
    protected int mItemsCount;

    @Bindable
    protected boolean mIsPaidByPackage;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views follow in alphabetical order of
     * their field names, and callers must keep that order: several share a type, so a swap would
     * still compile.
     */
    protected FragmentCheckoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonConfirm
        , RecyclerView expandableRecyclerViewCheckoutItems
        , ImageView imageViewShevron
        , LinearLayout linearLayoutCostContainer
        , LinearLayout linearLayoutItemsContainer
        , RecyclerView recyclerViewCheckoutItems
        , RelativeLayout relativeLayoutSlidingExpanded
        , View secretView
        , View sliderLine
        , SlidingUpPanelLayout slidingLayout
        , TextView textViewDetailsStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.expandableRecyclerViewCheckoutItems = expandableRecyclerViewCheckoutItems;
        this.imageViewShevron = imageViewShevron;
        this.linearLayoutCostContainer = linearLayoutCostContainer;
        this.linearLayoutItemsContainer = linearLayoutItemsContainer;
        this.recyclerViewCheckoutItems = recyclerViewCheckoutItems;
        this.relativeLayoutSlidingExpanded = relativeLayoutSlidingExpanded;
        this.secretView = secretView;
        this.sliderLine = sliderLine;
        this.slidingLayout = slidingLayout;
        this.textViewDetailsStatus = textViewDetailsStatus;
    }

    /**
     * Implemented in the subclass. getPackagePayment returns whatever was last passed here, null
     * included.
     */
    public abstract void setPackagePayment(@Nullable String packagePayment);

    @Nullable
    public String getPackagePayment() {
        return mPackagePayment;
    }

    public abstract void setCheckout(@Nullable Checkout checkout);

    @Nullable
    public Checkout getCheckout() {
        return mCheckout;
    }

    public abstract void setItemsCount(int itemsCount);

    /**
     * Returns 0 until setItemsCount is called.
     */
    public int getItemsCount() {
        return mItemsCount;
    }

    public abstract void setIsPaidByPackage(boolean isPaidByPackage);

    public boolean getIsPaidByPackage() {
        return mIsPaidByPackage;
    }

    /**
     * root is handed to the inflater even when attachToRoot is false, so the root view can take
     * layout parameters from that parent without being added to it.
     */
    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds the returned root view itself.
     */
    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkout, null, false, component);
    }

    /**
     * view is expected to be the root of a fragment_checkout inflation.
     */
    public static FragmentCheckoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutBinding) bind(component, view, R.layout.fragment_checkout);
    }
}
