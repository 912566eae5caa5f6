/*
 * Builds the package filter screen. A set of type buttons is filled from a fixed list of names. A
 * listener on the multi-choice toggle group keeps the "Any" choice and the specific choices
 * consistent whenever a check state changes. All wiring happens in setupView, after the base class
 * has set up the view.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.os.Bundle;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentPackageFiltersBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.views.toggleButtons.MultiSelectToggleGroup;

import java.util.ArrayList;
import java.util.List;

public class PackageFiltersFragment extends BaseToolbarFragment<FragmentPackageFiltersBinding> {

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.package_filters);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
    }

    @Override
    protected void setupView() {
        super.setupView();
        initBubbleButtons();
    }

    /**
     * The three type names are fixed values passed straight to the container, which creates one
     * button per name in list order.
     */
    private void initBubbleButtons() {
        List<String> buttonNames = new ArrayList<>();

        buttonNames.add("type1");
        buttonNames.add("type2");
        buttonNames.add("type3");

        binding.typeButtonsContainer.setButtonsNames(buttonNames);

        // "Any" is exclusive with the other choices, and at least one choice always stays checked
        binding.groupMultiChoices.setOnCheckedChangeListener(new MultiSelectToggleGroup.OnCheckedStateChangeListener() {
            @Override
            public void onCheckedStateChanged(MultiSelectToggleGroup group, int checkedId, boolean isChecked) {
                // The listener runs once for each check change, so it handles four cases: "Any"
                // itself or another choice, each either checked or unchecked.
                if (binding.choiceAny.getId() == checkedId) {
                    if (isChecked) {
                        // When "Any" becomes checked, every other checked id is unchecked, so the
                        // result is "Any" alone. For example, with type1 and type2 checked,
                        // tapping "Any" leaves only "Any" checked.
                        for (Integer id : group.getCheckedIds()) {
                            int otherId = id;
                            if (otherId != checkedId)
                                group.check(otherId, false);
                        }
                    } else {
                        // Unchecking "Any" while nothing else is checked checks it again, so the
                        // group cannot end up empty.
                        if (group.getCheckedIds().isEmpty())
                            binding.choiceAny.setChecked(true);
                    }
                } else {

                    if (isChecked) {
                        if (binding.choiceAny.isChecked())
                            binding.choiceAny.setChecked(false);
                    } else {
                        // When the last specific choice is unchecked and "Any" is also off, that
                        // same choice is checked again rather than falling back to "Any".
                        if (group.getCheckedIds().isEmpty())
                            group.check(checkedId, true);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_filters;
    }
}
