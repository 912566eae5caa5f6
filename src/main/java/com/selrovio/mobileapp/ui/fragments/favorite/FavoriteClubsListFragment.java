/*
 * Shows the favourite clubs of one profile, sorted by title, and routes taps to the details
 * screen, a phone call or a capacity dialog. Data moves in two steps: the DAO's favourite rows for
 * the profile are written into the activity-scoped FavoritesViewModel, and the view model's
 * parseFavoriteLocations LiveData then yields Location objects that are sorted and handed to the
 * adapter. Because the view model is shared across the activity, favourites set there by another
 * fragment also reach this list. setFromMainMenu has to be called before setupView for the right
 * profile to be used.
 */
package com.selrovio.mobileapp.ui.fragments.favorite;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.location.BaseLocationListAdapter;
import com.selrovio.mobileapp.adapters.location.FavoriteLocationListAdapter;
import com.selrovio.mobileapp.data.FavoriteLocation;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.FragmentFavoriteClubsListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.dialogs.ClubCapacityCounterModalDialogFragment;
import com.selrovio.mobileapp.ui.fragments.BaseFragment;
import com.selrovio.mobileapp.ui.fragments.locations.LocationDetailsFragment;
import com.selrovio.mobileapp.utils.PermissionsUtil;
import com.selrovio.mobileapp.viewmodel.FavoritesViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteClubsListFragment extends BaseFragment<FragmentFavoriteClubsListBinding> {
    private List<Location> mFavoriteLocations;
    private FavoriteLocationListAdapter mAdapter;
    private FavoritesViewModel mFavoritesViewModel;
    /**
     * When true the signed-in profile is used, otherwise the profile selected in preferences.
     */
    private boolean isFromMainMenu;
    private LiveData<List<FavoriteLocation>> mFavoriteLocationsLiveData;

    public void setFromMainMenu(boolean isFromMainMenu) {
        this.isFromMainMenu = isFromMainMenu;
    }

    @Override
    protected void onPrepare(Bundle bundle) {
        super.onPrepare(bundle);
        // Activity scope lets FavoriteClubsSelectFragment write to the same favourites value that
        // this list reads.
        mFavoritesViewModel = ViewModelProviders.of(getBaseActivity()).get(FavoritesViewModel.class);
        mFavoriteLocations = new ArrayList<>();
    }

    @Override
    protected void setupView() {
        super.setupView();

        FavoriteClubsListFragment fragment = this;

        binding.recyclerViewClubsList.setHasFixedSize(true);
        final LinearLayoutManager clubListLayoutManager = new LinearLayoutManager(getBaseActivity());
        binding.recyclerViewClubsList.setLayoutManager(clubListLayoutManager);

        final int profileId = isFromMainMenu ? AppAdapter.prefs().getAuthData().getProfileId() :
                AppAdapter.prefs().getSelectedProfileId();

        mAdapter = new FavoriteLocationListAdapter(getBaseActivity(), mFavoriteLocations, profileId, new BaseLocationListAdapter.Callback() {
            @Override
            public void onTouchRow(Location location) {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_LOCATION_ID", location.getId());
                replaceFragment(LocationDetailsFragment.class.getName(), bundle, true);
            }

            @Override
            public void onClickIcon(Location location, ImageView iv) {
                // With no phone number stored, the icon falls back to the row action and opens the
                // details screen.
                if (location.getPhone() != null) {
                    PermissionsUtil.requestCallPhonePermission(getActivity(), location.getPhone());
                } else {
                    onTouchRow(location);
                }
            }

            @Override
            public void onClickText(Location location, TextView tv) {
                // The same dialog is shown for every location; the tapped location is not passed
                // to it.
                ClubCapacityCounterModalDialogFragment modalDialogTest = new ClubCapacityCounterModalDialogFragment();
                modalDialogTest.show(getFragmentManager(), null);
            }
        });

        // Only when favourites are already held in the view model is parseFavoriteLocations called
        // here, before the adapter is attached.
        if (mFavoritesViewModel.getFavoriteLocations().getValue() != null) {
            mFavoritesViewModel.parseFavoriteLocations();
        }

        binding.recyclerViewClubsList.setAdapter(mAdapter);

        // Observers this fragment left on the parsed list are dropped first, so a repeated setup
        // does not stack callbacks.
        mFavoritesViewModel.parseFavoriteLocations().removeObservers(this);
        mFavoritesViewModel.parseFavoriteLocations().observe(this, locations -> {
            // The empty state follows the parsed list; for a null or empty list the adapter keeps
            // its previous rows.
            fragment.binding.setIsEmpty(locations == null || locations.isEmpty());
            fragment.binding.executePendingBindings();
            if (locations != null && !locations.isEmpty() && fragment.mAdapter != null) {
                // Sorts in place with String.compareTo, so the order is case-sensitive: "Zeta"
                // comes before "alpha" because uppercase letters sort first.
                Collections.sort(locations, (o1, o2) -> o1.getTitle().compareTo(o2.getTitle()));
                fragment.mAdapter.setLocations(locations);
            }

        });

        if (mFavoriteLocationsLiveData != null) {
            mFavoriteLocationsLiveData.removeObservers(this);
        }
        mFavoriteLocationsLiveData = AppAdapter.database().favoriteLocationDao().getFavoriteLocations(profileId);
        // Null results are ignored; any other list, even an empty one, replaces the view model's
        // favourites and so flows back through the parsed-list observer above.
        mFavoriteLocationsLiveData.observe(this, favoriteLocations -> {
                    if (favoriteLocations != null)
                        fragment.mFavoritesViewModel.getFavoriteLocations().setValue(favoriteLocations);
                }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_clubs_list;
    }
}
