/*
 * Gives the change-server screen typed access to its server list, the custom-server label and a
 * checkmark image. Every static inflate and bind method reaches the concrete subclass through
 * DataBindingUtil or ViewDataBinding.bind with R.layout.fragment_change_server. That subclass
 * passes the found views to the protected constructor, which stores them in final fields.
 * Overloads that take no DataBindingComponent use DataBindingUtil's default.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of fragment_change_server that its screen reads.
 */
public abstract class FragmentChangeServerBinding extends ViewDataBinding {

    /**
     * Assigned once like the other views; this binding sets no property on it.
     */
    @NonNull
    public final ImageView checkmark;
    @NonNull
    public final RecyclerView recyclerViewServerItems;
    @NonNull
    public final TextView textViewCustomServer;

    /**
     * Parameters follow field-name order, not the slot order used in the layout.
     */
    protected FragmentChangeServerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView checkmark
        , RecyclerView recyclerViewServerItems
        , TextView textViewCustomServer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkmark = checkmark;
        this.recyclerViewServerItems = recyclerViewServerItems;
        this.textViewCustomServer = textViewCustomServer;
    }

    @NonNull
    public static FragmentChangeServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root; with false, root still supplies
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil creates the binding class registered for
        // R.layout.fragment_change_server.
        return (FragmentChangeServerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_change_server, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false leave the tree unattached, without layout parameters from a
        // parent.
        return (FragmentChangeServerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_change_server, null, false, component);
    }

    public static FragmentChangeServerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChangeServerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or builds the binding for a view already inflated from fragment_change_server.
        return (FragmentChangeServerBinding) bind(component, view, R.layout.fragment_change_server);
    }
}
