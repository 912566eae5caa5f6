/*
 * Holds typed handles to the five views of the fragment_app_feedback_details layout: the send
 * button, the header text, the message field, the character counter and a padding space. It also
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * Each factory goes through DataBindingUtil, which builds the concrete subclass for the layout.
 * The overloads without a DataBindingComponent argument only supply the default component. The
 * class declares no bindable variables, so callers read and change the views directly through the
 * public final fields.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class FragmentAppFeedbackDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonSendFeedback;

    @NonNull
    public final TextView generalHeaderText;

    @NonNull
    public final Space keyBoardPadding;

    @NonNull
    public final EditText message;

    @NonNull
    public final TextView txtCharCount;

    /**
     * generalHeaderText and txtCharCount are both TextView, so a caller that swaps those two
     * arguments still compiles but wires each field to the other view.
     */
    protected FragmentAppFeedbackDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button buttonSendFeedback, TextView generalHeaderText, Space keyBoardPadding, EditText message, TextView txtCharCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSendFeedback = buttonSendFeedback;
        this.generalHeaderText = generalHeaderText;
        this.keyBoardPadding = keyBoardPadding;
        this.message = message;
        this.txtCharCount = txtCharCount;
    }

    @NonNull
    public static FragmentAppFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAppFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // If attachToRoot is false, root only supplies layout params and the view is not added; if
        // it is true, the inflated view is added to root at once.
        return (FragmentAppFeedbackDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_app_feedback_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAppFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAppFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller must add getRoot() to a container itself.
        return (FragmentAppFeedbackDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_app_feedback_details, null, false, component);
    }

    public static FragmentAppFeedbackDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAppFeedbackDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Uses the inherited ViewDataBinding.bind to wrap a view already inflated from this layout
        // instead of building a new hierarchy.
        return (FragmentAppFeedbackDetailsBinding)bind(component, view, R.layout.fragment_app_feedback_details);
    }
}
