/*
 * Gives typed access to the views of the fragment_user layout and holds six bindable values that
 * drive them. The views arrive once through the constructor and are kept in public final fields.
 * The values live in protected fields that plain getters read, while writes go through abstract
 * setters, which FragmentUserBindingImpl implements so that it can mark views for refresh. Callers
 * get an instance only through the static inflate and bind factories, which route through
 * DataBindingUtil with the fragment_user layout id, so no code here names the concrete subclass.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonFavorite;
    @NonNull
    public final FrameLayout buttonNotification;
    @NonNull
    public final ImageView imageViewBarcode;
    @NonNull
    public final LinearLayout linearLayoutTopContainer;
    @NonNull
    public final TextView notificationBadge;
    @NonNull
    public final ImageButton notificationBell;
    @NonNull
    public final Spinner spinnerUser;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView textViewBarcodeOwnerMemberId;
    @NonNull
    public final TextView textViewFullName;
    @NonNull
    public final ViewPager viewPagerFragments;
    /**
     * These fields are protected so the subclass setters can write them directly. The getters
     * below only read them and never update a view.
     */
    @Bindable
    protected String mAccessCode;
    @Bindable
    protected String mFullName;
    @Bindable
    protected boolean mHasAccessCode;
    @Bindable
    protected boolean mIsFavoriteVisible;
    @Bindable
    protected boolean mIsMultiUsers;
    @Bindable
    protected ProfileInfo mUser;

    protected FragmentUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton buttonFavorite, FrameLayout buttonNotification, ImageView imageViewBarcode, LinearLayout linearLayoutTopContainer, TextView notificationBadge, ImageButton notificationBell, Spinner spinnerUser, TabLayout tabLayout, TextView textViewBarcodeOwnerMemberId, TextView textViewFullName, ViewPager viewPagerFragments) {
        super(bindingComponent, root, localFieldCount);
        this.buttonFavorite = buttonFavorite;
        this.buttonNotification = buttonNotification;
        this.imageViewBarcode = imageViewBarcode;
        this.linearLayoutTopContainer = linearLayoutTopContainer;
        this.notificationBadge = notificationBadge;
        this.notificationBell = notificationBell;
        this.spinnerUser = spinnerUser;
        this.tabLayout = tabLayout;
        this.textViewBarcodeOwnerMemberId = textViewBarcodeOwnerMemberId;
        this.textViewFullName = textViewFullName;
        this.viewPagerFragments = viewPagerFragments;
    }

    public boolean getIsMultiUsers() {
        return mIsMultiUsers;
    }

    /**
     * Abstract so that each write can also flag the views that depend on the value. A getter
     * called right after setIsMultiUsers(true) already returns true, even before any view has
     * refreshed.
     */
    public abstract void setIsMultiUsers(boolean value);

    @Nullable
    public ProfileInfo getUser() {
        return mUser;
    }

    public abstract void setUser(@Nullable ProfileInfo value);

    @Nullable
    public String getFullName() {
        return mFullName;
    }

    public abstract void setFullName(@Nullable String value);

    public boolean getHasAccessCode() {
        return mHasAccessCode;
    }

    public abstract void setHasAccessCode(boolean value);

    @Nullable
    public String getAccessCode() {
        return mAccessCode;
    }

    public abstract void setAccessCode(@Nullable String value);

    public boolean getIsFavoriteVisible() {
        return mIsFavoriteVisible;
    }

    public abstract void setIsFavoriteVisible(boolean value);

    /**
     * Uses the default DataBindingComponent. With a non-null root and attachToRoot false, root
     * only supplies layout parameters and the returned view is not added to it.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentUserBinding>inflate(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's outer view are not turned
     * into layout parameters until the view is added somewhere.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentUserBinding>inflate(inflater, R.layout.fragment_user, null, false, component);
    }

    /**
     * Expects view to be the outer view of an already inflated fragment_user layout. The cast
     * assumes the binding found for that layout is a FragmentUserBinding.
     */
    public static FragmentUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
    }
}
