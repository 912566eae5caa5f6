/*
 * Declares the typed handle for fragment_activity_account: five final view references and three
 * @Bindable booleans. Each boolean pairs an abstract setter, which the implementing class
 * supplies, with a getter that returns the stored field. The static inflate and bind overloads
 * resolve to DataBindingUtil with R.layout.fragment_activity_account and cast the result to this
 * type. When no DataBindingComponent is given, they forward DataBindingUtil.getDefaultComponent().
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.selrovio.mobileapp.views.timeline.WeekTimelineView;

/**
 * Exposes the member's activity screen: the week date picker, the expired-card banner, the list,
 * its progress bar and the empty-list label.
 */
public abstract class FragmentActivityAccountBinding extends ViewDataBinding {

    @NonNull
    public final WeekTimelineView datePickerTimeLine;
    @NonNull
    public final LinearLayout expiredCardContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textViewLabel;

    @Bindable
    protected boolean mHasExpiredCard;

    @Bindable
    protected boolean mIsProgressVisible;

    @Bindable
    protected boolean mIsDataEmpty;

    protected FragmentActivityAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , WeekTimelineView datePickerTimeLine
        , LinearLayout expiredCardContainer
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , TextView textViewLabel
    ) {
        // The view fields are final and set only here, from views that the implementing
        // constructor passes in.
        super(_bindingComponent, _root, _localFieldCount);
        this.datePickerTimeLine = datePickerTimeLine;
        this.expiredCardContainer = expiredCardContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textViewLabel = textViewLabel;
    }

    /**
     * The getter below returns only mHasExpiredCard, so it reflects whatever value the
     * implementation of this setter stores. The same holds for the other two setter and getter
     * pairs.
     */
    public abstract void setHasExpiredCard(boolean hasExpiredCard);

    public boolean getHasExpiredCard() {
        return mHasExpiredCard;
    }

    public abstract void setIsProgressVisible(boolean isProgressVisible);

    public boolean getIsProgressVisible() {
        return mIsProgressVisible;
    }

    public abstract void setIsDataEmpty(boolean isDataEmpty);

    public boolean getIsDataEmpty() {
        return mIsDataEmpty;
    }

    @NonNull
    public static FragmentActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view joins root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentActivityAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_activity_account, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attachment: the caller adds the returned root view to a hierarchy.
        return (FragmentActivityAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_activity_account, null, false, component);
    }

    public static FragmentActivityAccountBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from this layout instead of inflating another.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentActivityAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast narrows to this abstract type; the library picks the concrete class for this
        // layout id.
        return (FragmentActivityAccountBinding) bind(component, view, R.layout.fragment_activity_account);
    }
}
