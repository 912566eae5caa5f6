/*
 * Shows the terms and privacy screen: it puts a fixed version label into the binding and makes the
 * terms and privacy rows each log their analytics event and then open their web page through
 * NavigateUtil.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentTermsPrivacyBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.NavigateUtil;

public class TermsPrivacyFragment extends BaseToolbarFragment<FragmentTermsPrivacyBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_terms_privacy;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.terms_and_privacy_title);
    }

    @Override
    protected void setupView() {
        super.setupView();

        // The version label is a literal string, not read from the build, so it has to be changed
        // here by hand.
        binding.setVersionCode("9.5.0");
        // Each row logs its event before opening its page; the two handlers differ only in event
        // name and link.
        binding.relativeLayoutTermsContainer.setOnClickListener(v -> {
            AnalyticsUtil.logSimpleEvent(getActivity(), getString(R.string.analytics_event_terms_link));
            NavigateUtil.openLink(getBaseActivity(), "https://www.vendor.example/terms-of-use/");
        });
        binding.relativeLayoutPrivacyContainer.setOnClickListener(v -> {
            AnalyticsUtil.logSimpleEvent(getActivity(), getString(R.string.analytics_event_privacy_link));
            NavigateUtil.openLink(getBaseActivity(), "https://www.vendor.example/privacy-policy/");
        });
    }
}
