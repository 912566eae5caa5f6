package com.selrovio.mobileapp.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.LocationRepository;
import com.selrovio.mobileapp.ui.activity.BaseActivity;
import com.selrovio.mobileapp.ui.fragments.locations.PackageLocationListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Club locations for the package filter: loads them into the location list screen and keeps the
 * locations the member ticks there.
 */
public class PackageLocationListViewModel extends ViewModel {

    private static final int IMAGES_SCALE = 2;

    private final LocationRepository mRepository = new LocationRepository();
    private final MutableLiveData<List<Location>> mSelectedLocations = new MutableLiveData<>(new ArrayList<>());
    private BaseActivity mActivity;
    private Fragment mFragment;

    public PackageLocationListViewModel() {
    }

    public PackageLocationListViewModel(BaseActivity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public MutableLiveData<List<Location>> getSelectedLocations() {
        return mSelectedLocations;
    }

    /**
     * Loads the locations (stored locally, refreshed from the server) and hands them to the
     * location list screen this view model was made for.
     */
    public void loadLocations() {
        mRepository.loadLocations(AppAdapter.prefs().getToken(), IMAGES_SCALE).observe(mActivity, resource -> {
            if (resource != null && resource.data != null && mFragment instanceof PackageLocationListFragment
                    && mFragment.isAdded()) {
                ((PackageLocationListFragment) mFragment).setAdapter(resource.data);
            }
        });
    }
}
