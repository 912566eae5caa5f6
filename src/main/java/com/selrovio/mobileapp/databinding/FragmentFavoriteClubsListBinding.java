/*
 * Holds the views of fragment_favorite_clubs_list and the isEmpty flag, and gives the ways to get
 * an instance. The inflate overloads inflate that layout, with or without a parent and a
 * component, and bind wraps a view already inflated from it. Each one casts the library's result
 * to this type. A subclass implements setIsEmpty and decides how the flag reaches the views.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Exposes the favorite-clubs list, its progress bar and the empty-list note, and whether the list
 * is empty.
 */
public abstract class FragmentFavoriteClubsListBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBarFavoriteClubs;
    @NonNull
    public final RecyclerView recyclerViewClubsList;
    @NonNull
    public final TextView textViewNoClubs;

    /**
     * getIsEmpty reads this field, and only a subclass writes it, through setIsEmpty.
     */
    @Bindable
    protected boolean mIsEmpty;

    protected FragmentFavoriteClubsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBarFavoriteClubs
        , RecyclerView recyclerViewClubsList
        , TextView textViewNoClubs
    ) {
        // The field count passed up is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBarFavoriteClubs = progressBarFavoriteClubs;
        this.recyclerViewClubsList = recyclerViewClubsList;
        this.textViewNoClubs = textViewNoClubs;
    }

    public abstract void setIsEmpty(boolean isEmpty);

    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    @NonNull
    public static FragmentFavoriteClubsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null when none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFavoriteClubsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentFavoriteClubsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_clubs_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavoriteClubsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFavoriteClubsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // There is no parent and no attach, so no parent layout params are applied until the
        // caller adds the root.
        return (FragmentFavoriteClubsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_clubs_list, null, false, component);
    }

    public static FragmentFavoriteClubsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFavoriteClubsListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws ClassCastException if the library returns a binding of another type for this
        // view.
        return (FragmentFavoriteClubsListBinding) bind(component, view, R.layout.fragment_favorite_clubs_list);
    }
}
