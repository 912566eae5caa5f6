/*
 * Shows the check-in history of the selected user, limited by a date range and a set of locations,
 * and lets the user email that history. It keeps its state in a CheckInHistoryViewModel scoped to
 * the host activity, which it shares with CheckInLocationsFragment, so a location filter chosen on
 * that screen is still there when this one comes back. onPrepare attaches observers to the view
 * model's LiveData and then asks for the filter data. setupView wires the list, the email field
 * and the date and filter controls. Changing a date clears the list before the view model is
 * updated, and the data observer appends each page it gets to the adapter.
 */
package com.selrovio.mobileapp.ui.fragments.user.checkin;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.checkin.CheckInHistoryAdapter;
import com.selrovio.mobileapp.data.CheckInLocation;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentCheckinHistoryBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.CheckInHistoryViewModel;
import com.selrovio.mobileapp.viewmodel.UserViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class CheckInHistoryFragment extends BaseToolbarFragment<FragmentCheckinHistoryBinding>
        implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Label format for the From and To dates: abbreviated month, day without padding and
     * four-digit year. The fixed English locale keeps the month names the same whatever the device
     * language is.
     */
    private static final SimpleDateFormat CLIENT_DATE_FORMAT = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);

    private CheckInHistoryAdapter mAdapter;
    private CheckInHistoryViewModel mCheckInHistoryViewModel;
    /**
     * Set just before the locations screen is opened so that onDestroyView keeps the filter, then
     * cleared at the end of every onDestroyView.
     */
    private boolean isMovingToLocationsScreen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkin_history;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.send_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here. Other items go to the base class, and returning true
        // marks the send item as consumed.
        if (item.getItemId() != R.id.menuSend) {
            return super.onOptionsItemSelected(item);
        }

        sendHistory();
        return true;
    }

    /**
     * Sending is asynchronous: the view model runs the request, and progress, errors and success
     * come back through the getSendReportData observer in onPrepare.
     */
    private void sendHistory() {
        String email = binding.editText.getText().toString();
        // An empty or malformed address stops here with a toast, and no request is made.
        if (TextUtil.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(getActivity(), getString(R.string.please_enter_a_valid_email_address), Toast.LENGTH_SHORT).show();
            return;
        }

        mCheckInHistoryViewModel.sendRequestWithEmail(email);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        // Scoped to the activity, not the fragment, so the filter and the loaded data outlive this
        // fragment's view and other fragments of the activity can reach them.
        mCheckInHistoryViewModel = ViewModelProviders.of(getActivity()).get(CheckInHistoryViewModel.class);

        // Here the location list is only logged. CheckInLocationsFragment later reads it from this
        // same LiveData.
        mCheckInHistoryViewModel.getLocationsData().observe(this, listResource -> {
            if (listResource != null) {
                Timber.d("getting filter data - status: " + listResource.status);
            }
        });

        // Loading status drives the swipe spinner. Each page that arrives is appended with addAll,
        // so rows pile up across refreshes and are cleared only where a date or location filter
        // changes.
        mCheckInHistoryViewModel.getData().observe(this, listResource -> {
            if (listResource != null) {
                if (listResource.isLoading()) {
                    binding.swipeToRefresh.setRefreshing(true);
                } else {
                    binding.swipeToRefresh.setRefreshing(false);
                }

                if (null != listResource.data && null != listResource.data.getData()) {
                    mAdapter.addAll(listResource.data.getData());
                }

                // An error turns the spinner off even if the status did not, and shows the message
                // as a toast.
                if (!TextUtil.isEmpty(listResource.errorMessage)) {
                    binding.swipeToRefresh.setRefreshing(false);
                    Toast.makeText(getActivity(), listResource.errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mCheckInHistoryViewModel.getSendReportData().observe(this, booleanResource -> {
            if (booleanResource == null) {
                return;
            }

            switch (booleanResource.status) {
                case LOADING:
                    showToolbarProgress(booleanResource.progressMessage);
                    break;

                case ERROR:
                    hideToolbarProgress();
                    // Resetting to null means a later re-observation, for example when the view is
                    // recreated, hits the null guard instead of replaying the old error toast.
                    mCheckInHistoryViewModel.getSendReportData().setValue(null);

                    Toast.makeText(getActivity(), booleanResource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;

                case SUCCESS:
                    // Cleared for the same reason as the error case: a replayed SUCCESS would open
                    // the success screen again when the user comes back.
                    mCheckInHistoryViewModel.getSendReportData().setValue(null);
                    hideToolbarProgress();
                    openSuccessScreen();
                    break;
            }
        });

        mCheckInHistoryViewModel.getFilterData().observe(this, checkInFilterData -> {
            Date start = checkInFilterData.getStartTime();
            Date end = checkInFilterData.getEndTime();
            binding.textViewFromDate.setText(CLIENT_DATE_FORMAT.format(start));
            binding.textViewToDate.setText(CLIENT_DATE_FORMAT.format(end));
        });

        // Called after all observers are attached, so the resulting filter value reaches the date
        // label observer.
        mCheckInHistoryViewModel.requestFilterData();
    }

    @Override
    protected void setupView() {
        super.setupView();

        // Hint colour is the section text colour with alpha set to 128 out of 255, so it shows at
        // about half opacity.
        @ColorInt final int emailHintColor = ColorUtils.setAlphaComponent(AppAdapter.resources().getColor(R.color.checkInScreenEmailSectionText), 128);
        binding.editText.setHintTextColor(emailHintColor);

        mAdapter = new CheckInHistoryAdapter(getActivity(), this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.swipeToRefresh.setOnRefreshListener(this);

        // Reads the currently selected user from the activity-scoped UserViewModel. With no
        // profile, the email field is left empty and the activity title is not changed.
        ProfileInfo profileInfo = ViewModelProviders.of(getBaseActivity()).get(UserViewModel.class).getSelectedUser().getValue();

        String email = null;
        String userName = null;

        if (profileInfo != null) {
            email = profileInfo.getEmail();
            userName = profileInfo.getFirstName();
        }

        binding.editText.setText(TextUtil.isEmpty(email) ? "" : email);
        if (!TextUtil.isEmpty(userName) && getActivity() != null) {
            getActivity().setTitle(getString(R.string.check_in_title, userName));
        }

        binding.linearLayoutFromDate.setOnClickListener(view -> onFromDateClicked());
        binding.linearLayoutToDate.setOnClickListener(view -> onToDateClicked());

        // With exactly one location there is nothing to filter, so the icon is hidden. Otherwise a
        // tap raises the flag first, so onDestroyView keeps the filter while the locations screen
        // sits on top.
        if (AppAdapter.prefs().getLocationsCount() == 1) {
            binding.imageViewFilter.setVisibility(View.GONE);
        } else {
            binding.imageViewFilter.setOnClickListener(view -> {
                isMovingToLocationsScreen = true;
                replaceFragment(CheckInLocationsFragment.class, true);
            });
        }
    }

    /**
     * The picker starts at the current filter start, or today if no filter data exists yet. Only
     * year, month and day are replaced, so the time of day from the seed Calendar is kept.
     */
    private void onFromDateClicked() {
        final Calendar calendar = Calendar.getInstance();

        if (mCheckInHistoryViewModel.getFilterData().getValue() != null) {
            calendar.setTime(mCheckInHistoryViewModel.getFilterData().getValue().getStartTime());
        }

        new DatePickerDialog(getContext(), R.style.BaseDialog, (datePicker, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            // The old rows are cleared first because the data observer only appends. Otherwise
            // results for the new range would land after the rows of the old one.
            mAdapter.setData(new ArrayList<>());
            mCheckInHistoryViewModel.setStartTime(calendar.getTime());
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Mirror of onFromDateClicked for the end of the range: it starts from the filter end time and
     * commits through setEndTime.
     */
    private void onToDateClicked() {
        final Calendar calendar = Calendar.getInstance();

        if (mCheckInHistoryViewModel.getFilterData().getValue() != null) {
            calendar.setTime(mCheckInHistoryViewModel.getFilterData().getValue().getEndTime());
        }

        new DatePickerDialog(getContext(), R.style.BaseDialog, (datePicker, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            // Cleared for the same reason as in onFromDateClicked: new results are appended, not
            // swapped in.
            mAdapter.setData(new ArrayList<>());
            mCheckInHistoryViewModel.setEndTime(calendar.getTime());
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Hides the keyboard and then shows SuccessScreenFragment in place of this screen. The bundle
     * strings set its title, subtitle, button and toolbar text.
     */
    private void openSuccessScreen() {
        KeyboardUtil.hideKeyboard(getActivity());

        Bundle b = new Bundle();
        b.putString("KEY_SUCCESS_SCREEN_TITLE", getString(R.string.success));
        b.putString("KEY_SUCCESS_SCREEN_SUBTITLE", getString(R.string.your_email_was_send));
        b.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT", getString(R.string.ok));
        b.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE", getString(R.string.email_sent));
        replaceFragment(SuccessScreenFragment.class.getName(), b, true);
    }

    private void showFilterDialog() {
        if (mCheckInHistoryViewModel.getLocationsData().getValue() == null)
            return;

        final List<CheckInLocation> allLocations = mCheckInHistoryViewModel.getLocationsData().getValue().data;
        final List<CharSequence> names = new ArrayList<>();
        for (CheckInLocation l : allLocations) {
            if (l.getEnabled()) {
                names.add(l.getName());
            }
        }
        List<Integer> indices = new ArrayList<>();

        final List<CheckInLocation> previouslyFiltered = mCheckInHistoryViewModel.getFilterData().getValue().getFilterData();
        if (previouslyFiltered != null) {
            for (CheckInLocation l : previouslyFiltered) {
                for (int i = 0; i < names.size(); i++) {
                    if (names.get(i).equals(l.getName())) {
                        indices.add(i);
                    }
                }
            }
        }

        Integer[] preselectedIndices = indices.toArray(indices.isEmpty() ? new Integer[]{} : new Integer[indices.size()]);

        new MaterialDialog.Builder(getActivity())
                .title(R.string.check_in_locations)
                .items(names)
                .itemsColor(ResourceUtil.getColor(R.color.inactive))
                .itemsCallbackMultiChoice(preselectedIndices, (dialog, which, text) -> true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        final List<CheckInLocation> selectedLocations = new ArrayList<>();
                        if (dialog.getSelectedIndices() != null) {
                            for (int i : dialog.getSelectedIndices()) {
                                selectedLocations.add(findLocationByName(names.get(i).toString()));
                            }
                        }
                        Timber.d(selectedLocations.toString());

                        mAdapter.setData(new ArrayList<>());
                        mCheckInHistoryViewModel.setLocationsFilterData(selectedLocations);
                    }

                    private CheckInLocation findLocationByName(String s) {
                        for (CheckInLocation l : allLocations) {
                            if (l.getName().equals(s)) {
                                return l;
                            }
                        }
                        return null;
                    }
                })
                .alwaysCallMultiChoiceCallback()
                .show();
    }

    /**
     * Passes the number of rows already shown, as a string, to the history request. For example,
     * 15 rows gives "15". New rows arrive through the getData observer and are appended.
     */
    @Override
    public void onRefresh() {
        mCheckInHistoryViewModel.requestHistory("" + mAdapter.getItemCount());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onDestroyView() {
        // The filter is kept while the locations screen is opened on top of this one
        if (!isMovingToLocationsScreen) {
            mCheckInHistoryViewModel.resetFilterData();
        }
        // Cleared every time, so a later destroy that is not a move to the locations screen resets
        // the filter.
        isMovingToLocationsScreen = false;
        super.onDestroyView();
    }

    @NonNull
    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_check_in_history);
    }
}
