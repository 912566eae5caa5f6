/*
 * Shows the reservation slots found for one chosen date and opens a slot's details on tap. State
 * lives in an activity-scoped ReservationsViewModel that other reservation screens share.
 * onPrepare restores the chosen date, observes search results and requests a search. setupView
 * binds the adapter and the date timeline. A tap first checks whether the slot is running right
 * now: if it is, a warning dialog comes first; otherwise pre-reservation details are fetched,
 * stored in the view model, and the details screen opens. isProcessing blocks overlapping taps,
 * and isNeedToClearData decides whether onDestroy resets the shared view model.
 */
package com.selrovio.mobileapp.ui.fragments.reservations;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.reservations.SearchReservationsAdapter;
import com.selrovio.mobileapp.data.reservation.ReservationService;
import com.selrovio.mobileapp.data.reservation.SearchReservation;
import com.selrovio.mobileapp.databinding.FragmentReservationsListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;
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

@SuppressWarnings("ConstantConditions")
public class ReservationsListFragment extends BaseToolbarFragment<FragmentReservationsListBinding> implements SearchReservationsAdapter.OnItemClickListener, OnDateSelectedListener {

    /**
     * Parses slot start and end times as 24-hour clock text. The parsed Date holds only a time of
     * day, so callers copy today's year, month and day onto it before comparing with now.
     */
    private static final SimpleDateFormat SERVER_TIME = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    private static final SimpleDateFormat CLIENT_TIME = new SimpleDateFormat("h:mm a", Locale.ENGLISH);

