/*
 * Edits the filters for the package list: selected locations and categories, plus four static
 * strings for package type, session amount, session duration and participant count that are
 * mirrored into preferences. Selections arrive in the fragment arguments and are changed in
 * location and category picker screens opened with request codes 101 and 100. Their results come
 * back through onActivityResult, which turns an "all" pick into the full database tables before
 * asking the host activity, as a FilterInterface, to refilter. Each button or toggle change also
 * calls the host's filter, and resultCount updates the results button label. Back or "show
 * results" sends the chosen or earlier selections to the target fragment through its
 * onActivityResult and pops the back stack.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.location.LocationsList;
import com.selrovio.mobileapp.data.packages.EventCategoryList;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentPackageListFilterBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.BaseToolbarActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.locations.PackageLocationListFragment;
import com.selrovio.mobileapp.utils.Interfaces.FilterInterface;
import com.selrovio.mobileapp.utils.Interfaces.OnBackPressed;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PackageListFiltersFragment extends BaseToolbarFragment<FragmentPackageListFilterBinding> implements OnBackPressed {
    /**
     * Selections being edited on this screen, replaced by lists from the arguments or from a
     * picker's result; an empty list is treated as "all".
     */
    private List<Location> mCurrentSelectedLocations = new ArrayList<>();
    /**
     * Snapshots taken before a picker opens or a reset runs; onBackPressed sends these back when
     * results were not confirmed.
     */
    private List<Location> mPreviousSelectedLocations = new ArrayList<>();
    private List<EventCalendars> mCurrentSelectedCategories = new ArrayList<>();
    private List<EventCalendars> mPreviousSelectedCategories = new ArrayList<>();
    /**
     * Filled by getHomeLocation after a reset and added to mCurrentSelectedLocations as the only
     * location.
     */
    private Location mHomeLocation = new Location();
    private int mUserId = 0;
    /**
     * Set true by resetFilter and false by any later toggle change or picker navigation; passed on
     * to the target fragment under "mResetData".
     */
    private boolean mResetData = false;
    private int mFilteredListCount = 0;
    /**
     * Decides in onBackPressed whether the current or the previous selections are sent; set by the
     * results button and cleared when a picker returns.
     */
    private boolean mIsShowResultClicked = false;
    /**
     * Public static handle on this screen's root container, assigned in setupView.
     */
    public static LinearLayout linearLayoutContainer;
    /**
     * Static, so the values are shared by every instance of this screen; initiateSelectedViews
     * overwrites them from preferences each time the view is set up.
     */
    public static String type = "Any type";
    public static String amountOfSessions = "Any";
    public static String sessionDuration = "Any";
    public static String participantCount = "Any";
    /**
     * Copies of the four filter strings, taken on reset and when results are confirmed.
     */
    public static String prevtype = "Any type";
    public static String prevamountOfSessions = "Any";
    public static String prevsessionDuration = "Any";
    public static String prevparticipantCount = "Any";

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.package_filters);
    }

    /**
     * Adds the filter menu, whose reset item is handled in onOptionsItemSelected, and tints its
     * icons.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.filter_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reset item is consumed here; every other item goes to the base class.
        if (item.getItemId() == R.id.menuReset) {
            resetFilter();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        // Runs before setupView, so the labels built there already reflect these lists.
        super.onPrepare(savedInstanceState);

        if(getArguments()!=null){

            // Same keys onBackPressed writes, so a list sent back to the package list can be
            // handed to this screen again.
            LocationsList locations = getArguments().getParcelable("KEY_SELECTED_LOCATIONLIST");
            EventCategoryList categoryList = getArguments().getParcelable("KEY_SELECTED_CATEGORYLIST");
            // A missing parcel leaves the list empty, which the titles show as "all".
            if(locations!=null)
                mCurrentSelectedLocations =  locations.getLocations();

            if(categoryList!=null)
                mCurrentSelectedCategories = categoryList.getCategories();

        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_list_filter;
    }

    @Override
    protected void setupView() {
        // Listeners are wired in initBubbleButtons before initiateSelectedViews restores the
        // checks, so restoring saved choices can fire them and refilter.
        super.setupView();
        linearLayoutContainer=binding.linearLayoutContainer;
        // Cleared again in onDestroyView.
        binding.tvLocation.setText(getLocationsTitle());
        binding.tvCategory.setText(getCategoryTitle());
        // Example: with a count of 12 the label reads as the show_result string followed by
        // "(12)".
        binding.btnResults.setText(getResources().getString(R.string.show_result).concat("(" + mFilteredListCount + ")"));
        initBubbleButtons();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1 marks a picker that returned a selection; 101 is the location picker
        // and 100 the category picker.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // A new pick makes a later plain back send the snapshot taken when the picker opened,
            // not this pick.
            mIsShowResultClicked = false;
            if (requestCode == 101) {

                assert getArguments() != null;

                // The picker wraps its list in a bundle; a null list leaves the selection, the
                // filter and the label untouched.
                Bundle intentBundle = data.getBundleExtra("KEY_BUNDLE_LOCATIONLIST");
                LocationsList mList = intentBundle.getParcelable("KEY_SELECTED_LOCATIONLIST");
                if (mList != null) {
                    mCurrentSelectedLocations = mList.getLocations();
                    // An empty pick or a first location with id 0 stands for "all locations", so the
                    // full location table is loaded from the database and sent instead.
                    if (mCurrentSelectedLocations.isEmpty() || mCurrentSelectedLocations.get(0).getId() == 0) {
                        AppAdapter.database().locationDao().getAll().removeObservers(PackageListFiltersFragment.this);
                        // The observer receives the whole location table and pairs it either with
                        // all categories or with the current category pick before calling
                        // filterPackage.
                        AppAdapter.database().locationDao().getAll().observe(this, data12 -> {
                            // Categories follow the same rule: an empty pick or a first entry with
                            // id 0 means "all categories".
                            if (mCurrentSelectedCategories.isEmpty() || mCurrentSelectedCategories.get(0).getId() == 0) {
                                AppAdapter.database().categoryDao().getAllCalendars().observe(PackageListFiltersFragment.this, data1 -> {
                                    ((FilterInterface) Objects.requireNonNull(getActivity())).filterPackage(PackageListFiltersFragment.this, data12, data1);
                                });
                                // Called right after observe, to detach this fragment from the
                                // category query.
                                AppAdapter.database().categoryDao().getAllCalendars().removeObservers(PackageListFiltersFragment.this);
                            } else {
                                ((FilterInterface) Objects.requireNonNull(getActivity())).filterPackage(PackageListFiltersFragment.this, data12, mCurrentSelectedCategories);
                            }
                            // Detaches this fragment from the location query after its first
                            // delivery.
                            AppAdapter.database().locationDao().getAll().removeObservers(PackageListFiltersFragment.this);
                        });

                    } else {
                        // Specific locations were picked, so only the categories may need to be
                        // expanded from the database.
                        if (mCurrentSelectedCategories.isEmpty() || mCurrentSelectedCategories.get(0).getId() == 0) {
                            AppAdapter.database().categoryDao().getAllCalendars().observe(this, data13 -> {
                                ((FilterInterface) Objects.requireNonNull(getActivity())).filterPackage(PackageListFiltersFragment.this, mCurrentSelectedLocations, data13);
                            });
                            AppAdapter.database().categoryDao().getAllCalendars().removeObservers(PackageListFiltersFragment.this);
                        } else {
                            ((FilterInterface) Objects.requireNonNull(getActivity())).filterPackage(PackageListFiltersFragment.this, mCurrentSelectedLocations, mCurrentSelectedCategories);
                        }
                    }
                    // The label is set at once, while any filtering that waits on the database
                    // runs later.
                    binding.tvLocation.setText(getLocationsTitle());
                }
            } if (requestCode == 100) {

                assert getArguments() != null;
                // Mirrors the location branch, with the roles of categories and locations swapped.
                Bundle intentBundle = data.getBundleExtra("KEY_BUNDLE_CATEGORYLIST");
                EventCategoryList mList = intentBundle.getParcelable("KEY_SELECTED_CATEGORYLIST");
                if (mList != null) {
                    mCurrentSelectedCategories = mList.getCategories();
                    // An empty category pick or a first entry with id 0 means "all categories", so
                    // every stored calendar is loaded and used as the category filter.
                    if (mCurrentSelectedCategories != null && (mCurrentSelectedCategories.isEmpty() || mCurrentSelectedCategories.get(0).getId() == 0)) {
                        AppAdapter.database().categoryDao().getAllCalendars().observe(this, data14 -> {
                            if (mCurrentSelectedLocations.isEmpty() || mCurrentSelectedLocations.get(0).getId() == 0) {
                                AppAdapter.database().locationDao().getAll().observe(PackageListFiltersFragment.this, data15 -> {
                                    ((FilterInterface) Objects.requireNonNull(getActivity())).filterPackage(PackageListFiltersFragment.this, data15, data14);
                                });
                                AppAdapter.database().locationDao().getAll().removeObservers(PackageListFiltersFragment.this);
                            } else {
                                ((FilterInterface) Objects.requireNonNull(getActivity())).filterPackage(PackageListFiltersFragment.this, mCurrentSelectedLocations, data14);
                            }
                            AppAdapter.database().categoryDao().getAllCalendars().removeObservers(PackageListFiltersFragment.this);
                        });
                    } else {
                        // Specific categories were picked, so only the locations may need to be
                        // expanded from the database.
                        if (mCurrentSelectedLocations.isEmpty() || mCurrentSelectedLocations.get(0).getId() == 0) {
                            AppAdapter.database().locationDao().getAll().observe(this, data16 -> {
                                ((FilterInterface) Objects.requireNonNull(getActivity())).filterPackage(PackageListFiltersFragment.this, data16,mCurrentSelectedCategories);

                            });
                            AppAdapter.database().locationDao().getAll().removeObservers(PackageListFiltersFragment.this);
                        } else {
                            ((FilterInterface) Objects.requireNonNull(getActivity())).filterPackage(PackageListFiltersFragment.this, mCurrentSelectedLocations, mCurrentSelectedCategories);
                        }
                    }
                    // Refreshes the category label from the new pick; getCategoryTitle also
                    // handles a null list.
                    binding.tvCategory.setText(getCategoryTitle());
                    }
            }


        }
    }

    /**
     * Puts every filter back to its default and makes the user's home location the only location,
     * loaded asynchronously by getHomeLocation.
     */
    private void resetFilter() {

        mResetData = true;

        // Snapshots only non-empty lists: current [A, B] becomes previous [A, B], while an empty
        // current list leaves an older snapshot in place.
        if (mCurrentSelectedLocations.size() > 0) {
            mPreviousSelectedLocations.clear();
            mPreviousSelectedLocations.addAll(mCurrentSelectedLocations);
        }

        if (mCurrentSelectedCategories.size() > 0) {
            mPreviousSelectedCategories.clear();
            mPreviousSelectedCategories.addAll(mCurrentSelectedCategories);
        }

        mCurrentSelectedLocations.clear();
        mCurrentSelectedCategories.clear();

        // Leaves no session amount checked until initiateSelectedViews checks the "Any" button
        // from the defaults written below.
        binding.groupChoices.clearCheck();
        // A synthetic "all categories" entry with id 0, which the id-0 rule in onActivityResult
        // reads as all categories.
        EventCalendars calendars = new EventCalendars();
        calendars.setTitle(getResources().getString(R.string.package_all_categories));
        calendars.setId(0);
        calendars.setIsChecked(true);
        // The prev copies keep the values in force before the defaults are written.
        prevtype = type;
        prevamountOfSessions = amountOfSessions;
        prevsessionDuration = sessionDuration;
        prevparticipantCount = participantCount;

        mCurrentSelectedCategories.add(calendars);
        // Writes the four default values so initiateSelectedViews reads them back into the statics
        // and the buttons.
        AppAdapter.prefs().setFilterTypeData("Any type","Any","Any","Any",false);
        initiateSelectedViews();
        binding.tvCategory.setText(mCurrentSelectedCategories.get(0).getTitle());

        // Must run after the lists are cleared, since it appends the home location to
        // mCurrentSelectedLocations.
        getHomeLocation();

    }


    /*===================================================================
    Return All/Multiple Locations, based on selection
    =====================================================================*/
    private String getLocationsTitle() {

        // Example: one location shows its own title, three show the "multiple locations" string,
        // and none show the "all" string.
        if (!mCurrentSelectedLocations.isEmpty()) {
            if (mCurrentSelectedLocations.size() == 1) {
                return mCurrentSelectedLocations.get(0).getTitle();
            } else {
                return getResources().getString(R.string.package_screen_multiple_locations);
            }

        } else {
            return getResources().getString(R.string.classes_all);
        }
    }
    /*===================================================================
   Return All/Multiple Categories, based on selection
   =====================================================================*/
    private String getCategoryTitle() {

        // A null or empty list both mean all categories; one entry shows its title and more show
        // the "multiple categories" string.
        if (mCurrentSelectedCategories == null || mCurrentSelectedCategories.isEmpty()) {

            return getResources().getString(R.string.category_all);

        } else {
            if (mCurrentSelectedCategories.size() == 1) {
                return mCurrentSelectedCategories.get(0).getTitle();
            } else {
                return getResources().getString(R.string.package_screen_multiple_categories);
            }
        }
    }
    /**
     * Wires the results button, the type, amount, duration and participant groups, and the two
     * picker rows, then restores the saved choices.
     */
    private void initBubbleButtons() {
        binding.btnResults.setOnClickListener(view -> {
            // Puts the package list's toolbar title back before this screen closes.
            if (getActivity() instanceof BaseToolbarActivity){
                ((BaseToolbarActivity) getActivity()).getToolbarBinding().textViewTitle.setText(getResources().getString(R.string.packages_to_purchase_title));
            }
            if (PackageListFragment.linearLayoutContainer!=null){
                // The top margin is half the notch height: a notch of 80 gives 40, and no notch
                // gives 0.
                int notch=((StartActivity)getActivity()).getNotchHeight()!=0?((StartActivity)getActivity()).getNotchHeight()/2:0;
                FrameLayout.LayoutParams linearParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
                linearParams.setMargins(0,notch,0,0);
                PackageListFragment.linearLayoutContainer.setLayoutParams(linearParams);
            }
            // Persisted so initiateSelectedViews restores these values the next time the screen
            // opens.
            AppAdapter.prefs().setFilterTypeData(type,amountOfSessions,sessionDuration,participantCount,false);
            ((FilterInterface) Objects.requireNonNull(getActivity())).filter(PackageListFiltersFragment.this,type,amountOfSessions,sessionDuration,participantCount,true);
            // Must be set before onBackPressed so the current selections, not the snapshots, go
            // back to the target.
            mIsShowResultClicked = true;
            onBackPressed();
        });
        binding.singleChoices.setOnCheckedChangeListener((group, checkedId) -> {
            // Only "Private lesson" shows the duration and participant groups; the other two types
            // hide them, while participantCount keeps its value.
            if (checkedId == binding.anyType.getId()) {
                type = "Any type";
                hideDurationAndParticipant();
                // Checking the first amount and duration buttons can fire their group listeners,
                // setting amountOfSessions and sessionDuration to "Any" before this filter call.
                enableInitialToggleState();
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            } else if (checkedId == binding.privateLession.getId()) {
                type = "Private lesson";
                visibleDurationAndParticipant();
                enableInitialToggleState();
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);

            } else if (checkedId == binding.groupClass.getId()) {
                type = "Group class";
                hideDurationAndParticipant();
                enableInitialToggleState();
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            }
        });
        binding.filterLocation.setOnClickListener(view -> {
            KeyboardUtil.hideKeyboard(Objects.requireNonNull(getActivity()));
            navigateToLocationListScreen();
        });
        binding.filterCategory.setOnClickListener(view -> {
            KeyboardUtil.hideKeyboard(Objects.requireNonNull(getActivity()));
            navigateToCategoryListScreen();
        });

        binding.groupChoices.setOnCheckedChangeListener((group, checkedId) -> {
            mResetData = false;
            // A checked id that matches no button, such as after clearCheck, changes nothing and
            // sends no filter call.
            if (checkedId == binding.choiceA.getId()) {
                amountOfSessions = "Any";
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            } else if (checkedId == binding.choiceB.getId()) {
                amountOfSessions = "1-5";
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            } else if (checkedId == binding.choiceC.getId()) {
                amountOfSessions = "6-10";
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            } else if (checkedId == binding.choiceD.getId()) {
                amountOfSessions = "11 +";
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            }
        });
        binding.groupSession.setOnCheckedChangeListener((group, checkedId) -> {
            mResetData = false;
            if (checkedId == binding.durationA.getId()) {
                sessionDuration = "Any";
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            } else if (checkedId == binding.durationB.getId()) {
                sessionDuration = "0-30 min";
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            } else if (checkedId == binding.durationC.getId()) {
                sessionDuration = "31-60 min";
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            } else if (checkedId == binding.durationD.getId()) {
                sessionDuration = "61 min +";
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            }
        });

        // "Any" is exclusive and the group never ends empty: checking "Any" unchecks the others,
        // checking another option unchecks "Any", and unchecking the last checked option checks it
        // again.
        binding.groupMultiChoices.setOnCheckedChangeListener((toggleButtonGroup, checkedId, isChecked) -> {
            mResetData = false;

            if (binding.choiceAny.getId() == checkedId) {
                if (isChecked) {
                    // Copies are checked off one by one; each uncheck calls this listener again
                    // with isChecked false.
                    for (int button : toggleButtonGroup.getCheckedIds()) {
                        if (button != checkedId) {
                            toggleButtonGroup.check(button, false);
                        }
                    }
                } else {
                    if (toggleButtonGroup.getCheckedIds().isEmpty()) {
                        binding.choiceAny.setChecked(true);
                    }
                }
            } else {
                if (isChecked) {
                    if (binding.choiceAny.isChecked()) {
                        binding.choiceAny.setChecked(false);
                    }
                } else {
                    if (toggleButtonGroup.getCheckedIds().isEmpty()) {
                        toggleButtonGroup.check(checkedId, true);
                    }
                }
            }
            // The string is rebuilt from the current checks each time, not edited in place.
            if (binding.choiceAny.isChecked()) {
                participantCount = "Any";
                ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
            } else {
                // Example: choice2 and choice4 checked give "1 On 1,3 On 1,"; the filter runs once
                // per checked option, and the last call carries the full string.
                participantCount = "";
                if (binding.choice2.isChecked()) {
                    participantCount += "1 On 1,";
                    ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
                }
                if (binding.choice3.isChecked()) {
                    participantCount += "2 On 1,";
                    ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
                }
                if (binding.choice4.isChecked()) {
                    participantCount += "3 On 1,";
                    ((FilterInterface) getActivity()).filter(PackageListFiltersFragment.this, type, amountOfSessions, sessionDuration, participantCount, true);
                }
            }
        });

        initiateSelectedViews();
    }

    /**
     * Reads the four saved strings into the statics and checks the matching buttons; a value that
     * matches no case leaves that group as it was.
     */
    private void initiateSelectedViews() {
        // Type is restored first: when its listener fires it resets amount and duration through
        // enableInitialToggleState, and the values read from preferences below override that
        // reset.
        type=AppAdapter.prefs().getPackageType();
        switch (type) {
            case "Any type":
                binding.anyType.setChecked(true);
                binding.privateLession.setChecked(false);
                binding.groupClass.setChecked(false);
                break;
            case "Private lesson":
                // "Any type" is checked first in every case; in a single-choice group the last
                // setChecked(true) is the one left checked.
                binding.anyType.setChecked(true);
                binding.privateLession.setChecked(true);
                binding.groupClass.setChecked(false);
                break;
            
            case "Group class":
                binding.anyType.setChecked(true);
                binding.privateLession.setChecked(false);
                binding.groupClass.setChecked(true);
                break;
        }
        amountOfSessions=AppAdapter.prefs().getPackageSessionAmount();
        switch (amountOfSessions) {
            case "Any":
                binding.choiceA.setChecked(true);
                binding.choiceB.setChecked(false);
                binding.choiceC.setChecked(false);
                binding.choiceD.setChecked(false);
                break;
            case "1-5":
                binding.choiceA.setChecked(false);
                binding.choiceB.setChecked(true);
                binding.choiceC.setChecked(false);
                binding.choiceD.setChecked(false);
                break;
            case "6-10":
                binding.choiceA.setChecked(false);
                binding.choiceB.setChecked(false);
                binding.choiceC.setChecked(true);
                binding.choiceD.setChecked(false);
                break;
            case "11 +":
                binding.choiceA.setChecked(false);
                binding.choiceB.setChecked(false);
                binding.choiceC.setChecked(false);
                binding.choiceD.setChecked(true);
                break;
        }
        sessionDuration=AppAdapter.prefs().getPackageSessionDuration();
        switch (sessionDuration) {
            case "Any":
                binding.durationA.setChecked(true);
                binding.durationB.setChecked(false);
                binding.durationC.setChecked(false);
                binding.durationD.setChecked(false);
                break;
            case "0-30 min":
                binding.durationA.setChecked(false);
                binding.durationB.setChecked(true);
                binding.durationC.setChecked(false);
                binding.durationD.setChecked(false);
                break;
            case "31-60 min":
                binding.durationA.setChecked(false);
                binding.durationB.setChecked(false);
                binding.durationC.setChecked(true);
                binding.durationD.setChecked(false);
                break;
            case "61 min +":
                binding.durationA.setChecked(false);
                binding.durationB.setChecked(false);
                binding.durationC.setChecked(false);
                binding.durationD.setChecked(true);
                break;
        }
        participantCount=AppAdapter.prefs().getPackageParticipantCount();
        // String.split drops trailing empty parts, so "2 On 1," becomes the single entry "2 On 1",
        // which checks choice3 and unchecks "Any".
        for (String check : participantCount.split(",")) {
            switch (check) {
                case "Any":
                    binding.choiceAny.setChecked(true);
                    binding.choice2.setChecked(false);
                    binding.choice3.setChecked(false);
                    binding.choice4.setChecked(false);
                    break;
                case "1 On 1":
                    binding.choice2.setChecked(true);
                    binding.choiceAny.setChecked(false);
                    break;
                case "2 On 1":
                    binding.choice3.setChecked(true);
                    binding.choiceAny.setChecked(false);
                    break;
                case "3 On 1":
                    binding.choice4.setChecked(true);
                    binding.choiceAny.setChecked(false);
                    break;
            }
        }
    }

    /**
     * Shown only for private lessons, called from the type listener.
     */
    private void visibleDurationAndParticipant() {
        binding.sessionDurationTxt.setVisibility(View.VISIBLE);
        binding.groupSession.setVisibility(View.VISIBLE);
        binding.sessionParticipantTxt.setVisibility(View.VISIBLE);
        binding.groupMultiChoices.setVisibility(View.VISIBLE);
    }

    private void hideDurationAndParticipant() {
        binding.sessionDurationTxt.setVisibility(View.GONE);
        binding.groupSession.setVisibility(View.GONE);
        binding.sessionParticipantTxt.setVisibility(View.GONE);
        binding.groupMultiChoices.setVisibility(View.GONE);
    }

    /**
     * Restores the first amount and duration buttons whenever the type changes.
     */
    private void enableInitialToggleState() {
        binding.groupChoices.check(R.id.choiceA);
        binding.groupSession.check(R.id.durationA);
    }

    /**
     * The host reports the filtered count as a string; text that isn't an integer makes
     * Integer.valueOf throw NumberFormatException. Example: "7" gives "Show results(7)".
     */
    public void resultCount(String result) {
        mFilteredListCount = Integer.valueOf(result);
        binding.btnResults.setText("Show results(" + mFilteredListCount + ")");

    }

    @Override
    public void onDestroyView() {
        // The static reference would outlive this view, so it is released first.
        linearLayoutContainer = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Repeats the results button's toolbar title and notch margin restore, so leaving by any
        // path resets the package list screen.
        if (getActivity() instanceof BaseToolbarActivity){
            ( (BaseToolbarActivity) getActivity()).getToolbarBinding().textViewTitle.setText(getResources().getString(R.string.packages_to_purchase_title));
        }
        if (PackageListFragment.linearLayoutContainer!=null){
            int notch=((StartActivity)getActivity()).getNotchHeight()!=0?((StartActivity)getActivity()).getNotchHeight()/2:0;
            FrameLayout.LayoutParams linearParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            linearParams.setMargins(0,notch,0,0);
            PackageListFragment.linearLayoutContainer.setLayoutParams(linearParams);
        }
        super.onDestroy();
    }

    /**
     * Snapshots the categories, then opens the category picker with this fragment and 100, the
     * code matched by the category branch of onActivityResult.
     */
    private void navigateToCategoryListScreen() {
        mResetData = false;
        Bundle data = new Bundle();
        EventCategoryList categoryList = new EventCategoryList();
        mPreviousSelectedCategories.clear();
        // With a null list the snapshot stays empty and the picker gets an empty
        // EventCategoryList.
        if (mCurrentSelectedCategories != null) {
            mPreviousSelectedCategories.addAll(mCurrentSelectedCategories);
            categoryList.setCategories(mCurrentSelectedCategories);
        }
        data.putParcelable("KEY_SELECTED_CATEGORYLIST", categoryList);
        addFragment(PackageCategoryListFragment.class.getName(), this, 100, data, true);

    }

    /**
     * Same as the category path with 101, the code matched by the location branch of
     * onActivityResult.
     */
    private void navigateToLocationListScreen() {
        mResetData = false;
        Bundle data = new Bundle();
        LocationsList mLocations = new LocationsList();
        mPreviousSelectedLocations.clear();
        mPreviousSelectedLocations.addAll(mCurrentSelectedLocations);
        mLocations.setLocations(mCurrentSelectedLocations);
        data.putParcelable("KEY_SELECTED_LOCATIONLIST", mLocations);
        addFragment(PackageLocationListFragment.class.getName(), this, 101, data, true);
    }

    /**
     * Hands the selections straight to the target fragment's onActivityResult and then pops this
     * screen off the back stack.
     */
    @Override
    public void onBackPressed() {
        PackageListFragment fragment = new PackageListFragment();
        LocationsList mLocation = new LocationsList();
        EventCategoryList mCate = new EventCategoryList();
        // Confirmed results send the current selections; otherwise the snapshots go back.
        if (mIsShowResultClicked) {
            mCate.setCategories(mCurrentSelectedCategories);
            mLocation.setLocations(mCurrentSelectedLocations);
        } else {
            // An empty snapshot, as when no picker was opened, falls back to the current list so
            // the target never gets an empty list in its place.
            if (mPreviousSelectedCategories.size() == 0) {
                mPreviousSelectedCategories.addAll(mCurrentSelectedCategories);
            }
            if (mPreviousSelectedLocations.size() == 0) {
                mPreviousSelectedLocations.addAll(mCurrentSelectedLocations);
            }
            mCate.setCategories(mPreviousSelectedCategories);
            mLocation.setLocations(mPreviousSelectedLocations);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowResultButtonClicked", mIsShowResultClicked);
        bundle.putBoolean("mResetData", mResetData);
        if (mIsShowResultClicked){
            prevtype = type;
            prevamountOfSessions = amountOfSessions;
            prevsessionDuration = sessionDuration;
            prevparticipantCount = participantCount;
        }

        bundle.putParcelable("KEY_SELECTED_LOCATIONLIST", mLocation);
        bundle.putParcelable("KEY_SELECTED_CATEGORYLIST", mCate);
        // The new PackageListFragment only supplies a class for the Intent; the data travels in
        // the "KEY_BUNDLE" extra.
        final Intent intent = new Intent(getContext(), fragment.getClass());
        intent.putExtra("KEY_BUNDLE", bundle);
        // Request code 101 and result 1 are used for every close, whichever picker was used.
        Objects.requireNonNull(getTargetFragment()).onActivityResult(101, 1, intent);
        Objects.requireNonNull(getFragmentManager()).popBackStack();

    }
    private String mLocationId;
    private String mLocationName;
    private ArrayList<Integer> mEntityIdArray = new ArrayList<>();
    /**
     * Counter that tags each getHomeLocation call so only the newest observer acts, and only once.
     */
    private int mHomeLocationRequest = 0;
    private void getHomeLocation() {
        
        // Example: two resets give requests 1 and 2; the first observer sees 2 and returns, and
        // the second handles one delivery and moves the counter to 3, so later changes to the user
        // table are ignored.
        final int request = ++mHomeLocationRequest;
        AppAdapter.database().userDao().getAllUsers().observe(this, list -> {
            if (list == null || list.isEmpty() || request != mHomeLocationRequest)
                return;
            ProfileInfo user = null;
            // The last user in list order whose id equals either profile id wins: with [user 5,
            // user 7], selected 7 and previous 5, user 5 matches first and user 7 replaces it.
            if (list.size() > 1) {
                int mSelectedProfileId = AppAdapter.prefs().getSelectedProfileId();
                int mPrevProfileId = AppAdapter.prefs().getProfileId();
                for (int i = 0; i < list.size(); i++) {
                    ProfileInfo selectedUser = list.get(i);
                    if (selectedUser.getUserId() == mSelectedProfileId) {
                        user = selectedUser;
                    } if (selectedUser.getUserId() == mPrevProfileId) {
                        user = selectedUser;
                    }
                }

            } else {
                user = list.get(0);
            }

            // With no match the counter isn't advanced, so a later delivery for this request can
            // still be handled.
            if (user == null)
                return;
            mHomeLocationRequest++;
            mUserId = user.getUserId();
            mLocationId = user.getEntityId();
            // An empty entity id means no home location id; otherwise it must be numeric, or
            // parseInt throws NumberFormatException.
            if (!mLocationId.isEmpty()) {
                mHomeLocation.setId(Integer.parseInt(mLocationId));
                mEntityIdArray.add(Integer.parseInt(mLocationId));
            }
            Log.v("---PackageList", "::" + mLocationId);
            if (!mLocationId.isEmpty()) {
                // If the id isn't in the location table, the first stored location takes its place
                // as the home location.
                AppAdapter.database().locationDao().findLocationById(Integer.parseInt(mLocationId)).observe(this, location -> {
                    if (location != null) {
                        mLocationName = location.getTitle();
                    } else {
                        List<Location> localDBList = AppAdapter.database().locationDao().getAllSync();
                        if (localDBList != null && localDBList.size() > 0) {
                            mLocationId = String.valueOf(localDBList.get(0).getId());
                            mLocationName = localDBList.get(0).getTitle();
                            mHomeLocation.setId(Integer.parseInt(mLocationId));
                            mEntityIdArray.clear();
                            mEntityIdArray.add(Integer.parseInt(mLocationId));
                        }
                    }
                    // Runs after the home location has been added below; because mHomeLocation is
                    // added by reference, the title and checked flag set here appear on the object
                    // in mCurrentSelectedLocations.
                    binding.tvLocation.setText(mLocationName);
                    mHomeLocation.setTitle(mLocationName);
                    mHomeLocation.setIsChecked(true);
                });
            }
            // Added even when the entity id is empty, with whatever id mHomeLocation already
            // holds.
            mCurrentSelectedLocations.add(mHomeLocation);
            assert getFragmentManager() != null;
            // The list is refiltered directly, with no categories and the user's id, only when the
            // first fragment in the manager is a PackageListFragment.
            if (getFragmentManager().getFragments().get(0) instanceof PackageListFragment)
                ((PackageListFragment) getFragmentManager().getFragments().get(0)).filterPackage(PackageListFiltersFragment.this, mCurrentSelectedLocations, new ArrayList<>(), mUserId);

        });
    }
}
