/*
 * Gives a list row for a stored payment method typed access to its card icon, checkmark and
 * container views, and to three bindable values: whether the entry is a card, its nickname and its
 * last digits. Every static inflate and bind method ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the choose_credit_card_recycler_view_item layout, and the result is
 * cast to this type. The setters are abstract and are supplied by the subclass that layout
 * produces. The getters only read the protected fields those setters fill.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of choose_credit_card_recycler_view_item that its screen reads and its
 * bindable values.
 */
public abstract class ChooseCreditCardRecyclerViewItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewCardIcon;
    @NonNull
    public final ImageView imageViewCreditCardCheckmark;
    @NonNull
    public final LinearLayout linearLayoutCreditCardContainer;

    /**
     * Holds the value the setter last stored and starts false. The subclass decides which text
     * each value produces.
     */
    @Bindable
    protected boolean mIsCC;

    @Bindable
    protected String mNickName;

    @Bindable
    protected String mLastDigits;

    protected ChooseCreditCardRecyclerViewItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewCardIcon
        , ImageView imageViewCreditCardCheckmark
        , LinearLayout linearLayoutCreditCardContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCardIcon = imageViewCardIcon;
        this.imageViewCreditCardCheckmark = imageViewCreditCardCheckmark;
        this.linearLayoutCreditCardContainer = linearLayoutCreditCardContainer;
    }

    /**
     * Implementations store the flag and schedule a rebind. Reading it back through getIsCC does
     * not touch the views.
     */
    public abstract void setIsCC(boolean isCC);

    public boolean getIsCC() {
        return mIsCC;
    }

    public abstract void setNickName(@Nullable String nickName);

    @Nullable
    public String getNickName() {
        return mNickName;
    }

    public abstract void setLastDigits(@Nullable String lastDigits);

    @Nullable
    public String getLastDigits() {
        return mLastDigits;
    }

    @NonNull
    public static ChooseCreditCardRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default component registered in
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseCreditCardRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ChooseCreditCardRecyclerViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_credit_card_recycler_view_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChooseCreditCardRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseCreditCardRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the row is inflated detached and the caller must add
        // getRoot() to a parent itself.
        return (ChooseCreditCardRecyclerViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_credit_card_recycler_view_item, null, false, component);
    }

    public static ChooseCreditCardRecyclerViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCreditCardRecyclerViewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view is the root of a choose_credit_card_recycler_view_item
        // layout.
        return (ChooseCreditCardRecyclerViewItemBinding) bind(component, view, R.layout.choose_credit_card_recycler_view_item);
    }
}