    private ReservationsViewModel mReservationsViewModel;
    private SearchReservationsAdapter mAdapter;
    /**
     * True from the moment a details request or the warning dialog starts until it finishes or is
     * cancelled; onItemClicked ignores taps while it is set.
     */
    private boolean isProcessing;
    private final Calendar mCalendar = Calendar.getInstance();
    /**
     * Set when the user scrolls the date timeline and cleared on a successful search; while it is
     * set, a LOADING result empties the list.
     */
    private boolean isDateChanged;
    /**
     * Stays true unless the search menu item is used, so the chosen filters survive the trip to
     * the search screen but are reset on any other exit.
     */
    private boolean isNeedToClearData = true;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.reservations);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menuSearch) {
            return super.onOptionsItemSelected(item);
        }

        // Stops onDestroy from resetting the shared view model while the search screen is open on
        // top of this one.
        isNeedToClearData = false;
        final Bundle extras = new Bundle();
        extras.putBoolean("EXTRA_IS_FROM_RESERVATIONS_LIST", true);
        openFragment(ReservationsSearchFragment.class.getName(), extras, false);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on resume so that returning to the list jumps to the next upcoming slot.
        autoScroll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservations_list;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Scoped to the activity, so the chosen date, service and locations are the same objects
        // the other reservation fragments read and write.
        final ReservationsViewModel viewModel = ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class);
        mReservationsViewModel = viewModel;
        final Date chosenDate = viewModel.getChosenDate().getValue();
        // With no chosen date, mCalendar keeps the current time, so the list opens on today.
        if (chosenDate != null) {
            mCalendar.setTime(chosenDate);
        }

        // Drops observers this fragment left from an earlier onPrepare so each result is handled
        // once.
        viewModel.getSearchResult().removeObservers(this);
        viewModel.getSearchResult().observe(this, resource -> {
            if (resource != null) {
                //noinspection ConstantConditions
                switch (resource.status) {
                    case ERROR:
                        hideToolbarProgress();
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        isDateChanged = false;
                        if (resource.data != null) {
                            final List<SearchReservation> searchReservations = resource.data;
                            // Sorts in place by SearchReservation's natural order;
                            // searchReservations is the same list, so it sees the sorted order
                            // too.
                            Collections.sort(resource.data);
                            mAdapter.setReservations(resource.data, viewModel.getChosenLocations().getValue());
                            updateTotalView();
                            autoScroll();
                            // The waitlist message appears only when all four hold: the preference
                            // is on, the chosen service allows a waitlist, the result list is
                            // empty, and the date is not in the past. The cast assumes the chosen
                            // service is a non-null ReservationService.
                            if (AppAdapter.prefs().isResourceWaitlistEnabled()) {
                                boolean serviceWaitlistAvailable = ((ReservationService) viewModel.getChosenService().getValue()).isServiceWaitlistAvailable();
                                if (AppAdapter.prefs().isResourceWaitlistEnabled() && serviceWaitlistAvailable && searchReservations.size() == 0 && !binding.getIsPastDate()) {
                                    binding.rootRelative.setBackgroundColor(AppAdapter.resources().getColor(R.color.white));
                                    binding.setShowResourceWaitlistMessage(true);
                                    binding.resourceWaitlistText.setText(Utils.getEmojiByUnicode(129488) + "   " + getString(R.string.resource_waitlist_emoji_msg)); // emoji code is -> 129488
                                } else {
                                    binding.resourceWaitlistText.setText("");
                                    binding.setShowResourceWaitlistMessage(false);
                                }
                            } else {
                                binding.resourceWaitlistText.setText("");
                                binding.setShowResourceWaitlistMessage(false);
                            }
                        }
                        break;
                    case LOADING:
                        // Only after a timeline scroll are the previous date's rows cleared while
                        // loading; otherwise they stay visible under the progress indicator.
                        if (isDateChanged) {
                            if (resource.data == null || resource.data.isEmpty()) {
                                mAdapter.setReservations(new ArrayList<>(), new ArrayList<>());
                            }
                            updateTotalView();
                        }
                        showToolbarProgress();
                        break;
                }
            } else {
                // A null resource, such as one left behind by a reset, triggers a fresh search.
                viewModel.requestReservationsSearch();
            }
        });
        // Initial search for the restored date, locations and service.
        viewModel.requestReservationsSearch();
    }

    @Override
    protected void setupView() {
        super.setupView();

        // The adapter outlives view recreation, so rows already loaded are re-attached rather than
        // lost.
        if (mAdapter == null) {
            mAdapter = new SearchReservationsAdapter(getContext(),  new ArrayList<>(), this);
        }

        binding.textViewService.setText(mReservationsViewModel.getServiceTitle());
        binding.textViewLocation.setText(mReservationsViewModel.getLocationsTitle());

        binding.datePickerTimeLine.setListener(this);
        // Highlights the restored date on the timeline.
        binding.datePickerTimeLine.selectDate(mCalendar.getTime());

        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.buttonJoinReservationWaitList.setOnClickListener(view -> {
            replaceFragment(ReservationWaitlistConfirmationFragment.class, true);
        });
    }

    /**
     * Runs only for today's date when there is more than one row. It walks the sorted rows and
     * scrolls to the first whose start time is after now; if none is, it scrolls to the last row.
     * Example: at 14:30 with starts 09:00, 13:00 and 15:00 it scrolls to index 2; at 16:00 it
     * scrolls to index 2 because that row is the last. A row whose time fails to parse is logged
     * and skipped, but the last-row check still runs for it.
     */
    private void autoScroll() {
        final List<SearchReservation> searchReservations = mAdapter.getReservations();
        if (searchReservations != null && searchReservations.size() > 1 && DateUtils.isToday(mCalendar.getTimeInMillis())) {
            final Calendar now = Calendar.getInstance();
            for (int i = 0; i < searchReservations.size(); i++) {
                SearchReservation searchReservation = searchReservations.get(i);
                try {

                    // The parsed time falls on the epoch date, so today's date fields are copied
                    // onto it before comparing with now.
                    Calendar date = Calendar.getInstance();
                    date.setTime(SERVER_TIME.parse(searchReservation.getStartTime()));
                    date.set(Calendar.YEAR, now.get(Calendar.YEAR));
                    date.set(Calendar.MONTH, now.get(Calendar.MONTH));
                    date.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));

                    if (date.after(now)) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                        if (linearLayoutManager != null) {
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        }
                        break;
                    }
                } catch (ParseException e) {
                    Timber.e(e);
                }

                if (i == searchReservations.size() - 1) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
            }
        }
    }

    /**
     * The count shown is the adapter's current row count, so it reads 0 after the list is cleared.
     */
    private void updateTotalView() {
        String roomTotalCount = String.format(getString(R.string.total_search_results), mAdapter.getReservations().size() + "");
        binding.textViewSearchResults.setText(roomTotalCount);
    }

    @Override
    public void onItemClicked(SearchReservation reservation) {
        // Taps are ignored while a details request or the warning dialog is pending.
        if (!isProcessing) {
            boolean isEventAlreadyRunning = isEventAlreadyRunning(reservation);
            if (isEventAlreadyRunning) {
                showDialogEventStarted(reservation);
            } else {
                getReservationDetails(reservation);
            }
        }
    }

    /**
     * True only when the selected date is today, the start is strictly before now and the end is
     * strictly after it. Example: a 10:00–11:00 slot at 10:15 returns true, but at exactly 10:00
     * it returns false. A parse failure is logged and returns false.
     */
    private boolean isEventAlreadyRunning(SearchReservation reservation) {
        final Calendar now = Calendar.getInstance();
        boolean isSelectedTodayDate = DateUtils.isToday(mCalendar.getTimeInMillis());
        if (isSelectedTodayDate) {
            try {
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(SERVER_TIME.parse(reservation.getStartTime()));
                startDate.set(Calendar.YEAR, now.get(Calendar.YEAR));
                startDate.set(Calendar.MONTH, now.get(Calendar.MONTH));
                startDate.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));

                Calendar endDate = Calendar.getInstance();
                endDate.setTime(SERVER_TIME.parse(reservation.getEndTime()));
                endDate.set(Calendar.YEAR, now.get(Calendar.YEAR));
                endDate.set(Calendar.MONTH, now.get(Calendar.MONTH));
                endDate.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));

                return startDate.before(now) && endDate.after(now);
            } catch (ParseException e) {
                Timber.e(e);
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Attaches the observer before sending the request so the LOADING state is seen. On ERROR or
     * SUCCESS the observer is removed and the LiveData is set to null, so the next tap's observer
     * does not receive this result first; null values are ignored.
     */
    private void getReservationDetails(final SearchReservation reservation) {
        isProcessing = true;
        mReservationsViewModel.getPreReservationDetails().observe(this, resource -> {
            if (resource != null) {
                //noinspection ConstantConditions
                switch (resource.status) {
                    case ERROR:
                        isProcessing = false;
                        hideToolbarProgress();
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        mReservationsViewModel.getPreReservationDetails().removeObservers(this);
                        mReservationsViewModel.getPreReservationDetails().setValue(null);
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        mReservationsViewModel.getPreReservationDetails().removeObservers(this);
                        isProcessing = false;
                        if (resource.data != null) {
                            // The clicked row and its details are stored in the view model before
                            // navigation because the details screen reads them from there.
                            mReservationsViewModel.getClickedSearchReservation().setValue(reservation);
                            mReservationsViewModel.getClickedReservationDetails().setValue(resource.data.getData());
                            goToReservationDetails(reservation);
                        }
                        mReservationsViewModel.getPreReservationDetails().setValue(null);
                        break;
                    case LOADING:
                        showToolbarProgress();
                        break;
                }
            }
        });
        mReservationsViewModel.requestReservationsDetails(reservation);
    }

    private void goToReservationDetails(final SearchReservation reservation) {
        final Bundle extras = new Bundle();
        extras.putString("EXTRA_RESERVATION_LOCATION_VALUE", reservation.getLocationName());
        // Both labels fall back to an empty string when no service is chosen.
        extras.putString("EXTRA_RESERVATION_ROOM_TYPE_LABEL", mReservationsViewModel.getChosenService().getValue() != null ? mReservationsViewModel.getChosenService().getValue().getResourceTypeLabel() : "");
        extras.putString("EXTRA_RESERVATION_SEPCIFIC_TYPE_LABEL", mReservationsViewModel.getChosenService().getValue() != null ? mReservationsViewModel.getChosenService().getValue().getResourceLabel() : "");
        extras.putString("EXTRA_RESERVATION_ROOM_TYPE_VALUE", reservation.getRoomTypeName());
        extras.putBoolean("isFromHomeScreen", false);
        // Added to the back stack so that Back returns to this list.
        openFragment(ReservationDetailsFragment.class.getName(), extras, true);
    }

    /**
     * One button's listener fetches the details anyway; the other only clears isProcessing so that
     * taps work again.
     */
    private void showDialogEventStarted(final SearchReservation reservation) {
        DialogHelper.createTwoButtonDialog(getContext(),
                getString(R.string.warning),
                getString(R.string.reservations_time_has_elapsed_text),
                getString(R.string.dialog_back),
                getString(R.string.dialog_continue),
                (dialog, which) -> getReservationDetails(reservation),
                (dialog, which) -> isProcessing = false).show();
    }

    @Override
    public void onDateSelected(Date date) {
        // Keeps mCalendar and the view model's chosen date in step so that autoScroll,
        // isEventAlreadyRunning and a recreated fragment use the same day.
        mCalendar.setTime(date);
        mReservationsViewModel.getChosenDate().setValue(mCalendar.getTime());
        // For a past date, the list is emptied, the waitlist message is hidden, the background is
        // greyed out and the count drops to 0.
        if (!mReservationsViewModel.isDateTodayOrAfter(date)) {
            binding.resourceWaitlistText.setText("");
            binding.setShowResourceWaitlistMessage(false);
            mAdapter.setReservations(new ArrayList<>(), new ArrayList<>());
            binding.setIsPastDate(true);
            binding.rootRelative.setBackgroundColor(AppAdapter.resources().getColor(R.color.divider));
            updateTotalView();
        } else {
            binding.setIsPastDate(false);
        }
    }

    @Override
    public void onViewScrolledByUser() {
        // Marks a user scroll so that the next LOADING result clears the old rows.
        isDateChanged = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared filters unless the user went to the search screen.
        if (isNeedToClearData) {
            mReservationsViewModel.resetFields();
        }
    }

    private void openFragment(String fragmentName, Bundle args, boolean addToBackStack) {
        replaceFragment(fragmentName, args, addToBackStack);
    }
}
