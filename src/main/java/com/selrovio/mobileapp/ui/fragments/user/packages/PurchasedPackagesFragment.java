/*
 * Shows the user's purchased packages through a data binding backed by an activity-scoped
 * PackagesViewModel. onPrepare gets the ViewModel and starts a purchased-packages fetch on a new
 * PackagesRepository; setupView then hands the ViewModel to the binding.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.packages.PackagesAdapter;
import com.selrovio.mobileapp.databinding.FragmentPurchasedPackagesBinding;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.repository.PackagesRepository;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.viewmodel.PackagesViewModel;

import java.util.Objects;

public class PurchasedPackagesFragment extends BaseToolbarFragment<FragmentPurchasedPackagesBinding> implements PackagesAdapter.IOnPackageClickListener {
    private PackagesRepository mPackagesRepository;
    private PackagesViewModel mPackagesViewModel;
    private PackagesAdapter mAdapter;

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // The ViewModel comes from a ViewModelFactory with the base activity and this fragment,
        // and is scoped to the activity.
        mPackagesViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()),
                new ViewModelFactory(getBaseActivity(), this)).get(PackagesViewModel.class);
        mPackagesRepository = new PackagesRepository();
        // Starts the fetch of the user's purchased packages as soon as the fragment is prepared.
        mPackagesRepository.getUsersPurchasedPackages();
    }

    @Override
    protected void setupView() {
        super.setupView();
        // The binding exists from here on, not yet in onPrepare.
        binding.setPackageVM(mPackagesViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchased_packages;
    }

    @Override
    public void onPackageClicked() {
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    /**
     * Reports the packages screen name for analytics.
     */
    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_packages);
    }
}
