/*
 * Lets the user pick locations for package filtering and returns the selection to the filter
 * screen when back is pressed. onPrepare builds the view model, seeds mSelectedLocations from the
 * parcelled list in the arguments, and then appends each newly selected location from the view
 * model as checked. setupView prepares the RecyclerView and starts loading. The public setAdapter
 * installs an adapter that shares the view model and mSelectedLocations. onBackPressed packs the
 * view model's selection into an intent, delivers it to the target fragment's onActivityResult and
 * pops this screen.
 */
package com.selrovio.mobileapp.ui.fragments.locations;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.packages.PackageLocationListAdapter;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.location.LocationsList;
import com.selrovio.mobileapp.databinding.FragmentLocationsBinding;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageListFiltersFragment;
import com.selrovio.mobileapp.utils.Interfaces.OnBackPressed;
import com.selrovio.mobileapp.viewmodel.PackageLocationListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PackageLocationListFragment extends BaseToolbarFragment<FragmentLocationsBinding> implements OnBackPressed {

    private PackageLocationListViewModel mPackageLocationListViewModel;
    private FragmentLocationsBinding mFragmentLocationsBinding;
    /**
     * Starts empty and is replaced by the argument list when one is passed. The adapter receives
     * this same list reference.
     */
    private List<Location> mSelectedLocations = new ArrayList<>();

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        mPackageLocationListViewModel = new ViewModelFactory(getBaseActivity(), this).create(PackageLocationListViewModel.class);
        // Assertions are normally disabled on Android, so a missing arguments bundle would throw
        // NullPointerException on the next line instead.
        assert getArguments() != null;
        LocationsList locationsList = getArguments().getParcelable("KEY_SELECTED_LOCATIONLIST");

        if(locationsList != null) {
            mSelectedLocations = locationsList.getLocations();
        }

        mPackageLocationListViewModel
                .getSelectedLocations()
                .observe(this,locations -> {
                    // This loop only adds locations, matching them by Location.equals. Locations
                    // that leave the view model's list are never removed from mSelectedLocations.
                    for (Location location : locations) {
                        if(!mSelectedLocations.contains(location)) {
                            location.setIsChecked(true);
                            mSelectedLocations.add(location);
                        }
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locations;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.locations);
    }

    @Override
    protected void setupView() { super.setupView();

        mFragmentLocationsBinding = binding;
        mFragmentLocationsBinding.srcPackageLocationsList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mFragmentLocationsBinding.srcPackageLocationsList.setLayoutManager(layoutManager);
        mFragmentLocationsBinding.setLifecycleOwner(this);

        // Loading starts only after the layout manager and lifecycle owner are set on the list.
        mPackageLocationListViewModel.loadLocations();

    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_locations_selection);
    }

    public void setAdapter(List<Location> locations) {

        PackageLocationListAdapter adapter = new PackageLocationListAdapter(this, locations, mPackageLocationListViewModel,mSelectedLocations);

        mFragmentLocationsBinding.srcPackageLocationsList.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        LocationsList locationsList = new LocationsList();
        // Returns the view model's selection rather than mSelectedLocations, and the value may be
        // null.
        locationsList.setLocations(mPackageLocationListViewModel.getSelectedLocations().getValue());
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_SELECTED_LOCATIONLIST", locationsList);
        bundle.putBoolean("IS_CANCEL_PACKAGE_FILTER", true);
        Intent intent = new Intent(getContext(), PackageListFiltersFragment.class);
        intent.putExtra("KEY_BUNDLE_LOCATIONLIST", bundle);
        // The receiver must match request code 101 and result code 1. If no target fragment was
        // set, requireNonNull throws before the pop happens.
        Objects.requireNonNull(getTargetFragment()).onActivityResult(101, 1, intent);
        Objects.requireNonNull(getFragmentManager()).popBackStack();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the filter screen's shared container to full size, with a top margin of half the
        // notch height. A 61 px notch gives 30 by integer division, and no notch gives 0. The host
        // activity must be a StartActivity for the cast to work.
        if(PackageListFiltersFragment.linearLayoutContainer != null) {
            int topLayoutContainerMargin = ((StartActivity) getActivity()).getNotchHeight() != 0 ?
                    ((StartActivity) getActivity()).getNotchHeight() / 2 : 0;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, topLayoutContainerMargin, 0, 0);
            PackageListFiltersFragment.linearLayoutContainer.setLayoutParams(layoutParams);
        }
    }
}
