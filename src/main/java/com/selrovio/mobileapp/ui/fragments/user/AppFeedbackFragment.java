/*
 * A menu of two rows that each open AppFeedbackDetailsFragment, passing "ReportAProblem" or
 * "SuggestAFeature" under "KEY_FEEDBACK_TYPE". That value selects the hint, header and title on
 * the details screen.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import android.os.Bundle;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentAppFeedbackBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;

@SuppressWarnings("ConstantConditions")
public class AppFeedbackFragment extends BaseToolbarFragment<FragmentAppFeedbackBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_feedback;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.user_app_feedback);
    }

    @Override
    protected void setupView() {
        super.setupView();
        // The terms container row opens the report form; the string must match the value that the
        // details screen compares against.
        binding.relativeLayoutTermsContainer.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_FEEDBACK_TYPE", "ReportAProblem");
            replaceFragment(AppFeedbackDetailsFragment.class.getName(), bundle, true);
        });

        // The privacy container row opens the feature suggestion form.
        binding.relativeLayoutPrivacyContainer.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_FEEDBACK_TYPE", "SuggestAFeature");
            replaceFragment(AppFeedbackDetailsFragment.class.getName(), bundle, true);
        });
    }
}
