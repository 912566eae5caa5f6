/*
 * Shows the details of one location, picked by the int argument KEY_LOCATION_ID from the observed
 * list of all stored locations. Each time that list changes, the screen is rebuilt: image slider,
 * shortcut links to other screens, work hours, contact rows, description and, when the table holds
 * exactly one location, a club capacity link. For a signed-in user in a multi-location app with
 * favourites on, a toolbar star toggles the favourite. A tap edits mLocationIds and sends the
 * whole list through the activity-scoped FavoritesViewModel; only on success does it flip the star
 * and rewrite the local favourite table. onPrepare must run before any star tap, because it
 * creates the view model and the id list that the handlers use.
 */
package com.selrovio.mobileapp.ui.fragments.locations;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.location.LocationDetailsContactsAdapter;
import com.selrovio.mobileapp.adapters.location.LocationDetailsImagePagerAdapter;
import com.selrovio.mobileapp.adapters.location.LocationDetailsLinksAdapter;
import com.selrovio.mobileapp.adapters.location.LocationDetailsWorkhoursAdapter;
import com.selrovio.mobileapp.data.FavoriteLocation;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.location.LocationImage;
import com.selrovio.mobileapp.data.location.LocationWorktime;
import com.selrovio.mobileapp.data.reservation.ReservationFilter;
import com.selrovio.mobileapp.databinding.FragmentLocationDetailsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.BaseFragmentActivity;
import com.selrovio.mobileapp.ui.activity.LocationPhotoActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesListFragment;
import com.selrovio.mobileapp.ui.fragments.clubcapacity.ClubCapacityCounterModalFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramsSearchFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationsSearchFragment;
import com.selrovio.mobileapp.ui.fragments.tryus.TryUsFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageListFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.IntentUtil;
import com.selrovio.mobileapp.utils.PermissionsUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.FavoritesViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;
import com.selrovio.mobileapp.viewmodel.TryUsViewModel;

import java.util.ArrayList;
import java.util.List;

public class LocationDetailsFragment extends BaseToolbarFragment<FragmentLocationDetailsBinding> {

    /**
     * The location whose id matches the argument. It stays null until an emitted list contains
     * that id, and getToolbarTitle falls back to an empty title meanwhile.
     */
    private Location mLocation;
    /**
     * Set only when the star menu is inflated. Otherwise it stays null and updateStarIcon does
     * nothing.
     */
    private Menu mMenu;
    /**
     * True from a star tap until the send reaches SUCCESS (with mLocations loaded) or ERROR. Star
     * taps in between are consumed and ignored.
     */
    private boolean isProcessing;

