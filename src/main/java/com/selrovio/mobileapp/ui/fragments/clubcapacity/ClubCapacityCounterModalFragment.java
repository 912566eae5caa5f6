/*
 * Shows a toolbar screen whose web view loads the "capacity-status" page under the API base URL,
 * with its title taken from a string resource.
 */
package com.selrovio.mobileapp.ui.fragments.clubcapacity;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentClubCapacityCounterBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ApiCredentials;

public class ClubCapacityCounterModalFragment extends BaseToolbarFragment<FragmentClubCapacityCounterBinding> {
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.covid_club_capacity_title);
    }

    @Override
    protected void setupView() {
        super.setupView();
        // The base URL is joined straight onto the path, so it has to end with a slash for the
        // page address to be well formed.
        String url = ApiCredentials.getBaseUrl();
        binding.webViewClubCapacityCounter.loadUrl(url + "capacity-status");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_capacity_counter;
    }
}
