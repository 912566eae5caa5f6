/*
 * Lets the user pick which locations a reservation search covers, editing the chosen locations in
 * the activity-scoped ReservationsViewModel. onPrepare preloads the current choice as Location
 * records from the local database. setupView observes the available reservation locations and maps
 * them to stored Location records by id. initAdapter then observes the selected profile's
 * favourite ids, sorts the list with favourites first and then by title, and rebuilds the adapter.
 * Icon taps toggle entries in a working selection, and only the okay menu item writes it back to
 * the view model, as ReservationLocation objects, before popping the screen.
 */
package com.selrovio.mobileapp.ui.fragments.reservations;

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
import com.selrovio.mobileapp.adapters.location.ReservationsLocationListAdapter;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.databinding.FragmentReservationsSelectListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.dialogs.ClubCapacityCounterModalDialogFragment;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReservationsLocationsListFragment extends BaseToolbarFragment<FragmentReservationsSelectListBinding> {

    private ReservationsViewModel mReservationsViewModel;
    private ReservationsLocationListAdapter mAdapter;
    /**
     * Latest available reservation locations from the view model; the okay handler maps the chosen
     * Location records back to these.
     */
    private List<ReservationLocation> mReservationLocations;
    /**
     * Stored Location records matching the available reservation locations, in the order the
     * adapter shows them.
     */
    private List<Location> mLocations;
    /**
     * Working selection, edited in place by icon taps and written back to the view model only on
     * okay.
     */
    private List<Location> mChosenLocations;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.select_locations);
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

        // The result follows the order of mChosenLocations, and any chosen location with no
        // matching id among mReservationLocations is dropped.
        List<ReservationLocation> chosenReservationLocations = new ArrayList<>();
        for (Location location : mChosenLocations) {
            for (ReservationLocation reservationLocation : mReservationLocations) {
                if (location.getId() == reservationLocation.getId()) {
                    chosenReservationLocations.add(reservationLocation);
                    break;
                }
            }
        }

        mReservationsViewModel.getChosenLocations().setValue(chosenReservationLocations);
        getFragmentManager().popBackStack();

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservations_select_list;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        mReservationsViewModel = ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class);
        mLocations = new ArrayList<>();
        // Computed once per prepare, so later emissions of the available locations do not wipe the
        // user's taps.
        mChosenLocations = getChosenLocations();
    }

    @Override
    protected void setupView() {
        super.setupView();
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mReservationsViewModel.getReservationLocations().observe(this, reservationLocations -> {
            if (reservationLocations != null) {
                mReservationLocations = reservationLocations;
                mLocations.clear();
                // Matched by id; reservation locations with no stored record are left out of the
                // list.
                List<Location> allLocations = AppAdapter.database().locationDao().getAllSync();
                for (ReservationLocation reservationLocation : reservationLocations) {
                    for (Location location : allLocations) {
                        if (reservationLocation.getId() == location.getId()) {
                            mLocations.add(location);
                            break;
                        }
                    }
                }
                initAdapter();
            }
        });
    }

    private void initAdapter() {
        // Drops observers this fragment left on the favourites query so that repeated emissions do
        // not stack up handlers.
        AppAdapter.database().favoriteLocationDao().getFavoriteLocationsIds(AppAdapter.prefs().getSelectedProfileId()).removeObservers(this);
        AppAdapter.database().favoriteLocationDao().getFavoriteLocationsIds(AppAdapter.prefs().getSelectedProfileId()).observe(this, favorites -> {
            if (favorites != null) {
                sortLocations(mLocations, favorites);
                setAdapter(favorites);
            }
        });
    }

    private void sortLocations(List<Location> elements, final List<Integer> favorites) {
        // Favourites come before non-favourites, and within each group titles sort alphabetically.
        // Example: with favourites {2} and locations 1 "Beta", 2 "Zeta", 3 "Alpha", the order is
        // Zeta, Alpha, Beta.
        Collections.sort(elements, (left, right) -> {
            final boolean isLeftFavorite = favorites.contains(left.getId());
            final boolean isRightFavorite = favorites.contains(right.getId());
            if (isLeftFavorite == isRightFavorite) {
                return left.getTitle().compareTo(right.getTitle());
            } else {
                return isLeftFavorite ? -1: 1;
            }
        });
    }

    private void setAdapter(List<Integer> favorites) {
        // A new adapter is built on each favourites emission; its empty initial list is replaced
        // by setData below.
        mAdapter = new ReservationsLocationListAdapter(getBaseActivity(), new ArrayList<>(), new BaseLocationListAdapter.Callback() {
            @Override
            public void onClickIcon(Location location, ImageView iconView) {
                // Membership uses Location.equals. The icon background toggles between the active
                // and inactive ovals to match.
                if (!mChosenLocations.contains(location)) {
                    mChosenLocations.add(location);
                    iconView.setBackground(AppAdapter.resources().getDrawable(R.drawable.locations_active_oval));
                } else {
                    mChosenLocations.remove(location);
                    iconView.setBackground(AppAdapter.resources().getDrawable(R.drawable.locations_inactive_oval));
                }
            }

            @Override
            public void onClickText(Location location, TextView textView) {
                // Tapping the text opens the capacity dialog, whichever location was tapped.
                ClubCapacityCounterModalDialogFragment clubCapacityCounterModalDialogFragment = new ClubCapacityCounterModalDialogFragment();
                clubCapacityCounterModalDialogFragment.show(getFragmentManager(), null);
            }

            @Override
            public void onTouchRow(Location location) {
                // not set
            }
        });
        mAdapter.setData(mLocations, favorites);
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * The result follows the order of the stored locations table, not the order of the chosen
     * list; with no chosen locations the result is empty.
     */
    private List<Location> getChosenLocations() {
        List<Location> chosenLocations = new ArrayList<>();
        List<Location> allLocations = AppAdapter.database().locationDao().getAllSync();
        List<ReservationLocation> reservationLocations = mReservationsViewModel.getChosenLocations().getValue();
        if (reservationLocations != null) {
            for (Location location : allLocations) {
                for (ReservationLocation reservationLocation : reservationLocations) {
                    if (location.getId() == reservationLocation.getId()) {
                        chosenLocations.add(location);
                        break;
                    }
                }
            }
        }
        return chosenLocations;
    }
}
