/*
 * Declares the typed binding for the package list filter layout and static factories that inflate
 * fragment_package_list_filter or attach to a view inflated from it. It hands code the tappable
 * location and category rows with their text views, and three RadioGroups plus a
 * MultiSelectToggleGroup. It also exposes separate radio and toggle buttons for the choices, the
 * duration and participant labels, and the results button. All factories go through
 * DataBindingUtil and cast the result back to this class.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.toggleButtons.MultiSelectToggleGroup;

/**
 * Exposes the package list filters: location and category pickers, type, class size, session
 * length and participants choices, and the results button.
 */
public abstract class FragmentPackageListFilterBinding extends ViewDataBinding {

    /**
     * RadioButtons are exclusive only among siblings of one RadioGroup, so which of anyType,
     * groupClass and privateLession clear each other depends on the layout, not on this class.
     */
    @NonNull
    public final RadioButton anyType;
    @NonNull
    public final Button btnResults;
    /**
     * choice2, choice3, choice4 and choiceAny are ToggleButtons, each keeping its own checked
     * state; nothing in this class unchecks one when another is checked.
     */
    @NonNull
    public final ToggleButton choice2;
    @NonNull
    public final ToggleButton choice3;
    @NonNull
    public final ToggleButton choice4;
    /**
     * choiceA to choiceD, like durationA to durationD, are RadioButtons, so the pick can be read
     * from their RadioGroup's checked id instead of testing each button.
     */
    @NonNull
    public final RadioButton choiceA;
    @NonNull
    public final ToggleButton choiceAny;
    @NonNull
    public final RadioButton choiceB;
    @NonNull
    public final RadioButton choiceC;
    @NonNull
    public final RadioButton choiceD;
    @NonNull
    public final RadioButton durationA;
    @NonNull
    public final RadioButton durationB;
    @NonNull
    public final RadioButton durationC;
    @NonNull
    public final RadioButton durationD;
    /**
     * filterCategory and filterLocation are RelativeLayout rows, while tvCategory and tvLocation
     * are separate TextViews, so a row's click listener and its shown text are set on different
     * fields.
     */
    @NonNull
    public final RelativeLayout filterCategory;
    @NonNull
    public final RelativeLayout filterLocation;
    /**
     * groupChoices, groupSession and singleChoices are RadioGroups; getCheckedRadioButtonId
     * returns -1 while none of their buttons is checked.
     */
    @NonNull
    public final RadioGroup groupChoices;
    @NonNull
    public final RadioButton groupClass;
    @NonNull
    public final MultiSelectToggleGroup groupMultiChoices;
    @NonNull
    public final RadioGroup groupSession;
    @NonNull
    public final LinearLayout linearLayoutContainer;
    @NonNull
    public final RadioButton privateLession;
    @NonNull
    public final TextView sessionDurationTxt;
    @NonNull
    public final TextView sessionParticipantTxt;
    @NonNull
    public final RadioGroup singleChoices;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvLocation;

    /**
     * The views arrive in alphabetical field order, and the subclass must pass each in the
     * matching position. Most parameters share a type, so a swap would still compile and silently
     * bind the wrong view.
     */
    protected FragmentPackageListFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RadioButton anyType
        , Button btnResults
        , ToggleButton choice2
        , ToggleButton choice3
        , ToggleButton choice4
        , RadioButton choiceA
        , ToggleButton choiceAny
        , RadioButton choiceB
        , RadioButton choiceC
        , RadioButton choiceD
        , RadioButton durationA
        , RadioButton durationB
        , RadioButton durationC
        , RadioButton durationD
        , RelativeLayout filterCategory
        , RelativeLayout filterLocation
        , RadioGroup groupChoices
        , RadioButton groupClass
        , MultiSelectToggleGroup groupMultiChoices
        , RadioGroup groupSession
        , LinearLayout linearLayoutContainer
        , RadioButton privateLession
        , TextView sessionDurationTxt
        , TextView sessionParticipantTxt
        , RadioGroup singleChoices
        , TextView tvCategory
        , TextView tvLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anyType = anyType;
        this.btnResults = btnResults;
        this.choice2 = choice2;
        this.choice3 = choice3;
        this.choice4 = choice4;
        this.choiceA = choiceA;
        this.choiceAny = choiceAny;
        this.choiceB = choiceB;
        this.choiceC = choiceC;
        this.choiceD = choiceD;
        this.durationA = durationA;
        this.durationB = durationB;
        this.durationC = durationC;
        this.durationD = durationD;
        this.filterCategory = filterCategory;
        this.filterLocation = filterLocation;
        this.groupChoices = groupChoices;
        this.groupClass = groupClass;
        this.groupMultiChoices = groupMultiChoices;
        this.groupSession = groupSession;
        this.linearLayoutContainer = linearLayoutContainer;
        this.privateLession = privateLession;
        this.sessionDurationTxt = sessionDurationTxt;
        this.sessionParticipantTxt = sessionParticipantTxt;
        this.singleChoices = singleChoices;
        this.tvCategory = tvCategory;
        this.tvLocation = tvLocation;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app set one.
     */
    @NonNull
    public static FragmentPackageListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // parameters.
        return (FragmentPackageListFilterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_list_filter, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackageListFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent leaves the returned root without layout parameters from a container.
        return (FragmentPackageListFilterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_list_filter, null, false, component);
    }

    public static FragmentPackageListFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPackageListFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects the root of a tree inflated from fragment_package_list_filter, since that layout
        // id selects the binding returned.
        return (FragmentPackageListFilterBinding) bind(component, view, R.layout.fragment_package_list_filter);
    }
}
