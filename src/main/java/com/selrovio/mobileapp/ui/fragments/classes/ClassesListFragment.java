/*
 * Shows the group-exercise classes of one selected day as a list that pages on scroll, and opens
 * class details on tap. onPrepare restores the selected date and chosen locations from an
 * activity-scoped ClassesViewModel and subscribes to its group results. setupView wires the
 * adapter, the date timeline and a scroll listener that asks for the next page. The fields
 * pageIndex, isLoading, isDateChanged, loadedGroups and lastResults are shared between the result
 * observer, the scroll listener and the timeline callbacks, and together they decide whether a
 * page is appended, replaced or dropped. A tap runs a chain of requests (class info, then
 * participants, then the checkout fee when logged in) before ClassInfoFragment replaces this one.
 */
package com.selrovio.mobileapp.ui.fragments.classes;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.SearchGroupExAdapter;
import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.response.GroupEx;
import com.selrovio.mobileapp.databinding.FragmentClassesListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.FavoritesViewModel;
import com.selrovio.mobileapp.views.timeline.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ClassesListFragment extends BaseToolbarFragment<FragmentClassesListBinding>
        implements SearchGroupExAdapter.OnItemClickListener, OnDateSelectedListener {

    /**
     * Parses class start times with hours, minutes and an AM/PM marker in English, for autoScroll;
     * a parsed value lands on the epoch day, so autoScroll copies today's date onto it.
     */
    private static final SimpleDateFormat START_TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.ENGLISH);

    private SearchGroupExAdapter mAdapter;
    private ClassesViewModel mClassesViewModel;

    /**
     * Turns the selected day into year-month-day text, which is sent with the participants and
     * checkout requests.
     */
    private final SimpleDateFormat GROUP_EX_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * The currently selected day; it is set from the view model in onPrepare and by
     * onDateSelected.
     */
    private final Calendar mCalendar = Calendar.getInstance();

    /**
     * Set while a tap's request chain runs, so further taps are ignored; every branch that ends
     * the chain clears it.
     */
    private boolean isProcessing;
    /**
     * Set when the user scrolls the date timeline; the next LOADING result then clears the
     * accumulated pages, and SUCCESS clears the flag.
     */
    private boolean isDateChanged;
    /**
     * True when the scroll listener may ask for another page. It goes false once a page is
     * requested or loading starts, true when a non-empty page arrives, and false after an empty
     * page, which ends paging.
     */
    private boolean isLoading;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based number of the last requested page, copied into the view model's pageNo whenever it
     * changes.
     */
    int pageIndex = 1;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.classes_title);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // The view model comes from the activity, so its date, locations, filter and page number
        // outlive this fragment.
        mClassesViewModel =
                ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);
        // A new filter starts over from page 1 with no accumulated classes, and the flag is
        // consumed so this happens once.
        if (mClassesViewModel.isFilterApplied) {
            isLoading = true;
            loadedGroups.clear();
            pageIndex = 1;
            mClassesViewModel.pageNo = 1;
            mClassesViewModel.isFilterApplied = false;
        }
        // Reuses the date stored in the view model, so coming back to this screen keeps the day
        // that was picked before.
        Date selectedDate = mClassesViewModel.getSelectedDate().getValue();
        if (selectedDate != null) {
            mCalendar.setTime(selectedDate);
        }

        List<Location> chosenLocations = mClassesViewModel.getChosenLocations().getValue();
        // Locations are only seeded when no choice is stored yet. Otherwise the earlier choice,
        // also an empty one (all clubs), is kept and only the date is pushed.
        if (chosenLocations == null) {

            // Any earlier observer from this owner is removed first, so running onPrepare again
            // does not register a second one.
            ViewModelProviders.of(this).get(FavoritesViewModel.class).parseFavoriteLocations()
                    .removeObservers(this);

            // This observer removes itself after the first value, so the locations are seeded once
            // and later favorite changes do not overwrite the user's choice.
            ViewModelProviders.of(ClassesListFragment.this).get(FavoritesViewModel.class).parseFavoriteLocations().observe(this, locations -> {
                if (!AppAdapter.prefs().isSingleLocation()) {
                    mClassesViewModel.setChosenLocations(AppAdapter.prefs().isFavoritesEnabled()
                                    ? locations
                                    : new ArrayList<>()
                    );
                    binding.textViewTitle.setText(mClassesViewModel.getLocationsTitle());
                }
                ViewModelProviders.of(ClassesListFragment.this).get(FavoritesViewModel.class).parseFavoriteLocations()
                        .removeObservers(ClassesListFragment.this);
            });

            // Pushes every non-null favorite-location list of the selected profile from the
            // database into FavoritesViewModel, again dropping any earlier observer first.
            AppAdapter.database().favoriteLocationDao().getFavoriteLocations(AppAdapter.prefs().getSelectedProfileId())
                    .removeObservers(ClassesListFragment.this);

            AppAdapter.database().favoriteLocationDao().getFavoriteLocations(AppAdapter.prefs().getSelectedProfileId())
                    .observe(ClassesListFragment.this, favoriteLocations -> {
                        if (favoriteLocations != null) {
                            ViewModelProviders.of(ClassesListFragment.this).get(FavoritesViewModel.class).getFavoriteLocations()
                                    .setValue(favoriteLocations);
                        }
                    });

            // The date is pushed only after the location observers are attached.
            mClassesViewModel.updateDate(mCalendar.getTime());
            // In single-location mode, every location from the database becomes the choice, and
            // this observer stays attached.
            if (AppAdapter.prefs().isSingleLocation()) {
                AppAdapter.database().locationDao().getAll().observe(ClassesListFragment.this, locations -> {
                    mClassesViewModel.setChosenLocations(locations);
                    binding.textViewTitle.setText(mClassesViewModel.getLocationsTitle());
                });
            }
        } else {
            mClassesViewModel.updateDate(mCalendar.getTime());
        }

        // Dropping old observers first keeps a single result observer even when onPrepare runs
        // again.
        mClassesViewModel.getGroupsExResult().removeObservers(this);
        mClassesViewModel.getGroupsExResult().observe(this, resource -> {
            if (resource != null) {
                List<GroupEx> result;
                switch (resource.status) {

                    // An error only stops the progress indicator; the list and paging state stay
                    // as they were.
                    case ERROR:
                        hideToolbarProgress();
                        break;

                    case LOADING:
                        // Blocks the scroll listener while a request is running. After a timeline
                        // change, the pages are reset and the total shows the adapter's current
                        // size.
                        isLoading = false;
                        if (isDateChanged) {
                            isLoading = true;
                            loadedGroups.clear();
                            pageIndex = 1;
                            if (resource.data == null || resource.data.isEmpty()) {
                                mAdapter.setGroupExList(new ArrayList<>());
                            }
                            String total = String.format(getString(R.string.total_search_results), +mAdapter.getData().size() + "");
                            binding.textViewSearchResults.setText(total);
                        }
                        showToolbarProgress();
                        break;

                    case SUCCESS:
                        // SUCCESS ends the date-change reset, so later loads page normally.
                        hideToolbarProgress();
                        isDateChanged = false;
                        if (resource.data != null) {
                            result = resource.data;
                            if (resource.data.size() > 0) {
                                isLoading = true;
                                // The sort relies on GroupEx being Comparable; the order is
                                // defined there.
                                Collections.sort(result);
                                // Later pages are appended. If loadedGroups was emptied, it is
                                // first refilled with the previous page so that earlier classes
                                // stay in the list.
                                if (pageIndex > 1) {
                                    if (loadedGroups.size() == 0) {
                                        loadedGroups.addAll(lastResults);
                                    }
                                    // Append the page only if it is not the one already shown last
                                    if (!loadedGroups.get(loadedGroups.size() - 1).getClassId().equals(result.get(result.size() - 1).getClassId())) {
                                        loadedGroups.addAll(result);
                                        mAdapter.setGroupExList(loadedGroups);
                                        result.clear();
                                    }
                                } else {
                                    // For page 1, the accumulated list is seeded only when it is
                                    // empty and the page differs from the last one processed.
                                    if (loadedGroups.isEmpty() && !lastResults.equals(result)) {
                                        loadedGroups.addAll(result);
                                    }
                                    // The adapter shows page 1 only while loadedGroups holds at
                                    // most DEFAULT_LIST_LIMIT + 1 entries. With a limit of L, a
                                    // list already grown past L + 1 entries by paging is not
                                    // replaced.
                                    if (loadedGroups.size() < ClassesViewModel.DEFAULT_LIST_LIMIT + 1) {
                                        mAdapter.setGroupExList(result);
                                    }
                                }
                                // Remembered so that a later page can refill loadedGroups or be
                                // compared with page 1.
                                lastResults = result;

                                String total = String.format(getString(R.string.total_search_results), +mAdapter.getData().size() + "");
                                binding.textViewSearchResults.setText(total);
                            } else {
                                if (resource.data.size() == 0) {
                                    // An empty page stops paging. On page 1 it also empties both
                                    // the adapter and the accumulated list, so a day without
                                    // classes shows zero results.
                                    isLoading = false;
                                    Collections.sort(result);
                                    if (pageIndex == 1) {
                                        mAdapter.setGroupExList(result);
                                        loadedGroups.clear();
                                    }
                                    String total = String.format(getString(R.string.total_search_results), +mAdapter.getData().size() + "");
                                    binding.textViewSearchResults.setText(total);
                                }
                            }
                        }
                        break;
                }

            } else {
                // A null value means no result exists yet, so observing also starts the first
                // request.
                mClassesViewModel.request();
            }
        });
    }

    // Scrolls today's list to the first class starting after the current time, or to the last one
    private void autoScroll() {

        // Runs only for today and for lists of more than one class. The reference time is the view
        // model's start time when set, otherwise now.
        List<GroupEx> list = mAdapter.getData();
        if (list != null && list.size() > 1) {

            if (DateUtils.isToday(mCalendar.getTimeInMillis())) {
                Calendar timeNow = Calendar.getInstance();
                timeNow.setTime(mClassesViewModel.getStartTime().getValue() == null
                        ? new Date()
                        : mClassesViewModel.getStartTime().getValue()
                );

                for (int i = 0; i < list.size(); i++) {

                    GroupEx groupEx = list.get(i);

                    try {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(START_TIME_FORMAT.parse(groupEx.getStartTime()));

                        // Copying today's year, month and day onto the parsed time makes the check
                        // compare time of day only. At 14:10 with classes at 9:00, 13:30 and
                        // 15:00, the loop stops at index 2.
                        calendar.set(Calendar.YEAR, timeNow.get(Calendar.YEAR));
                        calendar.set(Calendar.MONTH, timeNow.get(Calendar.MONTH));
                        calendar.set(Calendar.DAY_OF_MONTH, timeNow.get(Calendar.DAY_OF_MONTH));

                        if (calendar.after(timeNow)) {
                            LinearLayoutManager llm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                            llm.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    } catch (ParseException e) {
                        // A start time that cannot be parsed is logged and skipped.
                        Timber.e(e);
                    }

                    // When no class starts later, or the last entry fails to parse, the list
                    // scrolls to its last item.
                    if (i == list.size() - 1) {
                        LinearLayoutManager llm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                        llm.scrollToPositionWithOffset(i, 0);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables paging when pages were already loaded, for example after returning from class
        // details. The list then scrolls to the next upcoming class.
        if (loadedGroups.size() > 0) {
            isLoading = true;
        }
        autoScroll();
    }

    @Override
    protected void setupView() {
        super.setupView();
        // The adapter survives view recreation, so the loaded classes are still shown after back
        // navigation.
        if (mAdapter == null) {
            mAdapter = new SearchGroupExAdapter(ClassesListFragment.this, new ArrayList<>(), this);
        }
        binding.textViewTitle.setText(mClassesViewModel.getLocationsTitle());

        if (!TextUtil.isEmpty(mClassesViewModel.getCurrentQuery())) {
            binding.textViewQuery.setVisibility(View.VISIBLE);
            binding.textViewQuery.setText(mClassesViewModel.getCurrentQuery());
        } else {
            binding.textViewQuery.setVisibility(View.GONE);
        }
        binding.datePickerTimeLine.setListener(this);
        // The timeline is moved to the selected day before the list is attached.
        binding.datePickerTimeLine.selectDate(mCalendar.getTime());
        binding.recyclerView.setAdapter(mAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // Favorite class ids are only loaded for a logged-in user with favorites enabled; the
        // adapter receives each non-null list.
        if (AppAdapter.prefs().getAuthData() != null && AppAdapter.prefs().isFavoritesEnabled()) {
            AppAdapter.database()
                    .favoriteClassDao()
                    .getFavoriteClassesIds(AppAdapter.prefs().getSelectedProfileId())
                    .removeObservers(this);
            AppAdapter.database()
                    .favoriteClassDao()
                    .getFavoriteClassesIds(AppAdapter.prefs().getSelectedProfileId())
                    .observe(this, integers -> {
                        if (integers != null && mAdapter != null) {
                            mAdapter.setFavoriteClassesIds(integers);
                        }
                    });
        }

        // Requests the next page when the list is scrolled down to its end
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can trigger paging.
                if (dy <= 0) {
                    return;
                }

                if (isLoading) {
                    // Fires when the last item is visible. With 5 rows visible from position 15 of
                    // 20 items, 5 + 15 >= 20, so page pageIndex + 1 is requested. The check
                    // firstVisibleItemPosition >= 0 rules out an empty layout, which reports -1.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {

                        pageIndex++;
                        mClassesViewModel.pageNo = pageIndex;
                        mClassesViewModel.request(true, pageIndex);
                        // Stays false until a non-empty page arrives, so each page is requested
                        // once.
                        isLoading = false;
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuSearch: {
                // Opens ClassesSearchFragment with no arguments.
                replaceFragment(ClassesSearchFragment.class.getName(), null, true);
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * loadedGroups collects every page shown so far; lastResults holds the last page processed by
     * the result observer.
     */
    List<GroupEx> loadedGroups = new ArrayList<>();
    List<GroupEx> lastResults = new ArrayList<>();

    @Override
    public void onItemClicked(GroupEx groupEx) {
        // A tap starts a chain: class info, then participants, then the checkout fee when logged
        // in, then the details screen. Each step removes its own observer when it ends.
        if (isProcessing) {
            return;
        }

        isProcessing = true;

        mClassesViewModel.loadClassInfo(groupEx.getClassId(), mCalendar.getTime());
        mClassesViewModel.getClassInfoData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case ERROR:
                    hideToolbarProgress();
                    isProcessing = false;
                    mClassesViewModel.getClassInfoData().removeObservers(ClassesListFragment.this);
                    // Clearing the stored result keeps this error from being replayed to the
                    // observer of the next tap.
                    mClassesViewModel.setClassInfoData(null);
                    Toast.makeText(getActivity(), TextUtil.isEmpty(resource.errorMessage) ?
                            "Unknown error" : resource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;

                case LOADING:
                    showToolbarProgress();
                    break;

                case SUCCESS:
                    if (resource.data != null) {
                        mClassesViewModel.getClassInfoData().removeObservers(ClassesListFragment.this);

                        // The class info is stored before the participants are requested, so the
                        // checkout step can add the fee to it.
                        mClassesViewModel.getClassInfo().setValue(resource.data);
                        getClassParticipants(groupEx);
                    } else {
                        isProcessing = false;
                        mClassesViewModel.getClassInfoData().removeObservers(ClassesListFragment.this);
                        hideToolbarProgress();
                        Toast.makeText(getActivity(), "Unknown error" , Toast.LENGTH_SHORT).show();
                        mClassesViewModel.setClassInfoData(null);
                    }
                    break;
            }
        });
    }

    private void getClassParticipants(GroupEx groupEx) {
        // Requests the class's participants for the selected day using the stored token.
        mClassesViewModel.getClassParticipants(
                AppAdapter.prefs().getToken(),
                groupEx.getClassId(),
                GROUP_EX_DATE.format(mCalendar.getTime())
        );

        mClassesViewModel.getClassParticipantsData().removeObservers(this);
        mClassesViewModel.getClassParticipantsData().observe(this, resource -> {
            // Any status other than LOADING moves on, including an error. The participants are
            // stored only when data arrived.
            if (resource != null && resource.status != Status.LOADING) {

                if (resource.data != null && resource.data.getData() != null) {
                    mClassesViewModel.getEventParticipants().setValue(resource.data.getData());
                }

                mClassesViewModel.getClassParticipantsData().removeObservers(ClassesListFragment.this);

                // Only a logged-in user gets the checkout fee; otherwise the details open at once.
                if (AppAdapter.prefs().getAuthData() != null) {
                    getCheckoutFee(groupEx);
                } else {
                    hideToolbarProgress();
                    isProcessing = false;
                    goToClassDetails(groupEx);
                }
            }
        });
    }

    private void getCheckoutFee(GroupEx groupEx) {
        mClassesViewModel.getCheckoutData().removeObservers(this);
        // The observer is attached before getClassCheckout is called below.
        mClassesViewModel.getCheckoutData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    // Without a fee, the details still open.
                    case ERROR:
                        hideToolbarProgress();
                        isProcessing = false;
                        mClassesViewModel.getCheckoutData().setValue(null);
                        goToClassDetails(groupEx);
                        break;

                    case LOADING:
                        showToolbarProgress();
                        break;

                    case SUCCESS:
                        hideToolbarProgress();
                        isProcessing = false;
                        // A success without data ends the chain without opening the details
                        // screen.
                        mClassesViewModel.getCheckoutData().removeObservers(this);

                        if (resource.data != null && resource.data.getData() != null) {
                            Checkout checkout = resource.data.getData();
                            ClassInfo classInfo = mClassesViewModel.getClassInfo().getValue();

                            if (checkout != null && classInfo != null) {
                                // The checkout subtotal becomes the member fee of the stored class
                                // info, and the value is set again so observers see the change.
                                classInfo.setMemberFee(checkout.getSubTotal());
                                mClassesViewModel.getClassInfo().setValue(classInfo);
                            }

                            goToClassDetails(groupEx);
                        }

                        // Cleared so that the next tap does not receive this checkout result.
                        mClassesViewModel.getCheckoutData().setValue(null);
                        break;
                }
            }
        });

        List<Integer> profileIds = new ArrayList<>();
        // The checkout request covers one profile, the stored profile id.
        profileIds.add(AppAdapter.prefs().getProfileId());
        mClassesViewModel.getClassCheckout(AppAdapter.prefs().getToken(),
                profileIds,
                groupEx.getClassId(),
                GROUP_EX_DATE.format(mCalendar.getTime()));
    }

    private void goToClassDetails(GroupEx groupEx) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_CLASS_ID", groupEx.getClassId());
        // The class's own date string is passed, not the date picked on the timeline.
        bundle.putString("KEY_CLASS_DATE", groupEx.getDate());

        replaceFragment(ClassInfoFragment.class.getName(), bundle, true);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onDateSelected(Date date) {
        // Stores the day and pushes it to the view model; the paging reset for a new day comes
        // from onViewScrolledByUser and the LOADING branch.
        mCalendar.setTime(date);
        mClassesViewModel.updateDate(mCalendar.getTime());
    }

    @Override
    public void onViewScrolledByUser() {
        // Marks the next load as a new day, so LOADING clears the accumulated pages; the local
        // page counter is reset there as well.
        isDateChanged = true;
        mClassesViewModel.pageNo = 1;
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_classes_list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_list;
    }

    @Override
    public void onDestroy() {
        // Reset here because the activity-scoped view model outlives this fragment; otherwise its
        // filter, locations and page number would carry into a later instance.
        mClassesViewModel.resetFilter();
        mClassesViewModel.resetLocation();
        mClassesViewModel.pageNo = 1;
        pageIndex = 1;
        super.onDestroy();
    }
}
