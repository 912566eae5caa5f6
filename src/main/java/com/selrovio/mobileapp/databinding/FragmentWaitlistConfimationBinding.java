/*
 * Gives typed access to the views of the fragment_waitlist_confimation layout and nothing more. It
 * declares no bindable values, getters or setters, so it never changes what any view shows. The
 * views arrive once through the constructor and sit in public final fields. Callers get an
 * instance only from the static inflate and bind factories, which go through DataBindingUtil with
 * that layout id and leave the choice of concrete class to it. Anything these views display, from
 * their texts to the list's adapter, has to be set by the code that holds the binding.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Abstract, with only a protected constructor, so every instance comes from a subclass reached
 * through the factories at the end.
 */
public abstract class FragmentWaitlistConfimationBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonJoinWaitList;
    @NonNull
    public final RelativeLayout courtTypeLayout;
    @NonNull
    public final RelativeLayout dateLayout;
    @NonNull
    public final ImageView downArrowCourtType;
    @NonNull
    public final ImageView downArrowLocation;
    @NonNull
    public final ImageView downArrowServiceLocation;
    @NonNull
    public final ImageView downArrowSpecificCourt;
    @NonNull
    public final RelativeLayout durationLayout;
    /**
     * The four expandable value texts and the four arrow images above are plain view references.
     * Nothing in this binding changes their text, visibility or image.
     */
    @NonNull
    public final TextView expandableCourtTypeValue;
    @NonNull
    public final TextView expandableLocationValue;
    @NonNull
    public final TextView expandableServiceLocationValue;
    @NonNull
    public final TextView expandableSpecificCourtValue;
    @NonNull
    public final RelativeLayout hostLayout;
    @NonNull
    public final RelativeLayout locationLayout;
    /**
     * This binding sets no adapter or layout manager on the RecyclerView. Unless the owning code
     * attaches them, the list shows no items.
     */
    @NonNull
    public final RecyclerView recyclerViewParticipants;
    @NonNull
    public final ScrollView reservationInfoLayout;
    @NonNull
    public final RelativeLayout serviceLocationLayout;
    @NonNull
    public final RelativeLayout specificCourtLayout;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final TextView tvCourtType;
    @NonNull
    public final TextView tvDateTitle;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvHost;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvServiceLocation;
    @NonNull
    public final TextView tvSpecificCourt;
    @NonNull
    public final TextView tvTimeTitle;
    @NonNull
    public final TextView valueCourtType;
    @NonNull
    public final RelativeLayout valueCourtTypeLayout;
    @NonNull
    public final TextView valueDateTitle;
    @NonNull
    public final TextView valueDuration;
    @NonNull
    public final TextView valueHost;
    @NonNull
    public final TextView valueLocation;
    @NonNull
    public final RelativeLayout valueLocationLayout;
    @NonNull
    public final TextView valueServiceLocation;
    @NonNull
    public final RelativeLayout valueServiceLocationLayout;
    @NonNull
    public final TextView valueSpecificCourt;
    @NonNull
    public final RelativeLayout valueSpecificCourtLayout;
    @NonNull
    public final TextView valueTime;
    @NonNull
    public final TextView waitListInfoText;

    /**
     * Takes 40 views after localFieldCount, including 22 TextViews and 12 RelativeLayouts. A
     * swapped pair of arguments with the same type still compiles, so only the parameter order
     * decides which view each field holds. localFieldCount goes straight to the superclass.
     */
    protected FragmentWaitlistConfimationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView buttonJoinWaitList, RelativeLayout courtTypeLayout, RelativeLayout dateLayout, ImageView downArrowCourtType, ImageView downArrowLocation, ImageView downArrowServiceLocation, ImageView downArrowSpecificCourt, RelativeLayout durationLayout, TextView expandableCourtTypeValue, TextView expandableLocationValue, TextView expandableServiceLocationValue, TextView expandableSpecificCourtValue, RelativeLayout hostLayout, RelativeLayout locationLayout, RecyclerView recyclerViewParticipants, ScrollView reservationInfoLayout, RelativeLayout serviceLocationLayout, RelativeLayout specificCourtLayout, RelativeLayout timeLayout, TextView tvCourtType, TextView tvDateTitle, TextView tvDuration, TextView tvHost, TextView tvLocation, TextView tvServiceLocation, TextView tvSpecificCourt, TextView tvTimeTitle, TextView valueCourtType, RelativeLayout valueCourtTypeLayout, TextView valueDateTitle, TextView valueDuration, TextView valueHost, TextView valueLocation, RelativeLayout valueLocationLayout, TextView valueServiceLocation, RelativeLayout valueServiceLocationLayout, TextView valueSpecificCourt, RelativeLayout valueSpecificCourtLayout, TextView valueTime, TextView waitListInfoText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonJoinWaitList = buttonJoinWaitList;
        this.courtTypeLayout = courtTypeLayout;
        this.dateLayout = dateLayout;
        this.downArrowCourtType = downArrowCourtType;
        this.downArrowLocation = downArrowLocation;
        this.downArrowServiceLocation = downArrowServiceLocation;
        this.downArrowSpecificCourt = downArrowSpecificCourt;
        this.durationLayout = durationLayout;
        this.expandableCourtTypeValue = expandableCourtTypeValue;
        this.expandableLocationValue = expandableLocationValue;
        this.expandableServiceLocationValue = expandableServiceLocationValue;
        this.expandableSpecificCourtValue = expandableSpecificCourtValue;
        this.hostLayout = hostLayout;
        this.locationLayout = locationLayout;
        this.recyclerViewParticipants = recyclerViewParticipants;
        this.reservationInfoLayout = reservationInfoLayout;
        this.serviceLocationLayout = serviceLocationLayout;
        this.specificCourtLayout = specificCourtLayout;
        this.timeLayout = timeLayout;
        this.tvCourtType = tvCourtType;
        this.tvDateTitle = tvDateTitle;
        this.tvDuration = tvDuration;
        this.tvHost = tvHost;
        this.tvLocation = tvLocation;
        this.tvServiceLocation = tvServiceLocation;
        this.tvSpecificCourt = tvSpecificCourt;
        this.tvTimeTitle = tvTimeTitle;
        this.valueCourtType = valueCourtType;
        this.valueCourtTypeLayout = valueCourtTypeLayout;
        this.valueDateTitle = valueDateTitle;
        this.valueDuration = valueDuration;
        this.valueHost = valueHost;
        this.valueLocation = valueLocation;
        this.valueLocationLayout = valueLocationLayout;
        this.valueServiceLocation = valueServiceLocation;
        this.valueServiceLocationLayout = valueServiceLocationLayout;
        this.valueSpecificCourt = valueSpecificCourt;
        this.valueSpecificCourtLayout = valueSpecificCourtLayout;
        this.valueTime = valueTime;
        this.waitListInfoText = waitListInfoText;
    }

    /**
     * Passes the default component. When root is non-null and attachToRoot is false, root only
     * supplies layout parameters and the returned view is not added to it.
     */
    @NonNull
    public static FragmentWaitlistConfimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both parent-taking overloads end here. DataBindingUtil inflates
     * fragment_waitlist_confimation and wraps the result in the binding class registered for that
     * layout, and the type argument fixes the return type.
     */
    @NonNull
    public static FragmentWaitlistConfimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentWaitlistConfimationBinding>inflate(inflater, R.layout.fragment_waitlist_confimation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout_ attributes of the outer view are not applied until
     * the view is added to a parent.
     */
    @NonNull
    public static FragmentWaitlistConfimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWaitlistConfimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentWaitlistConfimationBinding>inflate(inflater, R.layout.fragment_waitlist_confimation, null, false, component);
    }

    /**
     * For a view that already holds this inflated layout; the view must be that layout's outer
     * view. Uses the default component.
     */
    public static FragmentWaitlistConfimationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the general ViewDataBinding returned by bind to this layout's binding type.
     */
    public static FragmentWaitlistConfimationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentWaitlistConfimationBinding)bind(component, view, R.layout.fragment_waitlist_confimation);
    }
}
