/*
 * Shows the packages that can be bought for a set of location ids and category ids, and narrows
 * that list on the device by package type, session count, session duration and participant count.
 * The location id comes from the fragment arguments or, when there are none, from the stored user
 * profile. Each emission of the stored category list sends a request through createFilterApiCall,
 * which waits 50 ms, observes the view model's response and puts the data in the adapter and in
 * the static mCurrentPackageListItems. The filters screen is added as a target fragment with
 * request code 101; its selections come back through onActivityResult and filterPackage, and
 * filter values are reapplied through the activity cast to FilterInterface. mIsProfileReading and
 * mWaitingCategoryIds hold back a first request that finds no location id until the profile read
 * has ended.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.packages.PackageListAdapter;
import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.location.LocationsList;
import com.selrovio.mobileapp.data.packages.EventCategoryList;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.data.response.PackageListItem;
import com.selrovio.mobileapp.data.response.PackageListResponse;
import com.selrovio.mobileapp.databinding.FragmentPackageListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.network.LiveDataCallAdapter;
import com.selrovio.mobileapp.ui.activity.BaseFragmentActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.utils.Interfaces.FilterInterface;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.PackageListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Implements the adapter's click callback, so a tapped package opens its detail screen on top of
 * this list.
 */
public class PackageListFragment extends BaseToolbarFragment<FragmentPackageListBinding> implements PackageListAdapter.IOnPackageClickListener {

    /**
     * Taken from the activity's scope in onPrepare, so any other fragment of the same activity
     * that asks for PackageListViewModel gets this same instance.
     */
    private PackageListViewModel packageListViewModel;
    /**
     * Holds the latest result computed by filter; it is cleared and refilled on each pass through
     * filter that reaches a type branch, or the empty-list branch when a filters screen is the
     * caller.
     */
    private List<PackageListItem> mFilteredPackagesList = new ArrayList<>();

    private PackageListAdapter packageListAdapter;
    /**
     * Self-reference set in onCreate and set to null in onDestroy; the response observer tests it,
     * so a success that arrives after destruction does not touch the adapter or toolbar.
     */
    private PackageListFragment mPackageListFragment;

    /**
     * Static handle to the layout's container, set in setupView and set to null in onDestroyView
     * so the static field does not keep a destroyed view.
     */
    public static LinearLayout linearLayoutContainer;
    /**
     * Location id kept as a string; it must parse as an integer wherever onPrepare,
     * createInitialData and the filter menu turn it into a number.
     */
    private String entityId;
    /**
     * Title of that location, used as the preselected location entry when the filters screen
     * opens.
     */
    private String locationName;

    /**
     * Location selections handed to the filters screen; seeded with the current location on the
     * first menu tap and replaced by whatever the filters screen returns.
     */
    private List<Location> mCurrentSelectedLocations = new ArrayList<>();
    /**
     * Category selections handed to the filters screen; seeded with a single "all" entry when
     * empty and replaced by the returned list.
     */
    private List<EventCalendars> mCurrentSelectedCategories = new ArrayList<>();
    /**
     * Static list from the last successful response; filter narrows it without a new request, and
     * onActivityResult refills it in place from mPreviousPackagesList when the filters screen
     * closes without showing results.
     */
    public static List<PackageListItem> mCurrentPackageListItems;

    /**
     * Snapshot of what the adapter showed when the filter menu was tapped, used to put that list
     * back if the filters screen is left without applying.
     */
    private List<PackageListItem> mPreviousPackagesList = new ArrayList<>();
    /**
     * Profile id of the current user; 0 means it has not been read, and createFilterApiCall reads
     * it from preferences again in that case.
     */
    private int mUserId = 0;
    /**
     * Last value reported by the filters screen; sent back to it when it opens and reset to false
     * once results are applied.
     */
    private boolean mIsShowResultButtonClicked = false;
    /**
     * Package price value from the stored profile, passed to the adapter with every list it
     * receives; stays "" until the profile has been read.
     */
    private String mUserMember = "";

