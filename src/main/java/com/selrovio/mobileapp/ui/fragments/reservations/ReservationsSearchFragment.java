/*
 * Drives the reservation search form: it observes ReservationsViewModel lists (services,
 * locations, durations, hosts) and chosen values, renders each chosen value into its field, and
 * writes user picks back into the same view model. Fields pick their values through list dialogs,
 * a date picker, duration bubble buttons, or by opening other fragments that share the
 * activity-scoped view model. On start it restores a saved filter from the database unless opened
 * from the reservations list. Search runs only after that filter load has finished and validation
 * passes. Unless the user went on to the results list, destroying the fragment resets the shared
 * fields.
 */
package com.selrovio.mobileapp.ui.fragments.reservations;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.BaseReservationItem;
import com.selrovio.mobileapp.data.reservation.ReservationDuration;
import com.selrovio.mobileapp.data.reservation.ReservationFilter;
import com.selrovio.mobileapp.data.reservation.ReservationHost;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.ReservationService;
import com.selrovio.mobileapp.databinding.FragmentReservationsSearchBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ParticipantsViewModel;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;
import com.selrovio.mobileapp.views.BubbleButtonsView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class ReservationsSearchFragment extends BaseToolbarFragment<FragmentReservationsSearchBinding> implements
        DatePickerDialog.OnDateSetListener, BubbleButtonsView.ButtonClickListener {

    /**
     * Both view models are scoped to the host activity, so the location, participant and
     * advanced-option fragments this screen opens read and write the same state.
     */
    private ReservationsViewModel mReservationsViewModel;
    private ParticipantsViewModel mParticipantsViewModel;

    /**
     * Stay null until the matching view-model observer delivers a non-null list; click handlers
     * treat null or empty as "not loaded yet" and do nothing.
     */
    private List<ReservationService> mServices;
    private List<ReservationDuration> mDurations;
    private List<ReservationLocation> mLocations;
    private List<ReservationHost> mHosts;

    /**
     * Union of the allowed player counts of the chosen locations; null means no count restriction
     * is checked.
     */
    private HashSet<Integer> mAllowedPlayersNumbers;

    private boolean mShouldShowParticipants;

    /**
     * Locale.ENGLISH keeps day and month names in English whatever the device locale is.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.ENGLISH);
    /**
     * Begins with a comma so that it can be appended straight after the localized "today" word.
     */
    private final SimpleDateFormat TODAY_DATE_FORMAT = new SimpleDateFormat(", MMM d, yyyy", Locale.ENGLISH);

    /**
     * The source of the date shown in the date field and pushed into the view model's chosen date.
     */
    private Calendar mCalendar = Calendar.getInstance(Locale.ENGLISH);
    private MaterialDialog mMaterialDialog;

    /**
     * Cleared only when Search opens the results list, so the shared fields survive that
     * navigation; in every other case onDestroy resets them.
     */
    private boolean isNeedToClearData = true;
    /**
     * Set once the saved filter has been applied (or there was none, or loading was skipped);
     * Search refuses to run until it is true.
     */
    private boolean isFilterReceived;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.reservations);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.reset_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reset item clears the form but keeps this screen open.
        if (item.getItemId() == R.id.menuReset) {
            resetFields();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        mReservationsViewModel = ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class);
        mParticipantsViewModel = ViewModelProviders.of(getBaseActivity()).get(ParticipantsViewModel.class);

        // When the reservations list opened this screen, the form already holds its values, so the
        // saved filter is not loaded again and search is allowed at once.
        if (getArguments() != null && getArguments().containsKey("EXTRA_IS_FROM_RESERVATIONS_LIST")) {
            isFilterReceived = true;
        } else {
            getFilterData();
        }

        // restore the date chosen earlier
        Date chosenDate = mReservationsViewModel.getChosenDate().getValue();
        if (chosenDate != null) {
            // Keeps the date picked in an earlier visit instead of defaulting to now.
            mCalendar.setTime(chosenDate);
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        addFieldIcons();
        initDataListeners();
        initClickListeners();

        // Pushing the calendar time fires the chosen-date observer, which fills the date field
        // through updateDate.
        mReservationsViewModel.getChosenDate().setValue(mCalendar.getTime());
    }

    private void initDataListeners() {
        mReservationsViewModel.getReservationServices().observe(this, services -> {
            if (services != null) {
                mServices = services;
            }
        });

        mReservationsViewModel.getReservationLocations().observe(this, locations -> {
            if (locations != null) {
                mLocations = locations;
            }
        });

        mReservationsViewModel.getReservationDurations().observe(this, durations -> {
            if (durations != null) {
                mDurations = durations;
                // Sorted ascending by value so buttons appear in increasing duration; a duration
                // with no name is labelled from its value, the same rule getDurationByName and the
                // chosen-duration observer use to match labels.
                Collections.sort(mDurations, (t1, t2) -> t1.getValue().compareTo(t2.getValue()));
                List<String> durationTexts = new ArrayList<>();

                for (ReservationDuration duration : mDurations) {
                    if (duration.getName() != null) {
                        durationTexts.add(duration.getName());
                    } else {
                        durationTexts.add(getString(R.string.reservations_duration_value, String.valueOf(duration.getValue())));
                    }
                }
                // Buttons exist only after durations arrive, so onButtonClicked always runs with
                // mDurations set.
                binding.durationButtonsContainer.setButtonClickListener(this);
                binding.durationButtonsContainer.setButtonsNames(durationTexts);
            }
        });

        mReservationsViewModel.getReservationHosts().observe(this, hosts -> {
            if (hosts != null) {
                mHosts = hosts;
                // Collections.sort is stable, so these three passes give primary hosts first, then
                // secondary ones, and each group sorted by name ignoring case.
                Collections.sort(mHosts, (t1, t2) -> t1.getName().compareToIgnoreCase(t2.getName()));
                Collections.sort(mHosts, (t1, t2) -> Boolean.compare(t2.isSecondary(), t1.isSecondary()));
                Collections.sort(mHosts, (t1, t2) -> Boolean.compare(t2.isPrimary(), t1.isPrimary()));
            }
        });

        mReservationsViewModel.getReservationResourceTypes().observe(this, result -> {

        });

        mReservationsViewModel.getReservationServiceLocations().observe(this, result -> {

        });

        mReservationsViewModel.getReservationSpecificResources().observe(this, result -> {

        });

        mReservationsViewModel.getIsAdvanceOptionsAvailable().observe(this, result -> {
            if (result != null) {
                binding.setHasAdvancedOptions(result);
            }
        });

        // True means the current form differs from what is saved and can be saved; false shows the
        // saved state.
        mReservationsViewModel.getCanSaveFilter().observe(this, hasSaved -> {
            if (hasSaved != null) {
                changeFilterActivity(hasSaved);
            }
        });

        mReservationsViewModel.getChosenService().observe(this, chosenService -> {
            binding.setIsCategoryChosen(chosenService != null);
            if (chosenService != null) {
                binding.textInputService.setError(null);
                binding.editTextService.setTextColor(AppAdapter.resources().getColor(R.color.black));
                binding.editTextService.setText(chosenService.getName());
                int serviceId = chosenService.getId();
                // Recent participants are requested for the chosen service's id with the stored
                // token and selected profile.
                mParticipantsViewModel.getRecentParticipants(AppAdapter.prefs().getToken(), AppAdapter.prefs().getSelectedProfileId(), serviceId);
            } else {
                binding.editTextService.setTextColor(AppAdapter.resources().getColor(R.color.inactive));
                binding.editTextService.setText(getString(R.string.reservations_select_service_hint));
            }
            mParticipantsViewModel.clearRecentParticipants();
        });

        mReservationsViewModel.getChosenLocations().observe(this, chosenLocations -> {
            // Null and empty both count as no location, which shows the hint text and hides the
            // participants field.
            boolean isChosenLocation = chosenLocations != null && !chosenLocations.isEmpty();
            binding.setIsLocationChosen(isChosenLocation);
            if (isChosenLocation) {
                binding.textInputLocation.setError(null);
                binding.editTextLocation.setTextColor(AppAdapter.resources().getColor(R.color.black));

                // One location shows its name; two or more show a generic "multiple locations"
                // label.
                if (chosenLocations.size() == 1) {
                    binding.editTextLocation.setText(chosenLocations.get(0).getName());
                } else {
                    binding.editTextLocation.setText(R.string.reservations_screen_multiple_locations);
                }

                // Participant visibility and allowed counts are worked out again on each change,
                // so the validation in isSelectedPlayersNumberCorrect always uses the current
                // locations.
                mShouldShowParticipants = shouldShowParticipants(chosenLocations);
                binding.setIsParticipantsVisible(mShouldShowParticipants);
                mAllowedPlayersNumbers = getAllowedPlayersNumber(chosenLocations);
            } else {
                binding.editTextLocation.setTextColor(AppAdapter.resources().getColor(R.color.inactive));
                binding.editTextLocation.setText(getString(R.string.reservations_select_location_hint));

                binding.setIsParticipantsVisible(false);
                // Without a location no player-count restriction is applied.
                mAllowedPlayersNumbers = null;
            }
            binding.textInputParticipant.setError(null);
        });

        mReservationsViewModel.getChosenDate().observe(this, chosenDate -> updateDate());

        mReservationsViewModel.getChosenHost().observe(this, chosenHost -> {
            if (chosenHost != null) {
                binding.textInputHost.setError(null);
                binding.editTextHost.setTextColor(AppAdapter.resources().getColor(R.color.black));
                binding.editTextHost.setText(chosenHost.getName());
            } else {
                binding.editTextHost.setTextColor(AppAdapter.resources().getColor(R.color.inactive));
                binding.editTextHost.setText(getString(R.string.reservations_select_host_hint));
            }
        });

        mReservationsViewModel.getSelectedParticipants().observe(this, selectedParticipants -> {
            if (selectedParticipants != null && !selectedParticipants.isEmpty()) {
                binding.editTextParticipant.setTextColor(AppAdapter.resources().getColor(R.color.black));
                // A list holding a single null entry falls into the multiple-participants label
                // rather than failing on getName.
                if (selectedParticipants.size() == 1 && selectedParticipants.get(0) != null) {
                    binding.editTextParticipant.setText(selectedParticipants.get(0).getName());
                } else {
                    binding.editTextParticipant.setText(getString(R.string.reservations_screen_multiple_participants));
                }
            } else {
                binding.editTextParticipant.setTextColor(AppAdapter.resources().getColor(R.color.inactive));
                binding.editTextParticipant.setText(getString(R.string.reservations_select_participant_hint));
            }
            binding.textInputParticipant.setError(null);
        });

        mReservationsViewModel.getChosenDuration().observe(this, duration -> {
            // A null duration leaves the buttons as they are; deselection from a button click is
            // handled by BubbleButtonsView itself.
            if (duration != null) {
                if (duration.getName() != null) {
                    binding.durationButtonsContainer.activateButton(duration.getName());
                } else {
                    binding.durationButtonsContainer.activateButton(getString(R.string.reservations_duration_value, String.valueOf(duration.getValue())));
                }
            }
        });

    }

    private void initClickListeners() {
        binding.viewClickCategory.setOnClickListener(v -> {
            if (mServices == null || mServices.isEmpty()) {
                return;
            }
            initDialog(getString(R.string.reservations_select_service_hint), mServices, binding.editTextService);
        });

        binding.viewClickLocation.setOnClickListener(v -> {
            if (mLocations == null || mLocations.isEmpty()) {
                return;
            }
            // Location choice happens in a separate list fragment that writes chosen locations
            // into the shared view model.
            replaceFragment(ReservationsLocationsListFragment.class, true);
        });

        binding.viewClickDate.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(getActivity());
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.BaseDialog, this,
                    mCalendar.get(Calendar.YEAR),
                    mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH));
            // Days before the current moment cannot be picked, so the earliest selectable date is
            // today.
            dialog.getDatePicker().setMinDate(new Date().getTime());
            dialog.show();
        });

        binding.viewClickHost.setOnClickListener(v -> {
            // The host picker does nothing until hosts have loaded.
            if (mHosts == null || mHosts.isEmpty()) {
                return;
            }
            initDialog(getString(R.string.reservations_select_host_hint), mHosts, binding.editTextHost);
        });

        binding.viewClickParticipant.setOnClickListener(v -> {
            if (mServices == null || mServices.isEmpty()) {
                return;
            }
            // This is gated on services being loaded, not on locations.
            replaceFragment(ReservationParticipantsFragment.class, true);
        });

        binding.viewClickAdvancedOptions.setOnClickListener(v -> replaceFragment(ReservationsAdvancedOptionsFragment.class, true));

        binding.linearLayoutSaveFiltersContainer.setOnClickListener(v -> {
            // Neither saving nor deleting is possible until a service is chosen.
            if (mReservationsViewModel.getChosenService().getValue() == null) {
                return;
            }

            // A null or false can-save value means the current filter is the saved one, so a click
            // deletes it; true saves the current fields.
            if (mReservationsViewModel.getCanSaveFilter().getValue() == null
                    || !mReservationsViewModel.getCanSaveFilter().getValue()) {
                deleteReservationsFilter();
            } else {
                mReservationsViewModel.saveReservationsFilter().observe(this, o -> {
                    // The flag must be false before getFilterData, which returns early otherwise;
                    // the filter is then read again from the database and applied, turning the
                    // flag back on.
                    isFilterReceived = false;
                    mReservationsViewModel.removeSaveFilterSources();
                    getFilterData();
                    Toast.makeText(getActivity(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
                });
            }
        });

        binding.buttonSearch.setOnClickListener(v -> {
            if (isFilterReceived && isFieldsFilled()) {
                // Keeps the chosen fields alive for the results list, which reads them from the
                // shared view model.
                isNeedToClearData = false;
                replaceFragment(ReservationsListFragment.class);
            }
        });
    }

    private void addFieldIcons() {
        binding.editTextLocation.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtil.getDrawableWithTint(R.drawable.ic_menu_locations, R.color.mainPrimary), null, null, null);

        binding.editTextDate.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtil.getDrawableWithTint(R.drawable.ic_calendar_event, R.color.mainPrimary), null, null, null);
    }

    private void changeFilterActivity(boolean isActive) {
        // Active (savable) shows a primary-tinted check and the "save filter" label; inactive
        // shows the other tint, the activated state and the "saved filter" label.
        Drawable checkIcon = ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, isActive ? R.color.mainPrimary : R.color.main);
        binding.imageViewCheckIcon.setImageDrawable(checkIcon);
        binding.imageViewCheckIcon.setActivated(!isActive);
        binding.textSaveFilter.setText(isActive ? getString(R.string.reservations_save_filter) : getString(R.string.reservations_saved_filter));
        // Applies the pending data-binding changes now rather than on the next frame.
        binding.executePendingBindings();
    }

    private void getFilterData() {
        if (!isFilterReceived) {
            // Any earlier observer is dropped first so repeated calls, such as after each save, do
            // not stack up observers on the same query.
            AppAdapter.database().reservationsDao().getReservationFilter().removeObservers(this);
            AppAdapter.database().reservationsDao().getReservationFilter().observe(this, reservationFilter -> {
                // A stored filter is first handed to the view model and then resolved into full
                // items by loadReservationsFilter.
                if (reservationFilter != null) {
                    mReservationsViewModel.getReservationFilter().setValue(reservationFilter);
                    loadReservationsFilter(reservationFilter);
                } else {
                    // With nothing saved the form counts as not saved, and the search gate is
                    // released at once.
                    changeFilterActivity(false);
                    isFilterReceived = true;
                    mReservationsViewModel.initSaveFilterSources();
                }
            });
        }
    }

    private void loadReservationsFilter(ReservationFilter reservationFilter) {
        // A null result means the saved filter could not be resolved; the form is left as it is
        // but search is still allowed.
        mReservationsViewModel.loadReservationsFilter(reservationFilter).observe(this, result -> {
            if (result == null) {
                isFilterReceived = true;
                mReservationsViewModel.initSaveFilterSources();
                return;
            }
            // False marks the loaded state as already saved, which the can-save observer shows
            // through changeFilterActivity(false).
            mReservationsViewModel.getCanSaveFilter().setValue(false);
            mReservationsViewModel.getSavedReservationFilter().setValue(result);

            // A set redirect location id means locations were just chosen elsewhere, so the saved
            // locations must not overwrite them.
            boolean isChangedByUser = mReservationsViewModel.getLocationIdRedirectedFrom().getValue() != null;

            if (result.getReservationService() != null) {
                mReservationsViewModel.getChosenService().setValue(result.getReservationService());
            }
            if (!isChangedByUser && result.getChosenLocations() != null) {
                mReservationsViewModel.getChosenLocations().setValue(result.getChosenLocations());
            }
            // Set even when null, so a saved filter without a duration clears any chosen duration.
            mReservationsViewModel.getChosenDuration().setValue(result.getDuration());
            if (result.getHost() != null) {
                mReservationsViewModel.getChosenHost().setValue(result.getHost());
            }

            if (result.getParticipants() != null) {
                mReservationsViewModel.getSelectedParticipants().setValue(result.getParticipants());
            }
            if (result.getResourceTypes() != null) {
                mReservationsViewModel.getChosenResourceTypes().setValue(result.getResourceTypes());
            }
            if (result.getServiceLocations() != null) {
                mReservationsViewModel.getChosenServiceLocations().setValue(result.getServiceLocations());
            }
            if (result.getSpecificResources() != null) {
                mReservationsViewModel.getChosenSpecificResources().setValue(result.getSpecificResources());
            }
            if (result.getBallMachineSelected() != null) {
                mReservationsViewModel.getIsBallMachineChosen().setValue(result.getBallMachineSelected());
            }
            if (result.getIntervalStart() != null) {
                mReservationsViewModel.getChosenStartTime().setValue(result.getIntervalStart());
            }
            if (result.getIntervalEnd() != null) {
                mReservationsViewModel.getChosenEndTime().setValue(result.getIntervalEnd());
            }
            // The flag and the save-filter sources are set last, after every restored value has
            // been pushed into the view model.
            isFilterReceived = true;
            mReservationsViewModel.initSaveFilterSources();
        });
    }

    private void deleteReservationsFilter() {
        mReservationsViewModel.deleteReservationsFilter().observe(this, o -> {
            // A null emission is ignored; only a real result flips the form back to savable and
            // clears the saved filter.
            if (o == null) {
                return;
            }

            mReservationsViewModel.getCanSaveFilter().setValue(true);
            mReservationsViewModel.getSavedReservationFilter().setValue(null);
            Toast.makeText(getActivity(), getString(R.string.not_saved), Toast.LENGTH_SHORT).show();
        });
    }

    private HashSet<Integer> getAllowedPlayersNumber(@NonNull List<ReservationLocation> locations) {
        // collect the allowed numbers of players of all locations; null if any location has none
        HashSet<Integer> allowedNumberOfPlayers = new HashSet<>();
        for (ReservationLocation location : locations) {
            // Example: locations allowing [2, 4] and [4] give {2, 4}; if any location has a null
            // or empty list the whole result is null, meaning no restriction.
            if (location.getAllowedNumberOfPlayers() == null || location.getAllowedNumberOfPlayers().isEmpty()) {
                return null;
            } else {
                allowedNumberOfPlayers.addAll(location.getAllowedNumberOfPlayers());
            }
        }
        return allowedNumberOfPlayers;
    }

    private boolean isFieldsFilled() {

        // validate service
        if (binding.editTextService.getText().toString().equals(getString(R.string.reservations_select_service_hint))) {
            binding.textInputService.setError(getString(R.string.reservations_screen_service_error));
            // Service and location failures return at once; duration and host are both checked so
            // their errors show together.
            return false;
        }
        binding.textInputService.setError(null);

        // validate location
        if (binding.editTextLocation.getText().toString().equals(getString(R.string.reservations_select_location_hint))) {
            binding.textInputLocation.setError(getString(R.string.reservations_screen_location_error));
            return false;
        }
        binding.textInputLocation.setError(null);

        // validate duration
        boolean isFieldsFilled = true;
        if (mReservationsViewModel.getChosenDuration().getValue() == null) {
            binding.setShowDurationError(true);
            isFieldsFilled = false;
        } else {
            binding.setShowDurationError(false);
        }

        // validate host
        if (binding.editTextHost.getText().toString().equals(getString(R.string.reservations_select_host_hint))) {
            binding.textInputHost.setError(getString(R.string.reservations_screen_host_error));
            isFieldsFilled = false;
        } else {
            binding.textInputHost.setError(null);
        }

        if (mShouldShowParticipants) {
            // The player check runs first in this expression, so its error is shown even when
            // duration or host already failed.
            return isSelectedPlayersNumberCorrect() && isFieldsFilled;
        }

        return isFieldsFilled;
    }

    private boolean isSelectedPlayersNumberCorrect() {
        // Starts at 1 for the booking user, plus each selected participant; with 2 selected the
        // count is 3.
        int playersNumber = 1;
        if (mReservationsViewModel.getSelectedParticipants().getValue() != null) {
            playersNumber += mReservationsViewModel.getSelectedParticipants().getValue().size();
        }

        if (mReservationsViewModel.getChosenService().getValue() != null) {
            Integer minParticipants = mReservationsViewModel.getChosenService().getValue().getMinNumberOfPlayersPerResource();
            // The service min and max limits are checked before the location counts; the first
            // failing rule sets the only error shown.
            if (minParticipants != null && minParticipants > playersNumber) {
                binding.textInputParticipant.setError(getString(R.string.reservations_add_participants_text));
                return false;
            }
            Integer maxParticipants = mReservationsViewModel.getChosenService().getValue().getMaxNumberOfPlayersPerResource();
            if (maxParticipants != null && maxParticipants < playersNumber) {
                binding.textInputParticipant.setError(getString(R.string.reservations_remove_participants_text));
                return false;
            }
        }

        // Example: allowed {4, 1, 2} sorts to 1, 2, 4 and builds the multiple-number text followed
        // by " 1, 2 or 4", then the user's count; with one allowed value the single-number text is
        // used.
        if (mAllowedPlayersNumbers != null && !mAllowedPlayersNumbers.contains(playersNumber)) {
            String errorString;
            List<Integer> allowedPlayersNumbers = new ArrayList<>(mAllowedPlayersNumbers);
            Collections.sort(allowedPlayersNumbers);
            if (allowedPlayersNumbers.size() == 1) {
                errorString = getString(R.string.reservations_wrong_number_participants_single_number, allowedPlayersNumbers.get(0));
            } else {
                StringBuilder builder = new StringBuilder(getString(R.string.reservations_wrong_number_participants_multiple_number));
                builder.append(" ").append(allowedPlayersNumbers.get(0));
                // Middle values are joined with commas and the last one with "or"; with exactly
                // two values this loop does not run.
                for (int i = 1; i < allowedPlayersNumbers.size() - 1; i++) {
                    builder.append(", ").append(allowedPlayersNumbers.get(i));
                }
                builder.append(" or ").append(allowedPlayersNumbers.get(allowedPlayersNumbers.size() - 1));

                errorString = builder.toString();
            }
            errorString += " " + getString(R.string.reservations_wrong_number_participants_user_choice_number, playersNumber);
            binding.textInputParticipant.setError(errorString);
            return false;
        }

        binding.textInputParticipant.setError(null);
        return true;
    }

    private void resetFields() {
        // A new calendar goes back to the current date; the other fields are reset inside the view
        // model.
        mCalendar = Calendar.getInstance(Locale.ENGLISH);
        mReservationsViewModel.resetFields();
    }

    private void initDialog(String title, List<? extends BaseReservationItem> items, EditText editText) {
        // Only one picker dialog is kept open at a time.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.cancel();
        }

        List<String> itemsNames = new ArrayList<>();
        for (BaseReservationItem item : items) {
            itemsNames.add(item.getName());
        }

        mMaterialDialog = new MaterialDialog.Builder(getContext())
                .title(title)
                .items(itemsNames)
                .itemsColor(ResourceUtil.getColor(R.color.inactive))
                .itemsCallback((dialog, view, which, text) -> onItemSelected(editText.getId(), text, items))
                .show();
    }

    private void onItemSelected(int editTextId, CharSequence text, List<? extends BaseReservationItem> items) {
        // Only the service and host fields use these dialogs; other ids are ignored.
        switch (editTextId) {
            case R.id.editTextService:
                BaseReservationItem servicesByName = findReservationItemByName(items, text.toString());
                // The instanceof check also rejects a null match, so a missing name leaves the
                // current choice unchanged.
                if (servicesByName instanceof ReservationService) {
                    mReservationsViewModel.getChosenService().setValue((ReservationService) servicesByName);
                }
                break;

            case R.id.editTextHost:
                BaseReservationItem hostByName = findReservationItemByName(items, text.toString());
                if (hostByName instanceof ReservationHost) {
                    mReservationsViewModel.getChosenHost().setValue((ReservationHost) hostByName);
                }
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month is the zero-based value that DatePicker and Calendar both use; the time of day
        // is kept from the existing calendar.
        mCalendar.set(year, month, dayOfMonth);
        updateDate();
        // Setting the view-model date also fires its observer, which calls updateDate again with
        // the same value.
        mReservationsViewModel.getChosenDate().setValue(mCalendar.getTime());
    }

    private BaseReservationItem findReservationItemByName(List<? extends BaseReservationItem> data, String name) {

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Matching is exact and case-sensitive.
                if (data.get(i).getName().equals(name)) {
                    return data.get(i);
                }
            }
        }

        return null;
    }

    private void updateDate() {
        // Today is shown as the localized "today" word followed by the short format; any other day
        // gets the weekday format.
        if (DateUtils.isToday(mCalendar.getTimeInMillis())) {
            String todayDate = getString(R.string.today) + TODAY_DATE_FORMAT.format(mCalendar.getTime());
            binding.editTextDate.setText(todayDate);
        } else {
            binding.editTextDate.setText(DATE_FORMAT.format(mCalendar.getTime()));
        }
    }

    private boolean shouldShowParticipants(List<ReservationLocation> locations) {
        // participants should not be shown
        // - if every chosen location allows exactly one player
        // - if none of the chosen locations can book participants
        boolean canParticipate = true;
        for (ReservationLocation location : locations) {
            // Any location with no list, more than one allowed count, or a count other than 1 ends
            // the check and leads to the second loop.
            if (location.getAllowedNumberOfPlayers() == null || location.getAllowedNumberOfPlayers().size() != 1
                    || location.getAllowedNumberOfPlayers().get(0) != 1) {
                canParticipate = false;
                break;
            }
        }

        // If every chosen location allows only one player there is nobody to add.
        if (canParticipate) {
            return false;
        }

        for (ReservationLocation location : locations) {
            // Otherwise the field is shown if at least one chosen location can book participants.
            if (location.isCanBookParticipants()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onButtonClicked(String name) {
        // Any duration click hides a duration error left from a previous search attempt.
        binding.setShowDurationError(false);
        ReservationDuration previousDuration = mReservationsViewModel.getChosenDuration().getValue();
        ReservationDuration currentDuration = getDurationByName(name);
        // Clicking the already chosen duration deselects it; clicking another one selects it.
        if (previousDuration != null && previousDuration.equals(currentDuration)) {
            mReservationsViewModel.getChosenDuration().setValue(null);
        } else {
            mReservationsViewModel.getChosenDuration().setValue(currentDuration);
        }
    }

    private ReservationDuration getDurationByName(String name) {
        for (ReservationDuration duration : mDurations) {
            // Labels are rebuilt with the same rule used to create the buttons, so the button name
            // maps back to its duration.
            String durationName = duration.getName() != null ? duration.getName() : getString(R.string.reservations_duration_value, String.valueOf(duration.getValue()));
            if (name.equals(durationName)) {
                return duration;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when going to the results list so the chosen values stay there for that screen.
        if (isNeedToClearData) {
            resetFields();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservations_search;
    }
}
