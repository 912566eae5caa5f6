/*
 * Defines one favorite-class row: four views held as public final fields, and three bindable
 * values (a FavoriteClass, a department and a location name) held in protected fields. The getters
 * return those fields directly, while the setters are abstract, so the concrete subclass decides
 * how storing a value marks bindings dirty and refreshes the views. Static factories inflate or
 * bind favorite_classes_recycler_view_item through DataBindingUtil and cast the result, and the
 * overloads without a component pass the default component.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.FavoriteClass;

/**
 * Exposes one favorite-class row: the row, the class name, the arrow and the delete control at its
 * end.
 */
public abstract class FavoriteClassesRecyclerViewItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewShevron;
    @NonNull
    public final LinearLayout linearLayoutContainer;
    /**
     * Container of the delete control at the row's end.
     */
    @NonNull
    public final RelativeLayout relativeLayoutDeleteContainer;
    @NonNull
    public final TextView textViewClassName;

    @Bindable
    protected FavoriteClass mFavoriteClass;

    @Bindable
    protected String mDepartment;

    @Bindable
    protected String mLocationName;

    protected FavoriteClassesRecyclerViewItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewShevron
        , LinearLayout linearLayoutContainer
        , RelativeLayout relativeLayoutDeleteContainer
        , TextView textViewClassName
    ) {
        // Only the views are set here; the three bindable fields stay null until their setters
        // run.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewShevron = imageViewShevron;
        this.linearLayoutContainer = linearLayoutContainer;
        this.relativeLayoutDeleteContainer = relativeLayoutDeleteContainer;
        this.textViewClassName = textViewClassName;
    }

    /**
     * Accepts null, like the other two setters.
     */
    public abstract void setFavoriteClass(@Nullable FavoriteClass favoriteClass);

    @Nullable
    public FavoriteClass getFavoriteClass() {
        // Returns whatever is in mFavoriteClass, which is null until a value is stored.
        return mFavoriteClass;
    }

    public abstract void setDepartment(@Nullable String department);

    @Nullable
    public String getDepartment() {
        return mDepartment;
    }

    public abstract void setLocationName(@Nullable String locationName);

    @Nullable
    public String getLocationName() {
        return mLocationName;
    }

    @NonNull
    public static FavoriteClassesRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteClassesRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root supplies only layout parameters and the row comes back
        // unattached.
        return (FavoriteClassesRecyclerViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.favorite_classes_recycler_view_item, root, attachToRoot, component);
    }

    @NonNull
    public static FavoriteClassesRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteClassesRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the row is inflated without parent layout parameters.
        return (FavoriteClassesRecyclerViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.favorite_classes_recycler_view_item, null, false, component);
    }

    public static FavoriteClassesRecyclerViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FavoriteClassesRecyclerViewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a row view that was already inflated from this layout.
        return (FavoriteClassesRecyclerViewItemBinding) bind(component, view, R.layout.favorite_classes_recycler_view_item);
    }
}
