/*
 * Shows the location list in one of four modes, chosen by boolean arguments: plain browsing, a
 * single pick for Try Us, or a multi-pick for programs or classes. onPrepare reads the mode and
 * copies any locations already chosen in the activity-scoped classes or programs view model.
 * setupView reads the location table, adds the selected profile's favorite ids when that feature
 * is enabled, sorts the list and installs the adapter for the mode. Row and icon callbacks open
 * details, place a call, commit the Try Us pick or toggle the working list, which the okay item
 * writes back before leaving.
 */
package com.selrovio.mobileapp.ui.fragments.locations;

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
import com.selrovio.mobileapp.adapters.location.ClassLocationListAdapter;
import com.selrovio.mobileapp.adapters.location.LocationsListAdapter;
import com.selrovio.mobileapp.adapters.location.ProgramLocationListAdapter;
import com.selrovio.mobileapp.adapters.location.TryUsLocationListAdapter;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.FragmentLocationsListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.clubcapacity.ClubCapacityCounterModalFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.PermissionsUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.selrovio.mobileapp.viewmodel.TryUsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationsListFragment extends BaseToolbarFragment<FragmentLocationsListBinding> {
    /**
     * If none of these flags is set, or there are no arguments, the screen behaves as a plain
     * browse list.
     */
    private boolean isFromTryUs;
    private boolean isFromPrograms;
    private boolean isFromClasses;
    /**
     * Working copy of the chosen locations for the multi-pick modes. It stays null until the view
     * model supplies a value or the first icon toggle creates it. It reaches the view model only
     * when okay is tapped.
     */
    private List<Location> mChosenLocations;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The okay action appears only in the multi-pick modes. Try Us picks commit on tap, and
        // browsing has nothing to confirm.
        if (isFromPrograms || isFromClasses) {
            menuInflater.inflate(R.menu.okay_menu, menu);
            ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menuOkay) {
            if (isFromClasses) {
                // Passes the working list itself, which is still null if the view model had no
                // value and no icon was toggled.
                ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).setChosenLocations(mChosenLocations);
            } else if (isFromPrograms) {
                ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).setChosenLocations(mChosenLocations);
                // Also marks in the programs view model that this return comes from choosing
                // locations.
                ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).getIsFromLocationChoose().setValue(true);
            }
            // Only this path writes the selection, so leaving by back discards any toggles.
            getFragmentManager().popBackStack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        if (getArguments() != null) {
            isFromTryUs = getArguments().getBoolean("KEY_REDIRECTED_FROM_TRY_US");
            isFromPrograms = getArguments().getBoolean("KEY_REDIRECTED_FROM_PROGRAMS");
            isFromClasses = getArguments().getBoolean("KEY_REDIRECTED_FROM_CLASSES");
        }
        // Copies the view model's list so toggles stay local until okay. A null value leaves
        // mChosenLocations null.
        if (isFromClasses) {
            if (ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).getChosenLocations().getValue() != null) {
                mChosenLocations = new ArrayList<>(ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).getChosenLocations().getValue());
            }

        } else if (isFromPrograms) {
            if (ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).getChosenLocations().getValue() != null) {
                mChosenLocations = new ArrayList<>(ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).getChosenLocations().getValue());
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locations_list;
    }

    @Override
    protected String getToolbarTitle() {
        if (isFromTryUs) {
            return getString(R.string.select_location);
        } else if (isFromPrograms || isFromClasses) {
            return getString(R.string.select_locations);
        } else {
            return getString(R.string.locations);
        }
    }

    @Override
    protected void setupView() {
        super.setupView();

        binding.scrLocationsList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        binding.scrLocationsList.setLayoutManager(layoutManager);

        AppAdapter.database().locationDao().getAll().removeObservers(this);
        AppAdapter.database().locationDao().getAll()
                .observe(this, fullLocations -> {
                    AppAdapter.database().locationDao().getAll().removeObservers(LocationsListFragment.this);

                    if (fullLocations != null) {
                        // Favorites are used only when auth data exists and the feature is
                        // enabled. Otherwise sorting gets an empty id list, so every location
                        // falls in the same group and the order is by title alone.
                        if(AppAdapter.prefs().getAuthData() != null && AppAdapter.prefs().isFavoritesEnabled()) {
                            getFavoritesData(fullLocations);
                        }
                        else{
                            List<Location> list = new ArrayList<>();
                            // sortLocations sorts the DAO's list in place. The result is then
                            // copied into a new list for the adapter.
                            list.addAll(sortLocations(fullLocations,new ArrayList<>()));
                            setAdapter(list,null);
                        }
                    }
                });
    }

    /**
     * Chooses the adapter subclass by mode: classes is checked first, then programs, then Try Us,
     * and the browse adapter is the fallback. Favorite ids are set only when they are non-null, so
     * the non-favorites path leaves the adapter's default.
     */
    private void setAdapter(List<Location> locations, List<Integer> favoriteIds) {
        BaseLocationListAdapter adapter;
        if (isFromClasses) {
            adapter = new ClassLocationListAdapter(getBaseActivity(), locations, getCallBack());
        } else if (isFromPrograms) {
            adapter = new ProgramLocationListAdapter(getBaseActivity(), locations, getCallBack());
        } else if (isFromTryUs) {
            adapter = new TryUsLocationListAdapter(getBaseActivity(), locations, getCallBack());
        } else {
            adapter = new LocationsListAdapter(getBaseActivity(), locations, getCallBack());
        }
        if (favoriteIds != null) {
            adapter.setFavouriteLocationsIds(favoriteIds);
        }
        binding.scrLocationsList.setAdapter(adapter);
    }


    /**
     * Rebuilds the adapter each time the profile's favorite ids are emitted, re-sorting the
     * fullLocations captured at call time. The callback does not remove itself, so a later
     * favorites change re-sorts and replaces the adapter.
     */
    private void getFavoritesData(List<Location> fullLocations){
        AppAdapter.database().favoriteLocationDao().getFavoriteLocationsIds(AppAdapter.prefs().getSelectedProfileId()).removeObservers(this);
        AppAdapter.database().favoriteLocationDao()
                .getFavoriteLocationsIds(AppAdapter.prefs().getSelectedProfileId())
                .observe(this, favoriteIds -> {

                    if (favoriteIds != null) {

                        List<Location> list = new ArrayList<>();
                        list.addAll(sortLocations(fullLocations,favoriteIds));
                        setAdapter(list,favoriteIds);
                    }

                });
    }

    /**
     * Sorts the given list in place and returns the same list: favorites come before
     * non-favorites, and each group is ordered by title with case-sensitive String.compareTo. For
     * example, "b" as a favorite plus "a" and "A" as non-favorites gives b, A, a, because
     * uppercase sorts before lowercase.
     */
    private List<Location> sortLocations(List<Location> locations, List<Integer> favoriteIds) {
        Collections.sort(locations, (o1, o2) -> {
            boolean o1Favorite = favoriteIds.contains(o1.getId());
            boolean o2Favorite = favoriteIds.contains(o2.getId());

            if (o1Favorite == o2Favorite) {
                return o1.getTitle().compareTo(o2.getTitle());
            } else {
                return o1Favorite ? -1 : 1;
            }
        });
        return locations;
    }

    private BaseLocationListAdapter.Callback getCallBack() {
        return new BaseLocationListAdapter.Callback() {
            @Override
            public void onTouchRow(Location location) {
                // Rows open details only in browse mode. In any picking mode, tapping a row does
                // nothing.
                if (!isFromTryUs && !isFromPrograms && !isFromClasses) {
                    Bundle args = new Bundle();
                    args.putInt("KEY_LOCATION_ID", location.getId());
                    replaceFragment(LocationDetailsFragment.class.getName(), args, true);
                }
            }

            @Override
            public void onClickIcon(Location location,ImageView imageView) {
                // A Try Us pick is a single choice, so it is stored and the screen closes at once.
                if (isFromTryUs) {

                    ViewModelProviders.of(getBaseActivity()).get(TryUsViewModel.class)
                            .setChosenLocation(location);

                    getFragmentManager().popBackStack();
                } else if (isFromPrograms || isFromClasses){
                    if(mChosenLocations == null ) {
                        mChosenLocations = new ArrayList<>();
                    }

                    // The toggle depends on Location.equals for contains and remove. The icon
                    // background shows the new state immediately.
                    if(!mChosenLocations.contains(location)) {
                        mChosenLocations.add(location);
                        imageView.setBackground(AppAdapter.resources().getDrawable(R.drawable.locations_active_oval));
                    }
                    else {
                        mChosenLocations.remove(location);
                        imageView.setBackground(AppAdapter.resources().getDrawable(R.drawable.locations_inactive_oval));
                    }

                } else {
                    // In browse mode with a phone number, it logs the call event and asks for call
                    // permission with that number. Without a number, it falls back to the row
                    // action and opens details.
                    if (location.getPhone() != null) {
                        AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_call_location);
                        PermissionsUtil.requestCallPhonePermission(getActivity(), location.getPhone());
                    } else {
                        onTouchRow(location);
                    }
                }
            }

            @Override
            public void onClickText(Location location, TextView textView) {
                // Opens the club capacity screen in every mode, whichever location was tapped.
                replaceFragment(ClubCapacityCounterModalFragment.class, true);
            }
        };
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_locations_selection);
    }

}