    /**
     * The latest full list from the location table. On success it is filtered by mLocationIds to
     * build the FavoriteLocation rows.
     */
    private List<Location> mLocations;
    /**
     * The selected profile's favourite ids. getFavoriteLocations refills it from the table, and a
     * star tap edits it before the request goes out.
     */
    private List<Integer> mLocationIds;
    /**
     * Flips only after the server accepts a change, so during a request it still holds the old
     * state, which the ERROR branch relies on.
     */
    private boolean mIsFavourite;
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData values.
     */
    private FavoritesViewModel mFavoritesViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_details;
    }

    @Override
    protected String getToolbarTitle() {
        return mLocation == null ? "" : mLocation.getTitle();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The star appears only for a multi-location app with auth data present and favourites
        // enabled. onPrepare uses the same three checks before loading favourites, so keep them in
        // step.
        if (!AppAdapter.prefs().isSingleLocation() && AppAdapter.prefs().getAuthData() != null && AppAdapter.prefs().isFavoritesEnabled()) {
            inflater.inflate(R.menu.location_details_star_menu, menu);
            ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
            // Kept so updateStarIcon can swap the icon later; the star is expected to be item 0 of
            // this menu.
            this.mMenu = menu;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.locationMenuStar) {
            // While a request is in flight the tap is still reported as handled, but nothing is
            // sent.
            if (!isProcessing) {
                // Every view in the container is disabled, so links and rows cannot be used until
                // the request ends.
                setAllViewsEnabled(false, binding.linearLayoutContainer);
                isProcessing = true;
                if (mIsFavourite) {
                    AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_unfavorite_location);
                    // Boxing selects List.remove(Object) rather than remove(int index). For id 7
                    // in [3, 7], remove(7) would look for index 7 and throw, while remove(Integer
                    // 7) leaves [3].
                    mLocationIds.remove(Integer.valueOf(mLocation.getId()));
                } else {
                    AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_favorite_location);
                    mLocationIds.add(mLocation.getId());
                }
                // The whole edited id list is sent, not just the changed id; the server call
                // replaces the profile's set.
                sendFavoriteLocations();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both states use the same toolbarMenuIcon tint: the filled star when favourite, the outline
     * otherwise.
     */
    private void updateStarIcon() {
        final Drawable drawable;
        if (mIsFavourite) {
            drawable = ResourceUtil.getDrawableWithTint(R.drawable.ic_star, R.color.toolbarMenuIcon);
        } else {
            drawable = ResourceUtil.getDrawableWithTint(R.drawable.ic_star_border, R.color.toolbarMenuIcon);
        }
        // Guards against no menu, an empty one, or the favourites observer firing before
        // onCreateOptionsMenu has stored the menu.
        if (mMenu != null && mMenu.size() != 0 && mMenu.getItem(0) != null) {
            mMenu.getItem(0).setIcon(drawable);
        }
    }

    /**
     * Recursive depth-first walk that sets the flag on every descendant, nested groups included.
     * The layout passed in keeps its own state.
     */
    private void setAllViewsEnabled(final boolean enabled, final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setAllViewsEnabled(enabled, (ViewGroup) child);
            }
        }
    }

    private void sendFavoriteLocations() {
        // Drops the observer from any earlier send. Without this, each tap would add one more
        // observer and every status would be handled several times.
        mFavoritesViewModel.getSendFavoriteLocationsData().removeObservers(this);
        mFavoritesViewModel.getSendFavoriteLocationsData().observe(this, resource -> {
            if (resource != null) {
                // A null resource is what the branches below reset the data to, and it is ignored.
                switch (resource.status) {
                    case SUCCESS:
                        if (mLocations != null) {
                            // Flipped only now, once the server has accepted the edited list.
                            mIsFavourite = !mIsFavourite;
                            updateStarIcon();
                            hideToolbarProgress();
                            // Keeps the order of mLocations and drops ids with no matching stored
                            // location. For ids [5, 2] and locations [2, 3, 5], the rows are for 2
                            // and 5.
                            final List<FavoriteLocation> newFavoriteLocations = new ArrayList<>();
                            for (final Location location : mLocations) {
                                if (mLocationIds.contains(location.getId())) {
                                    newFavoriteLocations.add(new FavoriteLocation(location, AppAdapter.prefs().getSelectedProfileId()));
                                }
                            }
                            // Publishes the new list on the shared view model, so its other
                            // observers see it without a reload.
                            mFavoritesViewModel.getFavoriteLocations().setValue(newFavoriteLocations);
                            // Clears the profile's rows before saving the new ones; the reverse
                            // order would wipe the fresh rows. The table change also re-fires the
                            // observer from getFavoriteLocations, which refills mLocationIds from
                            // what was stored.
                            AppAdapter.database().favoriteLocationDao().clearTable(AppAdapter.prefs().getSelectedProfileId());
                            AppAdapter.database().favoriteLocationDao().saveFavoriteLocations(newFavoriteLocations);
                            AppAdapter.database().locationDao().getAll().removeObservers(getBaseActivity());
                            // LiveData replays its last value to a new observer, so the result is
                            // reset to null. Otherwise the next send's observer would first
                            // receive this old SUCCESS.
                            mFavoritesViewModel.getSendFavoriteLocationsData().setValue(null);
                            setAllViewsEnabled(true, binding.linearLayoutContainer);
                            isProcessing = false;
                        }
                        break;
                    // Only the toolbar spinner is shown; views stay disabled until SUCCESS or
                    // ERROR.
                    case LOADING:
                        showToolbarProgress();
                        break;
                    // mIsFavourite is left as it was, so the star still shows the state the server
                    // holds.
                    case ERROR:
                        hideToolbarProgress();
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        // The refused change is undone, so the ids again match the star.
                        if (mIsFavourite) {
                            mLocationIds.add(mLocation.getId());
                        } else {
                            mLocationIds.remove(Integer.valueOf(mLocation.getId()));
                        }
                        setAllViewsEnabled(true, binding.linearLayoutContainer);
                        // Reset for the same replay reason as in the SUCCESS branch, so a later
                        // send does not see this ERROR first.
                        mFavoritesViewModel.getSendFavoriteLocationsData().setValue(null);
                        isProcessing = false;
                        break;
                }
            }
        });
        // Called after the observer is attached, so every status the request posts is caught. The
        // list is passed as an Integer array sized to its current length.
        mFavoritesViewModel.updateFavoriteLocations(
                AppAdapter.prefs().getToken(),
                AppAdapter.prefs().getSelectedProfileId(),
                mLocationIds.toArray(new Integer[mLocationIds.size()])
        );
    }

    /**
     * Fills mLocationIds with the stored favourite ids of the selected profile. The observer fires
     * again whenever the table changes.
     */
    private void getFavoriteLocations() {
        // Rows are keyed by the selected profile id, so switching profile changes which favourites
        // are read.
        AppAdapter.database().favoriteLocationDao().getFavoriteLocations(
                AppAdapter.prefs().getSelectedProfileId()
        ).observe(this, favoriteLocations -> {
            if (favoriteLocations != null) {
                // Cleared before refilling, so ids removed from the table do not linger in the
                // list.
                mLocationIds.clear();
                for (final FavoriteLocation favoriteLocation : favoriteLocations) {
                    mLocationIds.add(favoriteLocation.getLocationId());
                }
                // For stored ids [2, 5], location 5 gets a filled star and location 3 an outline.
                mIsFavourite = mLocationIds.contains(mLocation.getId());
                updateStarIcon();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model lives as long as the activity, so the received favourites value is
        // cleared here and not replayed to an observer added later.
        mFavoritesViewModel.getReceivedFavoriteLocationsData().setValue(null);
    }

    @Override
    protected void onPrepare(final Bundle bundle) {
        super.onPrepare(bundle);
        mFavoritesViewModel = ViewModelProviders.of(getBaseActivity()).get(FavoritesViewModel.class);
        mLocationIds = new ArrayList<>();
        // Fires on every change to the location table, and each firing redraws the whole screen.
        AppAdapter.database().locationDao().getAll().observe(this, locations -> {

            if (locations != null) {

                mLocations = locations;

                // Arguments are expected here. A missing KEY_LOCATION_ID reads as 0 from getInt,
                // and then nothing is drawn.
                assert getArguments() != null;

                if (getArguments().getInt("KEY_LOCATION_ID") != 0) {
                    // Taken before the search, so the favourites observer is registered once: on
                    // the first emission where a match is found. If the first emission lacks the
                    // id, mLocation stays null and the next emission still counts as first.
                    final boolean isFirstMatch = mLocation == null;
                    // Linear scan, first match wins. With no match, mLocation keeps whatever an
                    // earlier emission set.
                    for (final Location notInitedYet : locations) {
                        if (getArguments().getInt("KEY_LOCATION_ID") == notInitedYet.getId()) {
                            mLocation = notInitedYet;
                            break;
                        }
                    }

                    // Same gate as onCreateOptionsMenu, plus a found location, because
                    // getFavoriteLocations reads mLocation.getId().
                    if (isFirstMatch && mLocation != null && !AppAdapter.prefs().isSingleLocation() && AppAdapter.prefs().getAuthData() != null && AppAdapter.prefs().isFavoritesEnabled()) {
                        getFavoriteLocations();
                    }

                    if (mLocation != null) {
                        if (getActivity() != null) {
                            getActivity().setTitle(mLocation.getTitle());
                        }

                        initImageSlider(mLocation.getImages());
                        initPageLinks();
                        initWorkHours(mLocation.getWorktime());
                        initContacts(mLocation);

                        // Only null hides the description and switches the root background to the
                        // divider colour. An empty string is still shown, and initContacts uses
                        // the same null test for its adapter flag.
                        if (mLocation.getDescription() == null) {
                            binding.scrLocationDetailsDescr.setVisibility(View.GONE);
                            binding.getRoot().setBackgroundColor(AppAdapter.resources().getColor(R.color.divider));
                        } else {
                            binding.scrLocationDetailsDescr.setText(mLocation.getDescription());
                            binding.scrLocationDetailsDescr.setVisibility(View.VISIBLE);
                        }

                        // View Club Capacity Counter
                        List<Location> allLocation = AppAdapter.database().locationDao().getAllSync();

                        // for one location, avoid showing for multi-location
                        if (allLocation != null && allLocation.size() == 1) {
                            binding.viewClubCapacity.setText(getActivity().getResources().getString(R.string.view_club_capacity));
                            binding.viewClubCapacity.setClickable(true);
                            // Visibility follows the capacity counter preference, but the click
                            // listener is attached in both cases.
                            if (AppAdapter.prefs().isCapacityCounter()) {
                                binding.viewClubCapacity.setVisibility(View.VISIBLE);
                            } else {
                                binding.viewClubCapacity.setVisibility(View.GONE);
                            }
                            binding.viewClubCapacity.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    replaceFragment(ClubCapacityCounterModalFragment.class, true);
                                }
                            });
                        } else {
                            binding.viewClubCapacity.setVisibility(View.GONE);
                        }
                    }

                    // Both dividers are shown whenever the id argument is nonzero, even when no
                    // location matched.
                    binding.dividerLocationDetails.setVisibility(View.VISIBLE);
                    binding.dividerGrid.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Rows come in the order address, phone, email, and any that is absent is skipped. Null phone
     * or email is mapped to an empty string, which the row builders treat as absent.
     */
    private void initContacts(final Location location) {

        final ArrayList<LocationContactsLink> locationInfoRows = new ArrayList<>();

        final LocationContactsLink addressRow = createAddressRow(location);
        if (addressRow != null) {
            locationInfoRows.add(addressRow);
        }

        final LocationContactsLink phoneRow = createPhoneRow(location.getPhone() != null ? location.getPhone() : "");
        if (phoneRow != null) {
            locationInfoRows.add(phoneRow);
        }

        final LocationContactsLink emailRow = createEmailRow(location.getEmail() != null ? location.getEmail() : "");
        if (emailRow != null) {
            locationInfoRows.add(emailRow);
        }

        // The third argument is true exactly when the location has a non-null description.
        final LocationDetailsContactsAdapter adapter = new LocationDetailsContactsAdapter(
                getActivity().getBaseContext(),
                locationInfoRows, mLocation.getDescription() == null ? false : true);

        binding.scrLocationDetailsContacts.setAdapter(adapter);

        // The captured list has the same order as the adapter, so the position maps straight to
        // its row. Rows without a click action ignore taps.
        binding.scrLocationDetailsContacts.setOnItemClickListener((parent, view, position, id) -> {
            if (locationInfoRows.get(position).getClick() != null) {
                locationInfoRows.get(position).getClick().run();
            }
        });

        // Returns true only when a long-click action ran, so otherwise the list's default
        // long-press handling goes on.
        binding.scrLocationDetailsContacts.setOnItemLongClickListener((parent, view, position, id) -> {
            if (locationInfoRows.get(position).getLongClick() != null) {
                locationInfoRows.get(position).getLongClick().run();
                return true;
            }
            return false;
        });

    }

    private void initWorkHours(final List<LocationWorktime> worktimes) {

        // Hidden when the hours preference is off or the list is null or empty; otherwise shown
        // with one adapter row source.
        if (!AppAdapter.prefs().isLocationHoursEnabled() || worktimes == null || worktimes.isEmpty()) {
            binding.scrLocationDetailsWorkhours.setVisibility(View.GONE);
            return;
        }

        binding.scrLocationDetailsWorkhours.setVisibility(View.VISIBLE);
        final LocationDetailsWorkhoursAdapter adapter = new LocationDetailsWorkhoursAdapter(
                getActivity().getBaseContext(),
                worktimes);
        binding.scrLocationDetailsWorkhours.setAdapter(adapter);

    }

    private void initPageLinks() {

        final ArrayList<LocationDetailsLink> pageLinks = getPageLinks();

        final LocationDetailsLinksAdapter adapter = new LocationDetailsLinksAdapter(
                getActivity().getBaseContext(),
                pageLinks);
        binding.scrLocationDetailsLinks.setAdapter(adapter);
        binding.scrLocationDetailsLinks.setOnItemClickListener((parent, view, position, id) -> {
            // Each link from getPageLinks is built with a non-null action, so it is run without a
            // check.
            pageLinks.get(position).getAction().run();
        });

    }

    private void initImageSlider(final List<LocationImage> images) {
        final ArrayList<String> imagesSrcs = new ArrayList<>();
        if (images != null) {
            for (final LocationImage image : images) {
                // For images with sources ["a", "", null], only "a" is kept. The slider is then
                // shown and the indicator hidden.
                if (image.getSrc() != null && image.getSrc().length() > 0) { // check in case some image in response blank
                    imagesSrcs.add(image.getSrc());
                }
            }
        }

        if (imagesSrcs.size() > 0) {
            final LocationDetailsImagePagerAdapter adapter = new LocationDetailsImagePagerAdapter(imagesSrcs, this);
            binding.scrLocationDetailsSlider.setAdapter(adapter);
            // The indicator is bound to the pager first, then hidden when there is a single image,
            // since one page needs no position dots.
            binding.indicator.setViewPager(binding.scrLocationDetailsSlider);

            if (imagesSrcs.size() == 1) {
                binding.indicator.setVisibility(View.GONE);
            }
        } else {
            // With no usable source both slider and indicator are hidden, and no adapter is set.
            binding.scrLocationDetailsSlider.setVisibility(View.GONE);
            binding.indicator.setVisibility(View.GONE);
        }

    }

    public void showPhotoView(final java.util.ArrayList<String> images, final int position) {

        // Passes the full url list and the starting index, so the photo screen opens on the tapped
        // image.
        final Intent intent = new Intent(getActivity().getBaseContext(), LocationPhotoActivity.class);
        intent.putExtra("EXTRA_URLS", images);
        intent.putExtra("EXTRA_POSITION", position);
        startActivity(intent);
    }

    private LocationContactsLink createAddressRow(final Location location) {
        // TextUtil.isEmpty maps blank parts to null, and a missing first line means no address
        // row, even when the second line is set.
        final String address = !TextUtil.isEmpty(location.getAddress1()) ? location.getAddress1() : null;
        final String address2 = !TextUtil.isEmpty(location.getAddress2()) ? location.getAddress2() : null;

        if (address == null) {
            return null;
        }

        String addr = address;
        if (address2 != null && address2.length() > 0) {
            // Address1 "A" with address2 "B" gives "A, B"; with no address2 it gives just "A".
            addr += ", " + address2;
        }
        // A final copy is needed because the two lambdas below capture it and the local addr is
        // reassigned.
        final String fullAddress = addr;

        // A tap opens the map view for the address and location, and a long press copies it. Both
        // log the same directions event.
        return new LocationContactsLink(
                fullAddress, R.drawable.location_address_icon,
                () -> {
                    AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_directions_to_location);
                    IntentUtil.goToMapView(getActivity(), fullAddress, location);
                },
                () -> {
                    AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_directions_to_location);
                    IntentUtil.copyToClipboard(getActivity(), getString(R.string.location_details_address), fullAddress);
                }
        );

    }

    private LocationContactsLink createPhoneRow(final String phone) {
        // An empty number gives no row. The caller maps a null phone to an empty string, so this
        // never sees null.
        if (phone.length() == 0) return null;

        return new LocationContactsLink(
                phone, R.drawable.location_phone_icon,
                () -> {
                    AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_call_location);
                    // A tap goes through the call permission request with the number, and a long
                    // press copies the number instead.
                    PermissionsUtil.requestCallPhonePermission(getActivity(), phone);
                },
                () -> {
                    AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_call_location);
                    IntentUtil.copyToClipboard(getActivity(), getString(R.string.location_details_phone), phone);
                }
        );

    }

    private LocationContactsLink createEmailRow(final String email) {
        // An empty address gives no row. A tap opens mail to it and a long press copies it, each
        // logging the email event.
        if (email.length() == 0) return null;

        return new LocationContactsLink(
                email, R.drawable.location_email_icon,
                () -> {
                    AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_email_location);
                    IntentUtil.openMail(getActivity(), email);
                },
                () -> {
                    AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_email_location);
                    IntentUtil.copyToClipboard(getActivity(), getString(R.string.location_details_email), email);
                }
        );

    }

    /**
     * Links are added in the fixed order programs, classes, reservations, packages, try us. The
     * boolean argument of each is true exactly when some later link in that order is also enabled,
     * so try us always gets false.
     */
    private ArrayList<LocationDetailsLink> getPageLinks() {
        final ArrayList<LocationDetailsLink> pageLinks = new ArrayList<>();

        final boolean isClassesEnabled = AppAdapter.prefs().isClassesEnabled();
        final boolean isPackageEnabled = AppAdapter.prefs().isPackageEnabled();
        final boolean isProgramListEnabled = AppAdapter.prefs().isProgramsEnabled();
        final ReservationFilter reservationFilter = AppAdapter.database().reservationsDao().getReservationFilterSync();
        // Reservations need auth data, the preference, and a stored filter that is non-null and
        // not all-null fields.
        final boolean isReservationListEnabled = AppAdapter.prefs().getAuthData() != null &&
                AppAdapter.prefs().isReservationsEnabled() && reservationFilter != null && !reservationFilter.areFieldsNull();
        // Try us is offered only when getProfileId() is 0 and its preference is on.
        final boolean isTryUsEnabled = AppAdapter.prefs().getProfileId() == 0 && AppAdapter.prefs().isTryUsEnabled();

        if (isProgramListEnabled) {
            pageLinks.add(new LocationDetailsLink(
                    getString(R.string.location_details_programs_title),
                    R.drawable.programs_location_details,
                    R.color.locationDetailsPageLinkText, R.color.white,
                    isClassesEnabled || isReservationListEnabled || isPackageEnabled || isTryUsEnabled,
                    () -> {
                        final ArrayList<Location> locationForProgramsFilter = new ArrayList<>();
                        // This location becomes the only entry of the programs filter on the
                        // activity-scoped ProgramsViewModel. The back stack is cleared, the
                        // navigation item marked, and the search opened with a flag saying it came
                        // from here.
                        locationForProgramsFilter.add(mLocation);

                        final ProgramsViewModel programsViewModel = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class);
                        programsViewModel.setChosenLocations(locationForProgramsFilter);
                        ((BaseFragmentActivity) getBaseActivity()).clearBackStack();

                        if (getActivity() != null) {
                            ((StartActivity) getActivity()).updateNavigationCheckedItem(com.selrovio.mobileapp.data.MenuItem.PROGRAMS.getId());
                        }
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean("KEY_IS_FROM_LOCATION_DETAILS_SCREEN", true);
                        replaceFragment(ProgramsSearchFragment.class.getName(), bundle, false);
                    })
            );
        }

        if (isClassesEnabled) {
            pageLinks.add(new LocationDetailsLink(
                    getString(R.string.location_details_group_ex_title),
                    R.drawable.whistle_location_details,
                    R.color.locationDetailsPageLinkText, R.color.white,
                    isReservationListEnabled || isPackageEnabled || isTryUsEnabled,
                    () -> {
                        // The filter is reset on the activity-scoped view model the class list reads.
                        final ClassesViewModel classesViewModel = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);
                        classesViewModel.resetFilter();
                        final List<Location> chosenLocations = new ArrayList<>();
                        chosenLocations.add(mLocation);
                        // ViewModelProviders returns the same activity-scoped instance as
                        // classesViewModel, so reset and chosen locations apply to one object, in
                        // that order.
                        ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).setChosenLocations(chosenLocations);

                        ((BaseFragmentActivity) getBaseActivity()).clearBackStack();
                        if (getActivity() != null) {
                            ((StartActivity) getActivity()).updateNavigationCheckedItem(com.selrovio.mobileapp.data.MenuItem.CLASSES.getId());
                        }
                        final Bundle bundle = new Bundle();
                        // The class list also receives the location id as a bundle argument,
                        // besides the chosen location set on the view model.
                        bundle.putInt("KEY_LOCATION_ID", mLocation.getId());
                        replaceFragment(ClassesListFragment.class.getName(), bundle, false);
                    })
            );
        }

        if (isReservationListEnabled) {
            pageLinks.add(new LocationDetailsLink(
                    getString(R.string.location_details_booking_title),
                    R.drawable.ic_menu_reserve,
                    R.color.locationDetailsPageLinkText, R.color.white,
                    isPackageEnabled,
                    () -> {
                        // The reservations screen gets the location id through a LiveData value on
                        // its activity-scoped view model, not through a bundle.
                        ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class).getLocationIdRedirectedFrom().setValue(mLocation.getId());
                        ((BaseFragmentActivity) getBaseActivity()).clearBackStack();
                        if (getActivity() != null) {
                            ((StartActivity) getActivity()).selectSecondaryInvisibleMenuItem(com.selrovio.mobileapp.data.MenuItem.RESERVATIONS.getId());
                        }
                        replaceFragment(ReservationsSearchFragment.class);

                    })
            );
        }

        if (isPackageEnabled) {
            pageLinks.add(new LocationDetailsLink(
                    getString(R.string.menu_packages),
                    R.drawable.ic_package_loc,
                    R.color.locationDetailsPageLinkText, R.color.white,
                    isTryUsEnabled,
                    () -> {
                        ((BaseFragmentActivity) getBaseActivity()).clearBackStack();
                        if (getActivity() != null) {
                            ((StartActivity) getActivity()).updateNavigationCheckedItem(com.selrovio.mobileapp.data.MenuItem.PACKAGES.getId());
                        }
                        final Bundle bundle = new Bundle();
                        // The id is turned into a string, so 42 becomes "42", and it is sent
                        // together with the location title.
                        bundle.putString("KEY_IS_FROM_LOCATION__ENTITY_ID", "" + mLocation.getId());
                        bundle.putString("KEY_IS_FROM_LOCATION__NAME", mLocation.getTitle());
                        replaceFragment(PackageListFragment.class.getName(), bundle, false);

                    })
            );
        }

        if (isTryUsEnabled) {
            pageLinks.add(new LocationDetailsLink(
                    getString(R.string.location_details_try_us_title),
                    R.drawable.like_location_details,
                    R.color.locationDetailsTryUsText, R.color.locationDetailsTryUsBackground,
                    false,
                    () -> {
                        // The location is handed over through TryUsViewModel, and unlike the other
                        // links no navigation item is marked.
                        ViewModelProviders.of(getBaseActivity()).get(TryUsViewModel.class).setDetailsLocation(mLocation);
                        ((BaseFragmentActivity) getBaseActivity()).clearBackStack();
                        replaceFragment(TryUsFragment.class);
                    })
            );
        }

        return pageLinks;
    }
    @Override
    public String getAnalyticsScreenName() {
        // The screen name reported to analytics comes from a string resource.
        return getString(R.string.analytics_screen_locations_details);
    }

}
