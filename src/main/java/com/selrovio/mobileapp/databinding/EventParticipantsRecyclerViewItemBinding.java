/*
 * Exposes four views of a participant row as public final fields. Each is set once by the
 * protected constructor from the views the concrete subclass maps. The static factories inflate or
 * bind event_participants_recycler_view_item through DataBindingUtil and cast the result, and the
 * overloads without a DataBindingComponent pass the default component on. No bindable variables
 * are declared, so nothing in the binding itself sets the content of these views.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes one participant row: the name, the registered note and the check icon.
 */
public abstract class EventParticipantsRecyclerViewItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewCheckIcon;
    /**
     * The row's root container; the subclass takes it from slot 0 of the bindings array.
     */
    @NonNull
    public final RelativeLayout relativeLayoutProgramParticipantContainer;
    @NonNull
    public final TextView textViewParticipantName;
    @NonNull
    public final TextView textViewParticipantRegistered;

    protected EventParticipantsRecyclerViewItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewCheckIcon
        , RelativeLayout relativeLayoutProgramParticipantContainer
        , TextView textViewParticipantName
        , TextView textViewParticipantRegistered
    ) {
        // The argument order here, icon first and container second, differs from the slot order in
        // the bindings array, so the subclass must cast each slot to the matching parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCheckIcon = imageViewCheckIcon;
        this.relativeLayoutProgramParticipantContainer = relativeLayoutProgramParticipantContainer;
        this.textViewParticipantName = textViewParticipantName;
        this.textViewParticipantRegistered = textViewParticipantRegistered;
    }

    @NonNull
    public static EventParticipantsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventParticipantsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root supplies only layout parameters and the row is returned
        // unattached.
        return (EventParticipantsRecyclerViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.event_participants_recycler_view_item, root, attachToRoot, component);
    }

    @NonNull
    public static EventParticipantsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventParticipantsRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the row is inflated without parent layout parameters.
        return (EventParticipantsRecyclerViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.event_participants_recycler_view_item, null, false, component);
    }

    public static EventParticipantsRecyclerViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EventParticipantsRecyclerViewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a row view that was already inflated from this layout.
        return (EventParticipantsRecyclerViewItemBinding) bind(component, view, R.layout.event_participants_recycler_view_item);
    }
}