    //Ids of the selected locations
    private ArrayList<Integer> mEntityIdArray = new ArrayList<>();
    //Initialized with category's id of category which are selected
    private ArrayList<Integer> mCategoryIdArray = new ArrayList<>();
    //Set while the stored profile, which gives the location id, is being read
    private boolean mIsProfileReading;
    //Category ids of a request that found no location id before that read ended
    private ArrayList<Integer> mWaitingCategoryIds;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_list;
    }

    /**
     * Chooses the title by first asking the activity's checkFragment, then by checking whether
     * index 1 or 2 of the fragment manager's list is the filters screen. Example: with the list
     * [this, PackageListFiltersFragment] index 1 matches and the filters title is returned; with
     * this fragment alone the size test fails and the packages title is used.
     */
    @Override
    protected String getToolbarTitle() {
        assert getFragmentManager() != null;

        // The activity must be a BaseFragmentActivity for this cast; a true result wins over every
        // fragment check below.
        if (((BaseFragmentActivity) getBaseActivity()).checkFragment()) {
            return getResources().getString(R.string.checkout_title);
        }

        if (getFragmentManager().getFragments().size() > 1) {
            if (getFragmentManager().getFragments().get(1) instanceof PackageListFiltersFragment) {
                return getResources().getString(R.string.package_filters);
            } else {

                // When index 1 holds some other fragment, index 2 is checked too, so the filters
                // title is still chosen when the filters screen is the third entry.
                if (getFragmentManager().getFragments().size() > 2) {

                    if (getFragmentManager().getFragments().get(2) instanceof PackageListFiltersFragment) {
                        return getResources().getString(R.string.package_filters);

                    } else {
                        return getResources().getString(R.string.packages_to_purchase_title);
                    }

                } else {

                    return getResources().getString(R.string.packages_to_purchase_title);

                }
            }
        } else {
            return getResources().getString(R.string.packages_to_purchase_title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPackageListFragment = this;
    }

    /**
     * Gets the shared view model and the user id, settles where the location id comes from, then
     * observes the stored categories so that each emission of that list makes a new request with
     * all their ids.
     */
    @Override
    protected void onPrepare(@Nullable Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        // requireNonNull throws if the fragment is not attached to an activity at this point.
        packageListViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(PackageListViewModel.class);

        mUserId = AppAdapter.prefs().getProfileId(); //id of current user...

        // getString with a default returns that default rather than null for a missing key, so
        // this branch is taken whenever an argument bundle exists; the id it reads must then be
        // numeric for Integer.valueOf.
        if (getArguments() != null && getArguments().getString("KEY_IS_FROM_LOCATION__ENTITY_ID", "") != null) {
            entityId = getArguments().getString("KEY_IS_FROM_LOCATION__ENTITY_ID", "");
            locationName = getArguments().getString("KEY_IS_FROM_LOCATION__NAME", "");

            // With the id known at once, mIsProfileReading stays false, so a request posted with
            // this list is never held back for the profile.
            mEntityIdArray.add(Integer.valueOf(entityId));

            // In this branch the profile is read only for its price value; the profile's own
            // location id is not used.
            AppAdapter.database().userDao().findUserById(mUserId).observe(this, new Observer<ProfileInfo>() {
                @Override
                public void onChanged(@Nullable ProfileInfo profileInfo) {
                    if (profileInfo != null) {
                        if (profileInfo.getUserPackagePrice() != null) {
                            mUserMember = profileInfo.getUserPackagePrice();
                        }
                    }
                }
            });

        } else {
            // With no arguments the location id is taken from the stored profile instead.
            createInitialData();
        }

        // Observed with this fragment as lifecycle owner, so callbacks stop when it is destroyed;
        // a null list becomes an empty id list in createCategoryIdsArray.
        AppAdapter.database().categoryDao().getAllCalendars().observe(this, new Observer<List<EventCalendars>>() {
            @Override
            public void onChanged(@Nullable List<EventCalendars> calendars) {

                //Give you default call when this page is opened...
                createFilterApiCall(mPackageListFragment, mEntityIdArray, createCategoryIdsArray(calendars), mUserId);
            }
        });
    }

    /**
     * Reads the stored profile for its price value and location id, resolves the title of that
     * location, and sends any request that was held back while the read was pending.
     */
    public void createInitialData() {
        // Set before observing so that a request posted meanwhile, finding mEntityIdArray empty,
        // stores its category ids instead of showing the warning dialog.
        mIsProfileReading = true;
        AppAdapter.database().userDao().findUserById(mUserId).observe(this, new Observer<ProfileInfo>() {
            @Override
            public void onChanged(@Nullable ProfileInfo userInfo) {
                // Cleared on the first emission whether or not a profile was found; with no
                // profile and no id from arguments, a later request shows the warning dialog.
                mIsProfileReading = false;
                if (userInfo != null) {
                    if (userInfo.getUserPackagePrice() != null) {
                        mUserMember = userInfo.getUserPackagePrice();
                    }
                }
                if (userInfo != null) {
                    entityId = userInfo.getEntityId();
                }
                // parseInt needs entityId to be numeric here. The id is added only after the
                // emptiness check below.
                if (entityId != null && !entityId.isEmpty()) {
                    mEntityIdArray.add(Integer.parseInt(entityId));
                    // The lookup resolves the location title; when no stored location has this id,
                    // the first location from getAllSync replaces the id. Example: profile id 7,
                    // no stored location 7 and stored locations [3, 5] leave mEntityIdArray as [3]
                    // and entityId as "3".
                    AppAdapter.database().locationDao().findLocationById(Integer.parseInt(entityId)).observe(PackageListFragment.this, new Observer<Location>() {
                        @Override
                        public void onChanged(@Nullable Location location) {
                            if (location != null) {
                                locationName = location.getTitle();
                            } else {
                                List<Location> locationList = AppAdapter.database().locationDao().getAllSync();
                                if (locationList != null && locationList.size() > 0) {
                                    entityId = String.valueOf(locationList.get(0).getId());
                                    mEntityIdArray.clear();
                                    mEntityIdArray.add(Integer.parseInt(entityId));
                                    locationName = locationList.get(0).getTitle();
                                }
                            }
                        }
                    });
                }
                // A request made before the profile was read is made again, now with its location.
                if (mWaitingCategoryIds != null) {
                    createFilterApiCall(mPackageListFragment, mEntityIdArray, mWaitingCategoryIds, mUserId);
                    // Cleared after use so a later profile emission does not send the same held
                    // request a second time.
                    mWaitingCategoryIds = null;
                }
            }
        });
    }

    /**
     * Attaches an adapter with an empty list; packages appear only after the first request
     * succeeds and the response is set on it.
     */
    @Override
    protected void setupView() {
        super.setupView();

        //Empty filter data..
        AppAdapter.prefs().setFilterTypeData("Any type", "Any", "Any", "Any", false);

        linearLayoutContainer = binding.linearLayoutContainer;

        // Vertical list, not reversed, so packages appear in the order the response or filter
        // gives them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        packageListAdapter = new PackageListAdapter(new ArrayList<>(), getActivity(), this);
        binding.recyclerView.setAdapter(packageListAdapter);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The inflated menu holds the menuFilter item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.package_list_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    /**
     * Handles the filter item only: seeds empty selections so the filters screen opens with the
     * current location and the "all" category checked, snapshots the shown list, then opens the
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.menuFilter) {
            // Seeded only while empty, so selections returned earlier by the filters screen are
            // kept; entityId must be numeric here, as parseInt throws on null or non-numeric text.
            if (mCurrentSelectedLocations.size() == 0) {
                Location location = new Location();
                location.setTitle(locationName);
                location.setId(Integer.parseInt(entityId));
                location.setIsChecked(true);

                mCurrentSelectedLocations.add(location);
            }

            if (mCurrentSelectedCategories.size() == 0) {
                EventCalendars currentSelectedCategories = new EventCalendars();
                currentSelectedCategories.setTitle(getResources().getString(R.string.category_all));
                // Placeholder entry with id 0 and the all-categories title, checked so the filters
                // screen shows it selected.
                currentSelectedCategories.setId(0);
                currentSelectedCategories.setIsChecked(true);
                mCurrentSelectedCategories.add(currentSelectedCategories);
            }

            //Adding last filtred data before result button click...
            mPreviousPackagesList.clear();
            // getPackageItemList returns what the adapter shows now, which may already be a
            // filtered subset of the last response.
            mPreviousPackagesList.addAll(packageListAdapter.getPackageItemList());

            // Falls back to the last response when the adapter shows nothing, so closing the
            // filters screen without applying does not leave an empty snapshot while packages
            // exist.
            if (mPreviousPackagesList.size() == 0 && mCurrentPackageListItems != null) {
                mPreviousPackagesList.addAll(mCurrentPackageListItems);
            }

            goToFilterScreen();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes id, price and session count to the detail screen as strings; the detail fragment is
     * added over this one rather than replacing it, so this list keeps its state underneath.
     */
    @Override
    public void onPackageClicked(String packageId, String Price, String SEssionCOunt) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_IS_FROM_PACKAGE_ID", packageId);
        bundle.putString("KEY_IS_PRICE", Price);
        bundle.putString("KEY_IS_SESSION_COUNT", SEssionCOunt);
        PackageListDetailFragment packageListDetailFragment = new PackageListDetailFragment();
        packageListDetailFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_container, packageListDetailFragment);
        // Back stack entry lets the back button remove the detail screen and show this list again.
        fragmentTransaction.addToBackStack("PackageListFragment");
        fragmentTransaction.commit();
    }

    /**
     * Sends the current selections and the last show-result flag to the filters screen and adds it
     * on top of this list.
     */
    private void goToFilterScreen() {
        // Create new fragment and transaction
        Bundle bundle = new Bundle();

        LocationsList locationList = new LocationsList();
        EventCategoryList eventCategoryList = new EventCategoryList();

        locationList.setLocations(mCurrentSelectedLocations);
        eventCategoryList.setCategories(mCurrentSelectedCategories);

        bundle.putParcelable("KEY_SELECTED_LOCATIONLIST", locationList);
        bundle.putParcelable("KEY_SELECTED_CATEGORYLIST", eventCategoryList);
        bundle.putBoolean("isShowResultClicked", mIsShowResultButtonClicked);

        final PackageListFiltersFragment packageListFiltersFragment = new PackageListFiltersFragment();

        packageListFiltersFragment.setArguments(bundle);
        // The request code 101 set here is what onActivityResult checks before accepting the
        // filters screen's reply.
        packageListFiltersFragment.setTargetFragment(this, 101);

        final FragmentTransaction fragmentTransaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
        // The back stack entry lets the back button and the popBackStack call in onActivityResult
        // close the filters screen.
        fragmentTransaction.addToBackStack(mPackageListFragment.getClass().getName()); //  for back button

        // Added, not replaced, so this fragment keeps its view and adapter while filters are open;
        // getToolbarTitle finds the filters screen in the fragment list because of this.
        fragmentTransaction.add(R.id.fl_container, packageListFiltersFragment);
        fragmentTransaction.commit();
    }


    // Warning dialog for Wrong Entity Id/non existing details
    private void warningDialog() {
        // Shown by createFilterApiCall when no location id exists once the profile read has ended;
        // not cancelable, so the dismiss text is the only way out and it leaves this screen.
        final Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_layout);

        TextView dismissTxt = dialog.findViewById(R.id.dismiss_textvw);
        dismissTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After dismissing, the back stack is cleared, Home is marked in navigation and
                // UserFragment replaces this screen; the activity must be a StartActivity for that
                // cast.
                dialog.dismiss();

                ((BaseFragmentActivity) getBaseActivity()).clearBackStack();
                if (getActivity() != null) {
                    ((StartActivity) getActivity()).updateNavigationCheckedItem(com.selrovio.mobileapp.data.MenuItem.HOME.getId());
                }
                replaceFragment(UserFragment.class);
            }
        });

        dialog.show();
        // Widens the dialog window to the full screen width once shown; its height follows the
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataCallAdapter.cancelAPICall();
        // The static container is released here because the view it belongs to is being destroyed.
        linearLayoutContainer = null;
    }

    @Override
    public void onDestroy() {
        // Resets the stored filter choices to their "Any" values, as setupView does, so the next
        // visit starts unfiltered.
        AppAdapter.prefs().setFilterTypeData("Any type", "Any", "Any", "Any", false);
        mPackageListFragment = null;
        super.onDestroy();
    }


    /**
     * Turns the selected locations and categories into id lists, stores them in the fields and
     * requests packages again; the given fragment is passed on so a filters screen is locked
     * during the request. mSelectedLocations must not be null.
     */
    public void filterPackage(Fragment fragment, List<Location> mSelectedLocations, List<EventCalendars> mSelectedCategories, int mUserId) {
        // New lists replace the fields, so a request already posted keeps the list object it was
        // given and is not changed by this call.
        mEntityIdArray = createLocationIdsArray(mSelectedLocations);
        mCategoryIdArray = createCategoryIdsArray(mSelectedCategories);
        createFilterApiCall(fragment, mEntityIdArray, mCategoryIdArray, mUserId);

    }

    //Filter API call...
    private void createFilterApiCall(Fragment mCurrentFragment, ArrayList<Integer> mEntityIdArray, ArrayList<Integer> mSelectedCategoryIdsArray, int mUserId) {

        assert getFragmentManager() != null;
        // Locks the filters screen's buttons and choice groups so no new choice is made while a
        // request runs; they are re-enabled in the SUCCESS branch below.
        if (mCurrentFragment instanceof PackageListFiltersFragment) {
            ((PackageListFiltersFragment) mCurrentFragment).binding.btnResults.setEnabled(false);
            ((PackageListFiltersFragment) mCurrentFragment).binding.btnResults.setClickable(false);

            ((PackageListFiltersFragment) mCurrentFragment).binding.filterLocation.setEnabled(false);
            ((PackageListFiltersFragment) mCurrentFragment).binding.filterLocation.setClickable(false);

            ((PackageListFiltersFragment) mCurrentFragment).binding.filterCategory.setEnabled(false);
            ((PackageListFiltersFragment) mCurrentFragment).binding.filterCategory.setClickable(false);

            ((PackageListFiltersFragment) mCurrentFragment).binding.singleChoices.setClickable(false);

            ((PackageListFiltersFragment) mCurrentFragment).binding.groupChoices.setClickable(false);

            ((PackageListFiltersFragment) mCurrentFragment).binding.groupMultiChoices.setClickable(false);
        }

        if (this.mUserId == 0) {
            this.mUserId = AppAdapter.prefs().getProfileId(); //id of current user...
        }
        // The stored user id is used for the request, not the passed one
        final int currentUserId = this.mUserId;

        // Runs 50 ms later on the current thread's looper. mEntityIdArray is the list object, not
        // a copy, so ids added by the profile or location observers within that window are still
        // sent. If none arrived while the profile is still being read, the profile's observer
        // makes the request; once it was read, the warning dialog is shown instead of a request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mEntityIdArray.size() == 0) {
                    if (mIsProfileReading) {
                        mWaitingCategoryIds = mSelectedCategoryIdsArray;
                    } else {
                        warningDialog();
                    }
                    return;
                }

                // Each status posted by the view model reaches the switch below; the Resource
                // carries a status and, on success, the response in data.
                packageListViewModel.getPackagesList(mEntityIdArray, mSelectedCategoryIdsArray, currentUserId).observe(PackageListFragment.this, new Observer<Resource<PackageListResponse>>() {
                    @Override
                    public void onChanged(Resource<PackageListResponse> resourcePackageListResponse) {
                        if (resourcePackageListResponse != null) {
                            switch (resourcePackageListResponse.status) {
                                case SUCCESS:
                                    if (mPackageListFragment != null) {
                                        hideToolbarProgress();
                                        // Both branches replace the adapter list and the static
                                        // list with the response; the else branch covers a
                                        // response with no packages, which needs data itself to be
                                        // non-null. Example: a response with zero packages empties
                                        // the shown list.
                                        if (resourcePackageListResponse.data != null && resourcePackageListResponse.data.getData() != null && resourcePackageListResponse.data.getData().size() > 0) {

                                            packageListAdapter.clearPackageItemList();
                                            // Stored so filter can later narrow this newest
                                            // response without making another request.
                                            mCurrentPackageListItems = resourcePackageListResponse.data.getData();
                                            packageListAdapter.setPackageItemList(resourcePackageListResponse.data.getData(), mUserMember);

                                        } else { //Condition if user filtered package from Pakages filter screen..
                                            packageListAdapter.clearPackageItemList();
                                            assert resourcePackageListResponse.data != null;
                                            mCurrentPackageListItems = resourcePackageListResponse.data.getData();
                                            packageListAdapter.setPackageItemList(resourcePackageListResponse.data.getData(), mUserMember);
                                        }

                                        // When the request came from the filters screen, its
                                        // controls are unlocked and the activity's filter is
                                        // called with that screen's current type, session,
                                        // duration and participant values and true, so the new
                                        // data is shown with those choices applied.
                                        if (mCurrentFragment instanceof PackageListFiltersFragment) {
                                            ((PackageListFiltersFragment) mCurrentFragment).binding.btnResults.setEnabled(true);
                                            ((PackageListFiltersFragment) mCurrentFragment).binding.btnResults.setClickable(true);

                                            ((PackageListFiltersFragment) mCurrentFragment).binding.filterLocation.setEnabled(true);
                                            ((PackageListFiltersFragment) mCurrentFragment).binding.filterLocation.setClickable(true);

                                            ((PackageListFiltersFragment) mCurrentFragment).binding.filterCategory.setEnabled(true);
                                            ((PackageListFiltersFragment) mCurrentFragment).binding.filterCategory.setClickable(true);

                                            ((PackageListFiltersFragment) mCurrentFragment).binding.singleChoices.setClickable(true);

                                            ((PackageListFiltersFragment) mCurrentFragment).binding.groupChoices.setClickable(true);

                                            ((PackageListFiltersFragment) mCurrentFragment).binding.groupMultiChoices.setClickable(true);

                                            ((FilterInterface) Objects.requireNonNull(getActivity())).filter(
                                                    mCurrentFragment,
                                                    PackageListFiltersFragment.type,
                                                    PackageListFiltersFragment.amountOfSessions,
                                                    PackageListFiltersFragment.sessionDuration,
                                                    PackageListFiltersFragment.participantCount, true
                                            );
                                        }

                                        packageListViewModel.getPackagesList(PackageListFragment.this.mEntityIdArray, mCategoryIdArray, PackageListFragment.this.mUserId).removeObservers(Objects.requireNonNull(getActivity()));
                                    }
                                    break;

                                // Shows the toolbar progress; the SUCCESS and ERROR branches hide
                                // it again.
                                case LOADING:
                                    Timber.e("LOADING");
                                    showToolbarProgress("Loading...");
                                    break;

                                //Error case
                                case ERROR:
                                    // An error hides the progress but leaves the shown list and
                                    // the stored lists as they were.
                                    Timber.e("ERROR");
                                    hideToolbarProgress();
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                });
            }
        }, 50);
    }

    /**
     * @param mSelectedLocations list of Locations which are selected by user
     *                           This function create LocationID array from list
     */
    private ArrayList<Integer> createLocationIdsArray(List<Location> mSelectedLocations) {
        // Ids keep the order of the selections; a null list throws at the loop.
        ArrayList<Integer> mEntityOfLocationsArray = new ArrayList<>();

        for (Location location : mSelectedLocations) {
            mEntityOfLocationsArray.add(location.getId());
        }
        return mEntityOfLocationsArray;
    }

    /**
     * @param mSelectedCategories list of EventCategory which are selected by user
     *                            This function create category ID array from list
     */
    private ArrayList<Integer> createCategoryIdsArray(List<EventCalendars> mSelectedCategories) {
        ArrayList<Integer> mCategoryOfCategoryArray = new ArrayList<>();

        // A null list, as the category observer may pass, gives an empty id list.
        if (mSelectedCategories != null) {
            for (EventCalendars eventCategory : mSelectedCategories) {
                mCategoryOfCategoryArray.add(eventCategory.getId());
            }
        }
        return mCategoryOfCategoryArray;
    }

    /**
     * Handles the filters screen's reply (request code 101, result code 1): stores the returned
     * selections, then either applies the current filter values or restores the list shown before
     * the screen opened. data and its "KEY_BUNDLE" extra must be non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1 && requestCode == 101) {

            assert getArguments() != null;
            LocationsList retrieveLocationList = data.getBundleExtra("KEY_BUNDLE").getParcelable("KEY_SELECTED_LOCATIONLIST");

            if (retrieveLocationList != null) {
                // The list is replaced, not merged, so the next menu tap passes exactly these
                // selections back to the filters screen.
                this.mCurrentSelectedLocations = retrieveLocationList.getLocations();
            }

            //Category list
            assert getArguments() != null;
            EventCategoryList eventCategoryList = data.getBundleExtra("KEY_BUNDLE").getParcelable("KEY_SELECTED_CATEGORYLIST");

            if (eventCategoryList != null) {
                this.mCurrentSelectedCategories = eventCategoryList.getCategories();
            }

            mIsShowResultButtonClicked = data.getBundleExtra("KEY_BUNDLE").getBoolean("isShowResultButtonClicked");

            //If this is true...
            if (mIsShowResultButtonClicked) {
                // Reset so the next opening of the filters screen is told no result was shown.
                mIsShowResultButtonClicked = false;

                // The snapshot is dropped because the filtered result is now the list to keep.
                mPreviousPackagesList.clear();

                ((FilterInterface) Objects.requireNonNull(getActivity())).filter(
                        this,
                        PackageListFiltersFragment.type,
                        PackageListFiltersFragment.amountOfSessions,
                        PackageListFiltersFragment.sessionDuration,
                        PackageListFiltersFragment.participantCount, true
                );
            } else {

                // Without show results, the static list is refilled in place from the snapshot and
                // the previous filter values are reapplied and written back to preferences,
                // returning the screen to how it looked before filtering began.
                if (mCurrentPackageListItems != null) {
                    mCurrentPackageListItems.clear();
                    mCurrentPackageListItems.addAll(mPreviousPackagesList);
                }
                assert getFragmentManager() != null;

                ((FilterInterface) Objects.requireNonNull(getActivity())).filter(
                        this,
                        PackageListFiltersFragment.prevtype,
                        PackageListFiltersFragment.prevamountOfSessions,
                        PackageListFiltersFragment.prevsessionDuration,
                        PackageListFiltersFragment.prevparticipantCount, true
                );

                AppAdapter.prefs().setFilterTypeData(
                        PackageListFiltersFragment.prevtype,
                        PackageListFiltersFragment.prevamountOfSessions,
                        PackageListFiltersFragment.prevsessionDuration,
                        PackageListFiltersFragment.prevparticipantCount, false);

                // Removes the filters screen added by goToFilterScreen from the back stack.
                Objects.requireNonNull(getFragmentManager()).popBackStack();
            }
        }
    }


    /**
     * Narrows mCurrentPackageListItems by type and then by the other criteria, sends the count to
     * the filters screen when it is the caller, keeps the result in mFilteredPackagesList, and
     * shows it in the adapter only when isCalledFromAction is true. The strings must match the
     * exact labels tested here; a type label outside the three changes nothing.
     */
    public void filter(Fragment mFragment, String type, String amountOfSessions, String sessionDuration, String participantCount, boolean isCalledFromAction) {

        List<PackageListItem> filterListItems = new ArrayList<>();

        //When packages are available....
        if (mCurrentPackageListItems != null && mCurrentPackageListItems.size() > 0) {

            //IF Any type
            if (type.equals("Any type")) {

                //if ANY amount of session
                if (amountOfSessions.equals("Any")) {
                    // Under "Any type" only the session-count bucket applies; duration and
                    // participant values are not checked in this branch.
                    filterListItems.addAll(mCurrentPackageListItems);

                } else if (amountOfSessions.equals("1-5")) {
                    // Buckets are inclusive ranges of whole counts: "1-5" keeps 1 to 5, "6-10"
                    // keeps 6 to 10, "11 +" keeps 11 and above; an amount label not listed leaves
                    // the result empty.
                    for (PackageListItem packageItem : mCurrentPackageListItems) {
                        if (packageItem.getSessionCount() > 0 && packageItem.getSessionCount() < 6) {
                            filterListItems.add(packageItem);
                        }

                        Log.v("filterListItems", "::" + filterListItems.size());
                    }

                } else if (amountOfSessions.equals("6-10")) {

                    // Example: session counts [3, 7, 12] with "6-10" keep only the package with 7.
                    for (PackageListItem packageItem : mCurrentPackageListItems) {
                        if (packageItem.getSessionCount() > 5 && packageItem.getSessionCount() < 11) {
                            filterListItems.add(packageItem);
                        }
                    }

                } else if (amountOfSessions.equals("11 +")) {

                    for (PackageListItem packageItem : mCurrentPackageListItems) {
                        if (packageItem.getSessionCount() > 10) {
                            filterListItems.add(packageItem);
                        }
                    }
                }

                // The count is passed as text, so the filters screen shows how many packages match
                // before the choice is applied.
                if (mFragment instanceof PackageListFiltersFragment) {
                    ((PackageListFiltersFragment) mFragment).resultCount(filterListItems.size() + "");
                }

                mFilteredPackagesList.clear();
                mFilteredPackagesList.addAll(filterListItems);

                // With isCalledFromAction false only the count and mFilteredPackagesList change
                // and the shown list stays as it is.
                if (isCalledFromAction) {
                    packageListAdapter.setPackageItemList(filterListItems, mUserMember);
                }
            }

            //If Group class is selected
            else if (type.equals("Group class")) {

                for (PackageListItem packageItem : mCurrentPackageListItems) {
                    // The label "Group class" selects items whose type name is "Group Class" in
                    // any letter case; calling equalsIgnoreCase on the literal makes a null type
                    // name simply fail the test.
                    if ("Group Class".equalsIgnoreCase(packageItem.getPackageTypeName())) {
                        if (amountOfSessions.equals("Any")) {
                            filterListItems.add(packageItem);
                        } else if (amountOfSessions.equals("1-5")) {
                            // Same buckets as under "Any type", written with >= so a count of 0 is
                            // left out as well; duration and participant count are not checked
                            // here either.
                            if (packageItem.getSessionCount() >= 1 && packageItem.getSessionCount() < 6) {
                                filterListItems.add(packageItem);
                            }
                        } else if (amountOfSessions.equals("6-10")) {
                            if (packageItem.getSessionCount() >= 6 && packageItem.getSessionCount() < 11) {
                                filterListItems.add(packageItem);
                            }
                        } else if (amountOfSessions.equals("11 +")) {
                            if (packageItem.getSessionCount() >= 11) {
                                filterListItems.add(packageItem);
                            }
                        }
                    }
                }

                if (mFragment instanceof PackageListFiltersFragment) {
                    ((PackageListFiltersFragment) mFragment).resultCount(filterListItems.size() + "");
                }

                mFilteredPackagesList.clear();
                mFilteredPackagesList.addAll(filterListItems);

                if (isCalledFromAction) {
                    packageListAdapter.setPackageItemList(filterListItems, mUserMember);
                }

            }

            //If private lesson is selected
            else if (type.equals("Private lesson")) {

                // Private lessons pass three stages in order, session amount, then duration, then
                // participants; a stage that ends empty reports "0" and shows an empty list.
                List<PackageListItem> listPrivateLesson = new ArrayList<>();

                for (PackageListItem packageItem : mCurrentPackageListItems) {
                    // Null type names are skipped before equalsIgnoreCase is called on them.
                    if (packageItem.getPackageTypeName() != null) {
                        if (packageItem.getPackageTypeName().equalsIgnoreCase("Private Lesson")) {
                            listPrivateLesson.add(packageItem);
                        }
                    }
                }

                //listPrivateLesson ->New filtered list according to typeS...

                List<PackageListItem> filterListItemByAmountOfSession = filterAmountOfSession(listPrivateLesson, amountOfSessions);

                if (filterListItemByAmountOfSession.size() > 0) {
                    List<PackageListItem> filterListItemBySessionDaration = filterSessionDuration(filterListItemByAmountOfSession, sessionDuration);

                    if (filterListItemBySessionDaration.size() > 0) {
                        List<PackageListItem> filteredPackageListItemByPariticipantCount = filterParticipantCount(filterListItemBySessionDaration, participantCount);

                        if (mFragment instanceof PackageListFiltersFragment) {
                            ((PackageListFiltersFragment) mFragment).resultCount(filteredPackageListItemByPariticipantCount.size() + "");
                        }

                        mFilteredPackagesList.clear();
                        mFilteredPackagesList.addAll(filteredPackageListItemByPariticipantCount);

                        if (isCalledFromAction) {
                            packageListAdapter.setPackageItemList(filteredPackageListItemByPariticipantCount, mUserMember);
                        }
                    } else {
                        if (mFragment instanceof PackageListFiltersFragment) {
                            ((PackageListFiltersFragment) mFragment).resultCount("0");
                        }

                        mFilteredPackagesList.clear();
                        mFilteredPackagesList.addAll(new ArrayList<>());

                        if (isCalledFromAction) {
                            packageListAdapter.setPackageItemList(new ArrayList<>(), mUserMember);
                        }
                    }
                } else {
                    if (mFragment instanceof PackageListFiltersFragment) {
                        ((PackageListFiltersFragment) mFragment).resultCount("0");
                    }

                    mFilteredPackagesList.clear();
                    mFilteredPackagesList.addAll(new ArrayList<>());

                    if (isCalledFromAction) {
                        packageListAdapter.setPackageItemList(new ArrayList<>(), mUserMember);
                    }
                }
            }
        } else {
            // With no packages, the count and mFilteredPackagesList are set only for a filters
            // screen caller, giving "0" for an empty list; a null list changes nothing, and the
            // adapter is not touched here.
            if (mCurrentPackageListItems != null) {
                if (mFragment instanceof PackageListFiltersFragment) {
                    mFilteredPackagesList.clear();
                    mFilteredPackagesList.addAll(mCurrentPackageListItems);
                    ((PackageListFiltersFragment) mFragment).resultCount(mCurrentPackageListItems.size() + "");
                }
            }
        }
    }


    /**
     * Parses the label into an inclusive range and keeps items whose session count lies in it.
     * "2-4" gives 2..4; "11 +" becomes "11" after removing "+" and spaces and gives
     * 11..Integer.MAX_VALUE; "Any" returns the given list itself. A label with none of these keeps
     * the range 0..0, so only items with 0 sessions pass; parts around "-" must be plain integers
     * without spaces.
     */
    private List<PackageListItem> filterAmountOfSession(List<PackageListItem> packageListItems, String amountOfSession) {
        List<PackageListItem> filterList = new ArrayList<>();

        int startValue = 0;
        int endValue = 0;

        boolean isContain = amountOfSession.contains("-");

        if (isContain) {
            String[] arrayValue = amountOfSession.split("-");
            startValue = Integer.parseInt(arrayValue[0]);
            endValue = Integer.parseInt(arrayValue[1]);
        } else {
            boolean isPlusPresent = amountOfSession.contains("+");

            if (isPlusPresent) {
                String str[] = amountOfSession.split("/+");
                amountOfSession = amountOfSession.replace("+", "");
                amountOfSession = amountOfSession.replaceAll(" ", "");
                startValue = Integer.parseInt(amountOfSession);
                endValue = Integer.MAX_VALUE;
            } else {
                boolean isAnyPresent = amountOfSession.equalsIgnoreCase("Any");
                if (isAnyPresent) {
                    return packageListItems;
                }
            }

        }

        // Both ends are inclusive, so a count equal to the start or end value is kept.
        for (PackageListItem packageItem : packageListItems) {
            if (packageItem.getSessionCount() >= startValue && packageItem.getSessionCount() <= endValue) {
                filterList.add(packageItem);
            }
        }

        return filterList;
    }

    /**
     * Removes "min" and spaces from the label before parsing, so "30 - 45 min" becomes "30-45"
     * giving 30..45 and "90+ min" becomes "90+" giving 90..Integer.MAX_VALUE; "Any" returns the
     * given list itself.
     */
    private List<PackageListItem> filterSessionDuration(List<PackageListItem> packageListItems, String sessionDuration) {

        List<PackageListItem> filterList = new ArrayList<>();
        sessionDuration = sessionDuration.replaceAll("min", "");
        sessionDuration = sessionDuration.replaceAll(" ", "");
        int startValue = 0;
        int endValue = 0;

        boolean isContain = sessionDuration.contains("-");
        if (isContain) {
            String[] arrayValue = sessionDuration.split("-");
            startValue = Integer.parseInt(arrayValue[0]);
            endValue = Integer.parseInt(arrayValue[1]);

        } else {
            boolean isPlusPresent = sessionDuration.contains("+");

            if (isPlusPresent) {
                String str[] = sessionDuration.split("/+");
                sessionDuration = sessionDuration.replace("+", "");
                startValue = Integer.parseInt(sessionDuration);
                endValue = Integer.MAX_VALUE;
            } else {
                boolean isAnyPresent = sessionDuration.equalsIgnoreCase("Any");
                if (isAnyPresent) {
                    return packageListItems;
                }
            }
        }

        for (PackageListItem packageItem : packageListItems) {

            try {
                // Each item's duration gets the same cleanup, so "60 min" becomes 60 before the
                // range test.
                String packSessionDuration = packageItem.getSessionDuration().replaceAll("min", "");

                packSessionDuration = packSessionDuration.replaceAll(" ", "");

                if (packSessionDuration != null) {

                    // A duration of "Per Lesson" becomes "PerLesson" after cleanup and is left out
                    // of any range.
                    if (!packSessionDuration.equals("PerLesson")) {
                        int value = Integer.parseInt(packSessionDuration);

                        if (value >= startValue && value <= endValue) {
                            filterList.add(packageItem);
                        }

                    }
                }

            } catch (Exception e) {
                // Items whose duration is null or not numeric throw above, are logged here and
                // left out; the loop goes on with the next item.
                e.printStackTrace();
            }

        }

        return filterList;
    }

    /**
     * Treats the label as a comma-separated list of values compared with each item's types; "Any"
     * returns the given list itself.
     */
    private List<PackageListItem> filterParticipantCount(List<PackageListItem> packageListItems, String participantCount) {
        List<PackageListItem> filterList = new ArrayList<>();
        String[] values;

        boolean isAnyPresent = participantCount.equalsIgnoreCase("Any");
        if (isAnyPresent) {
            return packageListItems;
        }

        boolean isCommaEnds = participantCount.endsWith(",");

        if (isCommaEnds) {
            participantCount = participantCount.substring(0, participantCount.length() - 1);
        }

        // Example: "1,2," loses its trailing comma above and splits into ["1", "2"].
        values = participantCount.split(",");

        for (PackageListItem packageItem : packageListItems) {

            try {

                for (String single : values) {
                    // An item is kept when its types list has at least as many entries as there
                    // are selected values and contains any one of them. Example: values ["1", "2"]
                    // with types ["2", "4"] keep the item; types ["2"] alone has fewer entries
                    // than values and is dropped.
                    if (values.length <= packageItem.getTypes().size()) {
                        if (packageItem.getTypes().contains(single)) {
                            filterList.add(packageItem);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // An item whose types list is null throws above, is logged here and left out of
                // the result.
                e.printStackTrace();
            }

        }

        return filterList;
    }
}
