/*
 * Lets the user narrow a reservation search by resource types, service locations, specific
 * resources, a ball-machine switch and a start/end time picked on a two-thumb slider. Observers on
 * an activity-scoped ReservationsViewModel fill the bubble-button containers and restore the
 * chosen values into working lists. Taps edit those lists and push them to the "clicked" LiveData,
 * and the "chosen" LiveData receive copies only when the okay menu item is pressed. Selected
 * resource types disable service locations that offer none of them, and selected locations do the
 * same to types. The two disabling methods call each other whenever they drop a selection.
 */
package com.selrovio.mobileapp.ui.fragments.reservations;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.data.reservation.ReservationResourceType;
import com.selrovio.mobileapp.data.reservation.ReservationServiceLocation;
import com.selrovio.mobileapp.databinding.FragmentReservationsAdvancedOptionsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class ReservationsAdvancedOptionsFragment extends BaseToolbarFragment<FragmentReservationsAdvancedOptionsBinding> {

    private ReservationsViewModel mReservationsViewModel;

    private List<ReservationResourceType> mResourceTypes;
    private List<ReservationServiceLocation> mServiceLocations;
    /**
     * Null means no ball-machine choice has been made yet: toggleSelectedEquipment leaves the
     * switch as it is, and saveChosenData publishes null.
     */
    private Boolean isBallMachineSelected;
    /**
     * Start and end times are held either in the "h:mm a" form or as the default interval strings
     * from resources, and are written by the chosen-time observers and by the slider listener.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * 30-minute steps give 2 steps per hour and 48 steps per day. The slider runs from 0 to 48,
     * and 48 stands for the default end string rather than a clock time.
     */
    final private int MINUTES_IN_STEP = 30;
    final private int STEPS_IN_HOUR =  60 / MINUTES_IN_STEP;
    final private int STEPS_COUNT = 24 * STEPS_IN_HOUR;
    /**
     * A fixed English locale keeps the AM/PM text the same for formatting and parsing whatever the
     * device locale is. This one formatter serves both directions.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
    /**
     * Shared by parseIntervalTime and calculateIntervalPosition. Only hour and minute are set when
     * formatting, so the date part comes from the last parse or from creation.
     */
    private Calendar mCalendar;
    /**
     * Working copies edited by taps. They reach the chosen LiveData only through saveChosenData,
     * which publishes copies.
     */
    private List<ReservationResourceType> mSelectedResourceTypes = new ArrayList<>();
    private List<ReservationServiceLocation> mSelectedServiceLocations = new ArrayList<>();
    private List<ReservationResource> mSelectedSpecificResources = new ArrayList<>();
    /**
     * Cleared in goToSpecificResources. While false, the chosen-value observers keep the working
     * selections instead of overwriting them, the time observers reapply the current times, and
     * updateClickedData does nothing.
     */
    private boolean isNeedToUpdateData = true;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.reservations_advanced_options_title);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.okay_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menuOkay) {
            // Saving comes before popping, so the chosen LiveData already hold the selections when
            // this screen leaves the back stack.
            saveChosenData();

            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPrepare(@Nullable Bundle arguments) {
        super.onPrepare(arguments);

        // Scoping the view model to the activity shares one instance with the other fragments of
        // that activity.
        mReservationsViewModel = ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class);
        mCalendar = Calendar.getInstance();
    }

    @Override
    protected void setupView() {
        super.setupView();

        // The slider bounds are set before the observers register, because the time observers set
        // thumb values against those bounds. updateSpecificResources comes last so the field text
        // reflects whatever selection exists at that point.
        initTimeInterval();
        initDataListeners();
        initViewsListeners();

        updateSpecificResources();
    }

    private void initTimeInterval() {
        // The maximum of 48 lets the end thumb reach the end-of-day position.
        binding.timeIntervalSlider.setMax(STEPS_COUNT);

        ColorStateList colorStateList = new ColorStateList(
                new int[][]{new int[]{0}},
                new int[]{AppAdapter.resources().getColor(R.color.minor)}
        );

        // The cast requires the slider background to be a RippleDrawable. Any other drawable
        // throws ClassCastException.
        RippleDrawable rippleDrawable = (RippleDrawable) binding.timeIntervalSlider.getBackground();
        rippleDrawable.setColor(colorStateList);
        binding.timeIntervalSlider.setBackground(rippleDrawable);

        // The start thumb stops at 47 (11:30 PM) and the end thumb starts at 1 (12:30 AM). The
        // start can therefore never be end of day, and the end can never be midnight.
        binding.timeIntervalSlider.getThumb(0).setMax(STEPS_COUNT - 1);
        binding.timeIntervalSlider.getThumb(1).setMin(1);
    }

    private void initDataListeners() {
        // Names pass through a HashSet and are then sorted alphabetically. Several types with the
        // same name share one button, and a tap on it toggles all of them through
        // getResourceTypesByName.
        mReservationsViewModel.getReservationResourceTypes().observe(this, resourceTypes -> {
            if (resourceTypes != null) {
                mResourceTypes = resourceTypes;

                if (mReservationsViewModel.getChosenService().getValue() != null)
                    binding.setService(mReservationsViewModel.getChosenService().getValue());

                binding.setHasResourceTypes(mReservationsViewModel.getIsResourceTypesAvailable().getValue());

                binding.resourceTypeButtonsContainer.setButtonClickListener(this::onResourceTypeClicked);
                List<String> namesToButtons = new ArrayList<>(getResourceTypesNames(resourceTypes));
                Collections.sort(namesToButtons);
                binding.resourceTypeButtonsContainer.setButtonsNames(namesToButtons);
            }
        });

        // Only this observer calls updateBubbleButtons. That way selections restored before the
        // location list arrived still get activated and constrained once both lists can be
        // compared.
        mReservationsViewModel.getReservationServiceLocations().observe(this, serviceLocationList -> {
            if (serviceLocationList != null) {
                mServiceLocations = serviceLocationList;

                if (mReservationsViewModel.getChosenService().getValue() != null)
                    binding.setService(mReservationsViewModel.getChosenService().getValue());

                binding.setHasServiceLocations(mReservationsViewModel.getIsServiceLocationAvailable().getValue());

                binding.serviceLocationButtonsContainer.setButtonClickListener(this::onServiceLocationClicked);
                List<String> namesToButtons = new ArrayList<>(getServiceLocationsNames(serviceLocationList));
                Collections.sort(namesToButtons);
                binding.serviceLocationButtonsContainer.setButtonsNames(namesToButtons);

                updateBubbleButtons();
            }
        });

        // Only the availability flag is bound here; the resource list itself is not kept.
        mReservationsViewModel.getReservationSpecificResources().observe(this, resources -> {
            if (resources != null) {
                binding.setHasResources(mReservationsViewModel.getIsSpecificResourcesAvailable().getValue());
            }
        });

        mReservationsViewModel.getIsBallMachineAvailable().observe(this, isBallMachine -> {
            if (isBallMachine != null) {
                binding.setIsBallMachineAvailable(isBallMachine);
                // Reapplies the stored choice once the switch becomes visible.
                // toggleSelectedEquipment ignores a null choice.
                if (isBallMachine)
                    toggleSelectedEquipment();
            }
        });

        mReservationsViewModel.getIsTimeIntervalAvailable().observe(this, isTimeInterval -> {
            if (isTimeInterval != null) {
                binding.setIsTimeIntervalAvailable(isTimeInterval);
            }
        });

        mReservationsViewModel.getIsBallMachineEnabled().observe(this, isEnabled -> {
            if (isEnabled != null) {
                binding.switchBallMachine.setEnabled(isEnabled);
            }
        });

        mReservationsViewModel.getChosenResourceTypes().observe(this, resourceTypes -> {
            // Replaces the working list, lights the matching buttons and then disables locations
            // that offer none of the selected types.
            if (resourceTypes != null &&isNeedToUpdateData) {
                mSelectedResourceTypes.clear();
                mSelectedResourceTypes.addAll(resourceTypes);
                toggleSelectedResourceTypes();
                disableRequiredServiceLocations();
            }
        });
        mReservationsViewModel.getChosenServiceLocations().observe(this, serviceLocations -> {
            if (serviceLocations != null &&isNeedToUpdateData) {
                mSelectedServiceLocations.clear();
                mSelectedServiceLocations.addAll(serviceLocations);
                toggleSelectedServiceLocation();
                disableRequiredResourceTypes();
            }
        });
        // This observes the clicked list rather than the chosen one. An empty list set by a type
        // or location tap therefore clears the specific selection and resets the field text.
        mReservationsViewModel.getClickedSpecificResources().observe(this,chosenSpecificResources -> {
            if (chosenSpecificResources != null) {
                mSelectedSpecificResources.clear();
                mSelectedSpecificResources.addAll(chosenSpecificResources);
                updateSpecificResources();
            }
        });

        mReservationsViewModel.getIsBallMachineChosen().observe(this, isBallMachine -> {
            if (isBallMachine != null &&isNeedToUpdateData) {
                // The boxed copy leaves the field equal in value to the LiveData's Boolean.
                isBallMachineSelected = new Boolean(isBallMachine);
                toggleSelectedEquipment();
            }
        });

        mReservationsViewModel.getChosenStartTime().observe(this, startTime -> {
            // When updates are suppressed, the existing mStartTime is still pushed to the label
            // and the thumb, so the view follows the working value rather than the saved one.
            if (isNeedToUpdateData) {
                if (startTime != null)
                    mStartTime = startTime;
                else
                    mStartTime = getString(R.string.reservations_screen_default_start_time_interval);
            }
            binding.setStartTime(mStartTime);
            // The start thumb never maps the default end string to 48, because the end-of-day case
            // applies only when isStartTime is false.
            binding.timeIntervalSlider.getThumb(0).setValue(calculateIntervalPosition(mStartTime, true));
        });

        mReservationsViewModel.getChosenEndTime().observe(this, endTime -> {
            if (isNeedToUpdateData) {
                if (endTime != null)
                    mEndTime = endTime;
                else
                    mEndTime = getString(R.string.reservations_screen_default_end_time_interval);
            }

            binding.setEndTime(mEndTime);
            binding.timeIntervalSlider.getThumb(1).setValue(calculateIntervalPosition(mEndTime, false));
        });

        // Runs after every observer is registered and seeds each clicked LiveData from its chosen
        // counterpart.
        updateClickedData();
    }

    private void initViewsListeners() {
        binding.viewClickCategory.setOnClickListener(view -> {
            goToSpecificResources();
        });

        binding.switchBallMachine.setOnCheckedChangeListener((buttonView, isChecked) -> onBallMachineClicked(isChecked));

        // Thumb 0 is the start and thumb 1 the end. Each value is turned into a time string before
        // it is stored and shown.
        binding.timeIntervalSlider.setOnThumbValueChangeListener((multiSlider, thumb, thumbIndex, value) -> {
            String time = parseIntervalTime(value);
            if (thumbIndex == 0) {
                mStartTime = time;
                binding.setStartTime(mStartTime);
                // The clicked LiveData is set only on a real change, so an equal value produces no
                // extra notification.
                if (!mStartTime.equals(mReservationsViewModel.getClickedStartTime().getValue())) {
                    mReservationsViewModel.getClickedStartTime().setValue(mStartTime);
                }
            }
            else {
                mEndTime = time;
                binding.setEndTime(mEndTime);
                if (!mEndTime.equals(mReservationsViewModel.getClickedEndTime().getValue())) {
                    mReservationsViewModel.getClickedEndTime().setValue(mEndTime);
                }
            }
        });
    }

    private void saveChosenData() {
        // Copies are published so that later taps, which edit the working lists in place, do not
        // change the saved lists.
        mReservationsViewModel.getChosenResourceTypes().setValue(new ArrayList<>(mSelectedResourceTypes));
        mReservationsViewModel.getChosenServiceLocations().setValue(new ArrayList<>(mSelectedServiceLocations));
        mReservationsViewModel.getChosenSpecificResources().setValue(new ArrayList<>(mSelectedSpecificResources));
        mReservationsViewModel.getIsBallMachineChosen().setValue(isBallMachineSelected == null ? null : isBallMachineSelected);
        mReservationsViewModel.getChosenStartTime().setValue(mStartTime);
        mReservationsViewModel.getChosenEndTime().setValue(mEndTime);
    }

    private void toggleSelectedResourceTypes() {
        if (mSelectedResourceTypes != null) {
            HashSet<String> resourceTypesName = getResourceTypesNames(mSelectedResourceTypes);
            // Buttons are only activated here. A button whose type is no longer selected is not
            // switched off by this loop.
            for (String name : resourceTypesName) {
                        binding.resourceTypeButtonsContainer.activateButton(name);
            }
        }
    }

    private void toggleSelectedServiceLocation() {
        if (mSelectedServiceLocations != null) {
            HashSet<String> serviceLocationsName = getServiceLocationsNames(mSelectedServiceLocations);
            for (String name : serviceLocationsName) {
                        binding.serviceLocationButtonsContainer.activateButton(name);
            }
        }
    }

    private void toggleSelectedEquipment() {
        // setChecked fires the checked-change listener when the state changes, which also runs
        // onBallMachineClicked.
        if (isBallMachineSelected != null) {
            binding.switchBallMachine.setChecked(isBallMachineSelected);
        }
    }

    /**
     * A location stays enabled when no type is selected or when it shares an id with a selected
     * type. For example, selected ids [3] enable a location offering [1, 3] and disable one
     * offering [2]. A disabled location that was selected is dropped, and the types are then
     * recomputed under the smaller location set. The mutual recursion is bounded because every
     * recursive call follows the removal of one element from a finite selection list.
     */
    private void disableRequiredServiceLocations() {
        if (mSelectedResourceTypes != null && mServiceLocations != null) {
            List<Integer> resourceTypeIDs = getResourceTypesIds(mSelectedResourceTypes);
            for (int j = 0; j < mServiceLocations.size(); j++) {
                ReservationServiceLocation serviceLocation = mServiceLocations.get(j);
                // A location stays available if nothing is selected or it offers any selected resource type
                boolean isServiceLocationAvailable = resourceTypeIDs.isEmpty();
                if (!isServiceLocationAvailable) {
                    for (Integer resourceTypeId : serviceLocation.getResourceTypeIds()) {
                        if (resourceTypeIDs.contains(resourceTypeId)) {
                            isServiceLocationAvailable = true;
                            break;
                        }
                    }
                }

                if (!isServiceLocationAvailable && mSelectedServiceLocations.contains(serviceLocation)) {
                    mSelectedServiceLocations.remove(serviceLocation);
                    disableRequiredResourceTypes();
                }
                    binding.serviceLocationButtonsContainer.setButtonEnabled(serviceLocation.getName(), isServiceLocationAvailable);
            }
        }
    }

    /**
     * A type stays enabled when no location is selected or when its id is among the ids offered by
     * the selected locations. A type that was selected but is now unavailable is removed, and the
     * service locations are rechecked in turn.
     */
    private void disableRequiredResourceTypes() {
        if (mSelectedServiceLocations != null && mResourceTypes != null) {
            // The set is built through database lookups in getServiceLocationsIDs, so only ids
            // that exist as stored resource types count.
            HashSet<Integer> serviceLocationIDs = getServiceLocationsIDs(mSelectedServiceLocations);

            for (int i = 0; i < mResourceTypes.size(); i++) {
                ReservationResourceType resourceType = mResourceTypes.get(i);
                boolean isResourceTypeAvailable = serviceLocationIDs.isEmpty() || serviceLocationIDs.contains(resourceType.getId());
                if (!isResourceTypeAvailable && mSelectedResourceTypes.contains(resourceType)) {
                    mSelectedResourceTypes.remove(resourceType);
                    disableRequiredServiceLocations();
                }
                    binding.resourceTypeButtonsContainer.setButtonEnabled(resourceType.getName(), isResourceTypeAvailable);
            }
        }
    }

    private void onResourceTypeClicked(String nameOfResource) {
        // Every type with the clicked name is toggled. A type is removed only if an equal entry
        // exists with the same service location id and location id. Otherwise it is added, even
        // when an equal entry with different ids is already present.
        for (final ReservationResourceType resourceType : getResourceTypesByName(nameOfResource)) {
            if (mSelectedResourceTypes.contains(resourceType)
                    && mSelectedResourceTypes.get(mSelectedResourceTypes.indexOf(resourceType)).getServiceLocationId() == resourceType.getServiceLocationId()
                    && mSelectedResourceTypes.get(mSelectedResourceTypes.indexOf(resourceType)).getLocationId() == resourceType.getLocationId())
                mSelectedResourceTypes.remove(resourceType);
            else
                mSelectedResourceTypes.add(resourceType);
        }

        disableRequiredServiceLocations();
        // The clicked LiveData gets the working list itself, not a copy. Resetting the clicked
        // specific resources to empty clears any specific choice, since it may no longer fit the
        // new types.
        mReservationsViewModel.getClickedResourceTypes().setValue(mSelectedResourceTypes);
        mReservationsViewModel.getClickedSpecificResources().setValue(new ArrayList<>());
    }

    private void onServiceLocationClicked(String nameOfService) {
        // Toggling relies only on contains, so a location already selected is always removed.
        for (final ReservationServiceLocation serviceLocation : getServiceLocationsByName(nameOfService)) {
            if (mSelectedServiceLocations.contains(serviceLocation))
                mSelectedServiceLocations.remove(serviceLocation);
            else
                mSelectedServiceLocations.add(serviceLocation);
        }

        disableRequiredResourceTypes();
        mReservationsViewModel.getClickedServiceLocations().setValue(mSelectedServiceLocations);
        mReservationsViewModel.getClickedSpecificResources().setValue(new ArrayList<>());
    }

    private void onBallMachineClicked(boolean isChecked) {
        // Runs on user taps and also on programmatic setChecked changes, so a restored choice is
        // echoed to the clicked LiveData.
        isBallMachineSelected = isChecked;
        mReservationsViewModel.getIsBallMachineClicked().setValue(isBallMachineSelected);
    }

    private void updateBubbleButtons() {
        // Selected buttons are activated first. Both constraint passes then disable and deselect
        // whatever the other list rules out.
        toggleSelectedResourceTypes();
        toggleSelectedServiceLocation();
        disableRequiredResourceTypes();
        disableRequiredServiceLocations();
    }

    private void updateClickedData() {
        if (isNeedToUpdateData) {
            if (mReservationsViewModel.getChosenResourceTypes().getValue() != null)
                mReservationsViewModel.getClickedResourceTypes().setValue(new ArrayList<>(mReservationsViewModel.getChosenResourceTypes().getValue()));

            if (mReservationsViewModel.getChosenServiceLocations().getValue() != null)
                mReservationsViewModel.getClickedServiceLocations().setValue(new ArrayList<>(mReservationsViewModel.getChosenServiceLocations().getValue()));

            if (mReservationsViewModel.getChosenSpecificResources().getValue() != null)
                mReservationsViewModel.getClickedSpecificResources().setValue(new ArrayList<>(mReservationsViewModel.getChosenSpecificResources().getValue()));

            if (mReservationsViewModel.getIsBallMachineChosen().getValue() != null) {
                mReservationsViewModel.getIsBallMachineClicked().setValue(mReservationsViewModel.getIsBallMachineChosen().getValue());
            }

            // Start and end times are copied even when null, unlike the other values, which are
            // copied only when present.
            mReservationsViewModel.getClickedStartTime().setValue(mReservationsViewModel.getChosenStartTime().getValue());
            mReservationsViewModel.getClickedEndTime().setValue(mReservationsViewModel.getChosenEndTime().getValue());
        }
    }

    private void updateSpecificResources() {
        // One resource shows its name, and several show the service's multiple-resources label.
        // With none selected, the all-resources hint appears. A single null entry falls through to
        // the multiple label. Without a chosen service, the text is left unchanged in the last two
        // cases.
        if (mSelectedSpecificResources != null && !mSelectedSpecificResources.isEmpty()) {
            if (mSelectedSpecificResources.size() == 1 && mSelectedSpecificResources.get(0) != null) {
                binding.specificResourceEditText.setText(mSelectedSpecificResources.get(0).getName());
            } else if (mReservationsViewModel.getChosenService().getValue() != null) {
                binding.specificResourceEditText.setText(mReservationsViewModel.getChosenService().getValue().getMultipleResourcesLabel());
            }
        } else if (mReservationsViewModel.getChosenService().getValue() != null) {
            binding.specificResourceEditText.setText(mReservationsViewModel.getChosenService().getValue().getAllResourcesHint());
        }
    }

    private String parseIntervalTime(int value) {
        // Step 48 is 24:00, which has no same-day "h:mm a" form, so the default end string is
        // returned instead.
        if (value == STEPS_COUNT) {
            return getString(R.string.reservations_screen_default_end_time_interval);
        }

        // For example, value 27 gives hour 27 / 2 = 13 and minute 27 % 2 * 30 = 30, formatted as
        // "1:30 PM".
        mCalendar.set(Calendar.HOUR_OF_DAY, value / STEPS_IN_HOUR);
        mCalendar.set(Calendar.MINUTE, value % STEPS_IN_HOUR * MINUTES_IN_STEP);

        return dateFormat.format(mCalendar.getTime());
    }

    private int calculateIntervalPosition(String timeString, boolean isStartTime) {
        // Only the end thumb maps the default end string to step 48. The same string for the start
        // goes through parsing.
        if (getString(R.string.reservations_screen_default_end_time_interval).equals(timeString)
                && !isStartTime)
            return STEPS_COUNT;

        int position = 0;

        try {
            Date date = dateFormat.parse(timeString);

            mCalendar.setTime(date);
            // This is the inverse of parseIntervalTime, rounding down to a step: "1:30 PM" gives
            // 13 * 2 + 30 / 30 = 27, and "9:45 AM" gives 9 * 2 + 45 / 30 = 19.
            position = mCalendar.get(Calendar.HOUR_OF_DAY) * STEPS_IN_HOUR +
                    mCalendar.get(Calendar.MINUTE) / MINUTES_IN_STEP;
        } catch (ParseException e) {
            // If parsing fails, the trace is printed and position 0 (12:00 AM) is returned.
            e.printStackTrace();
        }

        return position;
    }

    private void goToSpecificResources(){
        // Cleared before navigating, so that on return the chosen-value observers do not overwrite
        // the selections in progress.
        isNeedToUpdateData = false;
        Bundle bundle = new Bundle();
        if (mReservationsViewModel.getChosenService().getValue() != null) {
            String resourceName = mReservationsViewModel.getChosenService().getValue().getResourceTitle();
            // Capitalises the first letter of the resource title. substring(0, 1) throws on an
            // empty title.
            resourceName = resourceName.substring(0, 1).toUpperCase() + resourceName.substring(1);
            bundle.putString("KEY_SPECIFIC_ROOM_TITLE", getResources().getString(R.string.reservation_specific_rooms_title,resourceName));
        }
        replaceFragment(ReservationsSpecificRoomsFragment.class.getName(),bundle,true);
    }
    /**
     * The set drops duplicate names, and its order is unspecified, so callers that display names
     * sort them.
     */
    private HashSet<String> getResourceTypesNames(List<ReservationResourceType> resourceTypes) {
        HashSet<String> resourceTypesNames = new HashSet<>(resourceTypes.size());

        for (final ReservationResourceType type : resourceTypes) {
            resourceTypesNames.add(type.getName());
        }

        return resourceTypesNames;
    }

    /**
     * Reads mResourceTypes, so it needs the resource-type observer to have run at least once.
     * Otherwise the loop throws NullPointerException.
     */
    private List<ReservationResourceType> getResourceTypesByName(String name) {
        List<ReservationResourceType> resourceTypes = new ArrayList<>();

        for (final ReservationResourceType type : mResourceTypes) {
            if (name.equals(type.getName()))
                resourceTypes.add(type);
        }

        return resourceTypes;
    }

    private HashSet<String> getServiceLocationsNames(List<ReservationServiceLocation> serviceLocations) {
        HashSet<String> serviceLocationsNames = new HashSet<>(serviceLocations.size());

        for (final ReservationServiceLocation serviceLocation : serviceLocations) {
            serviceLocationsNames.add(serviceLocation.getName());
        }

        return serviceLocationsNames;
    }

    /**
     * Like getResourceTypesByName, this needs mServiceLocations to be set by its observer first.
     */
    private List<ReservationServiceLocation> getServiceLocationsByName(String name) {
        List<ReservationServiceLocation> serviceLocations = new ArrayList<>();

        for (final ReservationServiceLocation serviceLocation : mServiceLocations) {
            if (name.equals(serviceLocation.getName()))
                serviceLocations.add(serviceLocation);
        }

        return serviceLocations;
    }

    /**
     * Keeps list order and duplicates. The only caller uses the result just for contains and
     * isEmpty.
     */
    private List<Integer> getResourceTypesIds(List<ReservationResourceType> resourceTypes) {
        List<Integer> resourceTypeIdsOfService = new ArrayList<>(resourceTypes.size());

        for (final ReservationResourceType resourceType : resourceTypes) {
            resourceTypeIdsOfService.add(resourceType.getId());
        }

        return resourceTypeIdsOfService;
    }

    // Ids of the stored resource types offered by the given service locations
    private HashSet<Integer> getServiceLocationsIDs(List<ReservationServiceLocation> serviceLocations) {
        // Despite the variable name, this holds resource type ids. The database is queried once
        // per offered id, and the call returns its result directly, so the lookups run on the
        // calling thread.
        HashSet<Integer> resourceTypeIdsOfService = new HashSet<>(serviceLocations.size());

        for (final ReservationServiceLocation serviceLocation : serviceLocations) {
            for (final int resourceTypeId : serviceLocation.getResourceTypeIds()) {
                ReservationResourceType reservationType
                        = AppAdapter.database().reservationsDao().getReservationResourceTypeById(resourceTypeId);

                if (reservationType != null) {
                    resourceTypeIdsOfService.add(reservationType.getId());
                }
            }
        }

        return resourceTypeIdsOfService;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservations_advanced_options;
    }
}
