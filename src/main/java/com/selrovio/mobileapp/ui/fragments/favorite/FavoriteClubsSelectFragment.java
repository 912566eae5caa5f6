/*
 * Lets the user tick which clubs are favourites of a profile and saves the choice to the server
 * and to the local database. onPrepare fixes the profile and seeds mSelectedLocations from the
 * shared FavoritesViewModel; setupView lists all stored locations sorted by title, and each icon
 * tap toggles that location's id in the selection. Pressing OK sends the ids and watches the send
 * result: while loading, the toolbar shows progress and taps are ignored; on success the view
 * model and the database rows are replaced with the chosen locations and the screen is popped.
 * onPrepare must run before setupView and the OK action, since both use the lists it creates.
 */
package com.selrovio.mobileapp.ui.fragments.favorite;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.location.BaseLocationListAdapter;
import com.selrovio.mobileapp.adapters.location.FavoriteLocationSelectAdapter;
import com.selrovio.mobileapp.data.FavoriteLocation;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.FragmentLocationsListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.dialogs.ClubCapacityCounterModalDialogFragment;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.FavoritesViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteClubsSelectFragment extends BaseToolbarFragment<FragmentLocationsListBinding> {
    private FavoritesViewModel mFavoritesViewModel;
    private List<Location> mAllLocations;
    /**
     * Ids of the ticked locations; onClickIcon adds an id only when it is absent, so each id
     * appears at most once, and the whole list is rebuilt whenever the shared favourites change.
     */
    List<Integer> mSelectedLocations;

    /**
     * Set to false while the update request is loading, so icon taps cannot change a selection
     * that has already been sent.
     */
    boolean isItemsClickable = true;

    /**
     * The profile whose favourites are chosen: the signed-in one when the list came from the main
     * menu, as FavoriteClubsListFragment shows it, else the selected one.
     */
    private int mProfileId;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.select_favorite);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.okay_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menuOkay) {
            return super.onOptionsItemSelected(item);
        }

        FavoriteClubsSelectFragment fragment = this;

        // The ids are copied into an array at this moment, so later toggles do not alter the
        // request.
        mFavoritesViewModel.updateFavoriteLocations(AppAdapter.prefs().getToken(),
                        mProfileId,
                        mSelectedLocations.toArray(new Integer[mSelectedLocations.size()]));

        // An earlier observer is removed before a new one is added, so pressing OK twice leaves
        // only one handler on the send result.
        mFavoritesViewModel.getSendFavoriteLocationsData().removeObservers(this);
        mFavoritesViewModel.getSendFavoriteLocationsData().observe(fragment, listResource -> {
            if (listResource != null) {
                if (listResource.status == Status.LOADING) {
                    showToolbarProgress();
                    fragment.isItemsClickable = false;
                } else {
                    hideToolbarProgress();
                    fragment.isItemsClickable = true;
                }

                if (listResource.status == Status.SUCCESS && listResource.data != null) {
                    hideToolbarProgress();
                    // Setting the value also fires the observer registered in onPrepare, which
                    // rebuilds mSelectedLocations from these same ids.
                    fragment.mFavoritesViewModel.getFavoriteLocations().setValue(getCurrentFavoriteLocations());
                    // The profile's old rows are cleared before the new ones are written, so
                    // deselected clubs drop out of the stored favourites.
                    AppAdapter.database().favoriteLocationDao().clearTable(mProfileId);
                    AppAdapter.database().favoriteLocationDao().saveFavoriteLocations(getCurrentFavoriteLocations());
                    // The observer is removed before popping, so a later emission of the shared
                    // result does not run for a fragment that has left the screen.
                    mFavoritesViewModel.getSendFavoriteLocationsData().removeObservers(fragment);
                    getFragmentManager().popBackStack();
                }
            }
        });
        return true;
    }

    private List<FavoriteLocation> getCurrentFavoriteLocations() {
        // Walks mAllLocations rather than the id list, so the result follows title order and ids
        // with no stored location are dropped; e.g. selected ids [7, 3], with location 3 titled
        // "Alpha" and 7 titled "Beta", yield 3 then 7.
        List<FavoriteLocation> result = new ArrayList<>();
        for (Location current : mAllLocations) {
            if (mSelectedLocations.contains(current.getId())) {
                result.add(new FavoriteLocation(current, mProfileId));
            }
        }
        return result;
    }

    @Override
    protected void setupView() {
        super.setupView();

        FavoriteClubsSelectFragment fragment = this;

        binding.scrLocationsList.setHasFixedSize(true);
        final LinearLayoutManager clubListLayoutManager = new LinearLayoutManager(getBaseActivity());
        binding.scrLocationsList.setLayoutManager(clubListLayoutManager);
        // Each emission of the stored locations replaces mAllLocations and builds a new adapter,
        // while the selection list lives on in this fragment.
        AppAdapter.database().locationDao().getAll().observe(this, locations -> {
            if (locations != null) {
                fragment.mAllLocations = locations;
                Collections.sort(locations, (o1, o2) -> o1.getTitle().compareTo(o2.getTitle()));
                FavoriteLocationSelectAdapter mAdapter = new FavoriteLocationSelectAdapter(getBaseActivity(), locations, new BaseLocationListAdapter.Callback() {
                    @Override
                    public void onTouchRow(Location location) {
                    }

                    @Override
                    public void onClickIcon(Location location, ImageView iv) {
                        if (fragment.isItemsClickable) {
                            // The icon's selected flag is flipped to match the toggle applied to
                            // mSelectedLocations just below.
                            iv.setSelected(!iv.isSelected());
                            if (mSelectedLocations == null) {
                                mSelectedLocations = new ArrayList<>();
                            }
                            if (!mSelectedLocations.contains(location.getId())) {
                                mSelectedLocations.add(location.getId());
                            } else if (mSelectedLocations.indexOf(location.getId()) != -1) {
                                // Removal goes by the index found with indexOf, so the int-index
                                // overload of remove is used rather than removal by value.
                                mSelectedLocations.remove(mSelectedLocations.indexOf(location.getId()));
                            }
                        }
                    }

                    @Override
                    public void onClickText(Location location, TextView tv) {
                        ClubCapacityCounterModalDialogFragment modalDialogTest = new ClubCapacityCounterModalDialogFragment();
                        modalDialogTest.show(getFragmentManager(), null);
                    }
                });
                binding.scrLocationsList.setAdapter(mAdapter);
            }
        });
    }

    @Override
    protected void onPrepare(Bundle bundle) {
        super.onPrepare(bundle);

        mFavoritesViewModel = ViewModelProviders.of(getBaseActivity()).get(FavoritesViewModel.class);
        // Reads the flag passed by FavoritesListFragment; missing arguments or a missing key mean
        // the selected profile is used.
        mProfileId = getArguments() != null && getArguments().getBoolean("EXTRA_FAVORITES_IS_FROM_MAIN_MENU")
                ? AppAdapter.prefs().getAuthData().getProfileId() : AppAdapter.prefs().getSelectedProfileId();
        mSelectedLocations = new ArrayList<>();
        mAllLocations = new ArrayList<>();

        FavoriteClubsSelectFragment fragment = this;

        // Whenever the shared favourites change, the selection is rebuilt from their location ids,
        // dropping any ticks not yet saved.
        mFavoritesViewModel.getFavoriteLocations().observe(this, list -> {
            if (list != null) {
                fragment.mSelectedLocations.clear();
                for (FavoriteLocation locationId : list) {
                    fragment.mSelectedLocations.add(locationId.getLocationId());
                }
            }
        });
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_favorite_clubs_select);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locations_list;
    }
}
