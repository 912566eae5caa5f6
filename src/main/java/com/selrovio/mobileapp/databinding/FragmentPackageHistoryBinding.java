/*
 * Declares the binding for fragment_package_history, which exposes sixteen final views: fifteen
 * TextViews and one Button, buyAgainButton. The constructor only stores the views it is given, in
 * parameter order. The inflate and bind factories each end in DataBindingUtil with the
 * fragment_package_history layout id and cast the result to this type. They take the default
 * component when none is passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the purchased package's details and the rows that open its payment info, usage history
 * and description.
 */
public abstract class FragmentPackageHistoryBinding extends ViewDataBinding {

    /**
     * Every field is final, so each is set once in the constructor and never reassigned.
     */
    @NonNull
    public final TextView aboutPackge;
    /**
     * The only Button here; every other field is a TextView.
     */
    @NonNull
    public final Button buyAgainButton;
    @NonNull
    public final TextView canBeUsedAt;
    @NonNull
    public final TextView lessionType;
    @NonNull
    public final TextView memberPrice;
    @NonNull
    public final TextView packageEntities;
    @NonNull
    public final TextView packageName;
    @NonNull
    public final TextView paymentInfo;
    @NonNull
    public final TextView paymentStatus;
    @NonNull
    public final TextView purchasedAtDateTime;
    @NonNull
    public final TextView sessionCount;
    @NonNull
    public final TextView sessions;
    @NonNull
    public final TextView sessionsRemaining;
    @NonNull
    public final TextView sessionType;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView usageHistory;

    /**
     * Fifteen parameters share the TextView type, so swapping two of them still compiles but wires
     * the wrong views. The order here must match the arguments the subclass passes.
     */
    protected FragmentPackageHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView aboutPackge
        , Button buyAgainButton
        , TextView canBeUsedAt
        , TextView lessionType
        , TextView memberPrice
        , TextView packageEntities
        , TextView packageName
        , TextView paymentInfo
        , TextView paymentStatus
        , TextView purchasedAtDateTime
        , TextView sessionCount
        , TextView sessions
        , TextView sessionsRemaining
        , TextView sessionType
        , TextView type
        , TextView usageHistory
    ) {
        // The local field count is passed through unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutPackge = aboutPackge;
        this.buyAgainButton = buyAgainButton;
        this.canBeUsedAt = canBeUsedAt;
        this.lessionType = lessionType;
        this.memberPrice = memberPrice;
        this.packageEntities = packageEntities;
        this.packageName = packageName;
        this.paymentInfo = paymentInfo;
        this.paymentStatus = paymentStatus;
        this.purchasedAtDateTime = purchasedAtDateTime;
        this.sessionCount = sessionCount;
        this.sessions = sessions;
        this.sessionsRemaining = sessionsRemaining;
        this.sessionType = sessionType;
        this.type = type;
        this.usageHistory = usageHistory;
    }

    @NonNull
    public static FragmentPackageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() for callers that have no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated layout is added to root; with false, root only
        // supplies layout parameters, as LayoutInflater does.
        return (FragmentPackageHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attaching, so the caller must add the returned root itself.
        return (FragmentPackageHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_history, null, false, component);
    }

    public static FragmentPackageHistoryBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPackageHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view that was inflated from fragment_package_history rather than inflating a new
        // layout.
        return (FragmentPackageHistoryBinding) bind(component, view, R.layout.fragment_package_history);
    }
}
