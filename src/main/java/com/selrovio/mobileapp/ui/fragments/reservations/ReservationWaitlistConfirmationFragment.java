/*
 * Builds the waitlist confirmation screen from the selections held in the activity-scoped
 * ReservationsViewModel. The screen shows the chosen date, duration, time, host and participants,
 * plus four sections: locations, service locations, resource types and specific resources.
 * onPrepare copies the three service-location, type and specific-resource lists into fields.
 * setViews then fills in whichever of those levels are empty from the others, using DAO lookups,
 * before the section views render the reconciled lists. Each section shows either one locked value
 * or "multiple" with an animated expandable list. Its expanded flag flips when the animation ends,
 * keyed by mIsFrom. Tapping join writes the reconciled lists back to the view model, observes the
 * join response and then starts the API call.
 */
package com.selrovio.mobileapp.ui.fragments.reservations;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.reservations.ReservationWaitListConfirmationParticipantsAdapter;
import com.selrovio.mobileapp.data.reservation.BaseReservationItem;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.data.reservation.ReservationResourceType;
import com.selrovio.mobileapp.data.reservation.ReservationServiceLocation;
import com.selrovio.mobileapp.databinding.FragmentWaitlistConfimationBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Screen state lives in the four selection lists, the four expansion flags and mIsFrom, and all of
 * it is changed only on the main thread by view callbacks and LiveData observers.
 */
public class ReservationWaitlistConfirmationFragment extends BaseToolbarFragment<FragmentWaitlistConfimationBinding> {

    /**
     * Obtained with the base activity as scope, so this screen reads the same selections that
     * earlier reservation screens stored in it.
     */
    private ReservationsViewModel mReservationsViewModel;
    /**
     * Created when the fragment is built. setTimeToDisplay formats it to test whether the chosen
     * date is today, and may reset it to the current time plus one hour.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    /**
     * Drives both the date header and the same-day check in setTimeToDisplay: two instants that
     * format to the same "MMM d, yyyy" text fall on the same calendar day in the default time
     * zone.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
    /**
     * Each flag is true while its section is expanded. It is flipped only in
     * mAnimationListener.onAnimationEnd, never when the tap happens.
     */
    private boolean isExpandedLocation;
    private boolean isExpandedServiceLocation;
    private boolean isExpandedCourtType;
    private boolean isExpandedSpecificCourt;
    /**
     * The arrow swings between +90 and -90 degrees. expand runs it from 90 down to -90, and
     * collapse runs it from -90 back to 90.
     */
    private final float sBottomRotation = 90F;
    /**
     * Length in milliseconds of both the expand and collapse animations.
     */
    private final int ANIMATION_DURATION = 800;
    /**
     * The chosen start time is parsed with this pattern in setTimeToDisplay, so it must arrive as
     * text such as "9:00 AM" or parsing fails.
     */
    final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);

    /**
     * These start empty, but onPrepare replaces three of them with whatever the view model's
     * LiveData currently holds. setViews then adds to and clears them in place.
     */
    private List<ReservationLocation> mSelectedLocations = new ArrayList<>();
    private List<ReservationServiceLocation> mSelectedServiceLocations = new ArrayList<>();
    private List<ReservationResourceType> mSelectedCourtTypes = new ArrayList<>();
    private List<ReservationResource> mSelectedSpecificCourt = new ArrayList<>();
    /**
     * Names the section whose animation last started: "location", "serviceLocation", "courtType"
     * or "specificCourt". mAnimationListener reads it to pick which flag to flip.
     */
    private String mIsFrom = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waitlist_confimation;
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.waitlist_confimation);
    }

    @Override
    protected void onPrepare(Bundle savedState) {
        super.onPrepare(savedState);
        // setViews reads these fields, so they must be assigned before setupView runs. getValue
        // returns the LiveData's current value, which can be null if no earlier screen set it.
        mReservationsViewModel = ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class);
        mSelectedCourtTypes = mReservationsViewModel.getChosenResourceTypes().getValue();
        mSelectedLocations = mReservationsViewModel.getChosenLocations().getValue();
        mSelectedSpecificCourt = mReservationsViewModel.getChosenSpecificResources().getValue();
        mSelectedServiceLocations = mReservationsViewModel.getChosenServiceLocations().getValue();
    }

    @Override
    protected void setupView() {
        super.setupView();
        // The button starts enabled. Its click handler disables it, and only the ERROR and SUCCESS
        // branches of the join observer enable it again.
        binding.buttonJoinWaitList.setEnabled(true);
        setViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getAnalyticsScreenName() {
        // Analytics reports the screen under the same string resource that is used for the toolbar
        // title.
        return getString(R.string.waitlist_confimation);
    }

    /**
     * Fills the header rows first. It then reconciles the service location, type and
     * specific-resource lists so that each level holds what the others imply. Last it wires
     * participants, clicks and the three sections, which read the reconciled lists, so this order
     * must be kept.
     */
    public void setViews() {
        // The day the member chose for the search.
        binding.valueDateTitle.setText(DATE_FORMAT.format(mReservationsViewModel.getChosenDate().getValue()));

        // With no chosen duration the whole duration row is hidden. Otherwise the duration's value
        // is shown followed by " Mins".
        if (mReservationsViewModel.getChosenDuration().getValue() != null) {
            binding.valueDuration.setText(mReservationsViewModel.getChosenDuration().getValue().getValue() + " Mins");
        } else {
            binding.durationLayout.setVisibility(View.GONE);
        }

        // The time row needs both a start and an end. If either is missing the row is hidden and
        // setTimeToDisplay is not called.
        if (mReservationsViewModel.getChosenStartTime().getValue() != null && mReservationsViewModel.getChosenEndTime().getValue() != null) {
            setTimeToDisplay();
        } else {
            binding.timeLayout.setVisibility(View.GONE);
        }

        // The host row shows the chosen host's name, or is hidden when no host was chosen.
        if (mReservationsViewModel.getChosenHost().getValue() != null) {
            binding.valueHost.setText(mReservationsViewModel.getChosenHost().getValue().getName());
        } else {
            binding.hostLayout.setVisibility(View.GONE);
        }

        if (mReservationsViewModel.getChosenHost().getValue() != null) {
            binding.valueHost.setText(mReservationsViewModel.getChosenHost().getValue().getName());
        } else {
            binding.hostLayout.setVisibility(View.GONE);
        }

        // One location: show its name and disable the row, hide the arrow and hide the list. Any
        // other non-null list, including an empty one, shows "multiple" with the joined names. A
        // null list leaves the row as the layout defines it.
        if (mReservationsViewModel.getChosenLocations().getValue() != null && mReservationsViewModel.getChosenLocations().getValue().size() == 1) {
            binding.valueLocation.setText(mReservationsViewModel.getChosenLocations().getValue().get(0).getName());

            binding.valueLocationLayout.setClickable(false);
            binding.valueLocationLayout.setEnabled(false);
            binding.downArrowLocation.setVisibility(View.GONE);
            binding.expandableLocationValue.setVisibility(View.GONE);
        } else if (mReservationsViewModel.getChosenLocations().getValue() != null) {
            String locations = createLocationStringFromList(mReservationsViewModel.getChosenLocations().getValue());
            binding.valueLocation.setText(getResources().getText(R.string.multiple));
            binding.downArrowLocation.setVisibility(View.VISIBLE);
            // The builder ends every name with ", ". trim() drops the trailing space and length()
            // - 1 then drops the comma. For example "A, B, " trims to "A, B," (5 chars), so
            // substring(0, 4) gives "A, B". When no name was appended the text is left empty.
            binding.expandableLocationValue.setText(locations.substring(0, Math.max(0, locations.trim().length() - 1)));
        }

        // Branch for when specific resources were chosen. The service locations and types are
        // derived from those resources, and the path taken depends on which of the two lists are
        // still empty.
        if (mSelectedSpecificCourt != null && mSelectedSpecificCourt.size() > 0) {
            // Neither list chosen: each resource's type and service location are looked up by id
            // and appended. One pair is added per resource, so two resources of the same type add
            // that type twice.
            if (mSelectedServiceLocations.size() == 0 && mSelectedCourtTypes.size() == 0) {
                for (ReservationResource untypedResource : mSelectedSpecificCourt) {
                    ReservationResourceType reservationResourceType = AppAdapter.database().reservationsDao().getReservationResourceTypeById(untypedResource.getResourceTypeId());
                    ReservationServiceLocation reservationServiceLocation = AppAdapter.database().reservationsDao().getReservationServiceLocationById(untypedResource.getServiceLocationId());
                    mSelectedCourtTypes.add(reservationResourceType);
                    mSelectedServiceLocations.add(reservationServiceLocation);
                }
            } else if (mSelectedServiceLocations.size() > 0 && mSelectedCourtTypes.size() == 0) {
                List<ReservationServiceLocation> modifiedServiceLocationList = new ArrayList<>();
                Set<ReservationResourceType> modifiedCourtTypeSet = new HashSet<>();
                for (ReservationResource untypedResource : mSelectedSpecificCourt) {
                    for (ReservationServiceLocation serviceLocation : mSelectedServiceLocations) {
                        if (serviceLocation.getId() == untypedResource.getServiceLocationId()) {
                            modifiedServiceLocationList.add(serviceLocation);
                            if (serviceLocation.getResourceTypeIds().contains(untypedResource.getResourceTypeId()))
                                modifiedCourtTypeSet.add(AppAdapter.database().reservationsDao().getReservationResourceTypeById(untypedResource.getResourceTypeId()));
                        }
                    }
                }
                // The lists are cleared and refilled in place rather than reassigned, because the
                // same list objects are later written back to the view model by the join click.
                mSelectedServiceLocations.clear();
                mSelectedServiceLocations.addAll(modifiedServiceLocationList);
                mSelectedCourtTypes.clear();
                mSelectedCourtTypes.addAll(modifiedCourtTypeSet);
            } else if (mSelectedServiceLocations.size() == 0 && mSelectedCourtTypes.size() > 0) {
                Set<ReservationServiceLocation> setReservationServiceLocations = new HashSet<>();
                List<ReservationResourceType> mSelectedCourtTypes1 =new ArrayList<>();;
                for (ReservationResource untypedResource : mSelectedSpecificCourt) {
                    ReservationServiceLocation reservationServiceLocation = AppAdapter.database().reservationsDao().getReservationServiceLocationById(untypedResource.getServiceLocationId());
                    setReservationServiceLocations.add(reservationServiceLocation);
                    ReservationResourceType reservationResourceType = AppAdapter.database().reservationsDao().getReservationResourceTypeById(untypedResource.getResourceTypeId());
                    if (reservationServiceLocation.getResourceTypeIds().contains(reservationResourceType.getId()))
                        mSelectedCourtTypes1.add(reservationResourceType);
                }
                mSelectedServiceLocations.clear();
                mSelectedServiceLocations.addAll(setReservationServiceLocations);
                mSelectedCourtTypes.clear();
                mSelectedCourtTypes.addAll(mSelectedCourtTypes1);
            } else if (mSelectedServiceLocations.size() > 0 && mSelectedCourtTypes.size() > 0) {

            }

        } else if (mSelectedSpecificCourt != null && mSelectedSpecificCourt.size() == 0) {
            // Nothing chosen at any level: every service location, type and specific resource the
            // view model loaded is added, so the summary covers them all.
            if (mSelectedServiceLocations.size() == 0 && mSelectedCourtTypes.size() == 0) {
                mSelectedServiceLocations.addAll(mReservationsViewModel.getReservationServiceLocations().getValue());
                mSelectedCourtTypes.addAll(mReservationsViewModel.getReservationResourceTypes().getValue());
                mSelectedSpecificCourt.addAll(mReservationsViewModel.getReservationSpecificResources().getValue());
            } else if (mSelectedServiceLocations.size() > 0 && mSelectedCourtTypes.size() == 0) {
                Set<ReservationResourceType> setCommonResourceTypes = new HashSet<>();
                Set<ReservationResource> setReservationResources = new HashSet<>();
                for (ReservationServiceLocation serviceLocation : mSelectedServiceLocations) {
                    setReservationResources.addAll(AppAdapter.database().reservationsDao().getSpecificCourtByServiceLocationId(serviceLocation.getId(),serviceLocation.getLocationId(),serviceLocation.getServiceId()));
                    if (serviceLocation.getResourceTypeIds() != null) {
                        for (int resourceTypeId : serviceLocation.getResourceTypeIds()) {
                            setCommonResourceTypes.add(AppAdapter.database().reservationsDao().getReservationResourceTypeById(resourceTypeId));
                        }
                    }
                }
                mSelectedSpecificCourt.addAll(setReservationResources);
                mSelectedCourtTypes.clear();
                mSelectedCourtTypes.addAll(setCommonResourceTypes);
            } else if (mSelectedServiceLocations.size() == 0 && mSelectedCourtTypes.size() > 0) {
                Set<ReservationResource> setReservationResourcesFinal = new HashSet<>();
                Set<ReservationServiceLocation> setServiceLocations = new HashSet<>();
                for (ReservationResourceType CommonResourceType : mSelectedCourtTypes) {
                    ReservationServiceLocation reservationServiceLocation = AppAdapter.database().reservationsDao().getReservationServiceLocationById(CommonResourceType.getServiceLocationId());
                    setServiceLocations.add(reservationServiceLocation);
                    if (reservationServiceLocation.getResourceTypeIds().contains(CommonResourceType.getId())) {
                        for (int resourceTypeId : reservationServiceLocation.getResourceTypeIds()) {
                            if (CommonResourceType.getId() == resourceTypeId) {
                                setReservationResourcesFinal.addAll(AppAdapter.database().reservationsDao().getSpecificCourt(CommonResourceType.getId(), CommonResourceType.getServiceLocationId(), CommonResourceType.getLocationId(), CommonResourceType.getServiceId()));
                            }
                        }
                    }
                }
                mSelectedSpecificCourt.addAll(setReservationResourcesFinal);
                mSelectedServiceLocations.addAll(setServiceLocations);
            } else if (mSelectedServiceLocations.size() > 0 && mSelectedCourtTypes.size() > 0) {
                Set<ReservationResourceType> setCommonResourceTypes = new HashSet<>();
                Set<ReservationResource> setReservationResources = new HashSet<>();
                for (ReservationServiceLocation serviceLocation : mSelectedServiceLocations) {
                    for (ReservationResourceType untypedResource : mSelectedCourtTypes) {
                        if (untypedResource.getServiceLocationId() == serviceLocation.getId()) {
                            setCommonResourceTypes.add(untypedResource);
                            setReservationResources.addAll(AppAdapter.database().reservationsDao().getSpecificCourt(untypedResource.getId(), untypedResource.getServiceLocationId(), untypedResource.getLocationId(), untypedResource.getServiceId()));
                        }
                    }
                }
                mSelectedSpecificCourt.addAll(setReservationResources);
                mSelectedCourtTypes.clear();
                mSelectedCourtTypes.addAll(setCommonResourceTypes);
            }
        }
        
        // The section views come after the reconciliation above and after the listeners. For the
        // service location, type and specific-resource rows, their setClickable(false) calls
        // therefore run after setOnClickListener.
        initParticipantsRecycler();
        initiateClickListener();
        initiateSpecificCourtView();
        initiateServiceLocationView();
        initiateResourceTypeView();
    }

    /**
     * Each row chooses collapse or expand from its flag. The flag changes only when the animation
     * finishes, about 800 ms after the tap.
     */
    public void initiateClickListener() {

        // setOnClickListener makes a view clickable again. The location row was set clickable
        // false earlier in setViews, but it also stays disabled there, and a disabled view does
        // not perform clicks.
        binding.valueLocationLayout.setOnClickListener(v -> {
            if (isExpandedLocation) {
                collapse(binding.expandableLocationValue, binding.downArrowLocation, "location");
            } else {
                expand(binding.expandableLocationValue, binding.downArrowLocation, "location");
            }
        });

        binding.valueServiceLocationLayout.setOnClickListener(v -> {
            if (isExpandedServiceLocation) {
                collapse(binding.expandableServiceLocationValue, binding.downArrowServiceLocation, "serviceLocation");
            } else {
                expand(binding.expandableServiceLocationValue, binding.downArrowServiceLocation, "serviceLocation");
            }

        });

        binding.valueCourtTypeLayout.setOnClickListener(v -> {
            if (isExpandedCourtType) {
                collapse(binding.expandableCourtTypeValue, binding.downArrowCourtType, "courtType");
            } else {
                expand(binding.expandableCourtTypeValue, binding.downArrowCourtType, "courtType");
            }

        });

        binding.valueSpecificCourtLayout.setOnClickListener(v -> {
            if (isExpandedSpecificCourt) {
                collapse(binding.expandableSpecificCourtValue, binding.downArrowSpecificCourt, "specificCourt");
            } else {
                expand(binding.expandableSpecificCourtValue, binding.downArrowSpecificCourt, "specificCourt");
            }
        });

        // Disabling first stops repeat taps from adding more observers and calls. The reconciled
        // lists are written back so the API call made by the view model uses them.
        binding.buttonJoinWaitList.setOnClickListener(view -> {
            binding.buttonJoinWaitList.setEnabled(false);
            mReservationsViewModel.getChosenSpecificResources().setValue(mSelectedSpecificCourt);
            mReservationsViewModel.getChosenServiceLocations().setValue(mSelectedServiceLocations);
            mReservationsViewModel.getChosenResourceTypes().setValue(mSelectedCourtTypes);
            observeResourceWaitListResponse();
        });

    }

    /**
     * The observer is tied to this fragment's lifecycle and is registered before the call is
     * started. Each finished call removes it again, so one join tap maps to one observer.
     */
    public void observeResourceWaitListResponse() {
        mReservationsViewModel.getJoinWaitListResponse().observe(this, mResourceJoinTimeSlotResponse -> {
            // Null is the reset value written below once a call finishes, so that emission is
            // ignored rather than treated as a status.
            if (mResourceJoinTimeSlotResponse == null) {
                return;
            }

            switch (mResourceJoinTimeSlotResponse.status) {
                case ERROR: {
                    binding.buttonJoinWaitList.setEnabled(true);
                    // Removing the observer and then clearing the value means a later tap
                    // registers a fresh observer that does not immediately see the previous
                    // result.
                    mReservationsViewModel.getJoinWaitListResponse().removeObservers(this);
                    mReservationsViewModel.getJoinWaitListResponse().setValue(null);
                    hideToolbarProgress();
                    // The title combines the "oh no" text with an emoji built from a code point.
                    // The body is the error message carried by the response.
                    DialogHelper.createSingleButtonDialog(
                            getActivity(),
                            getResources().getString(R.string.emoji_text_oh_no) + " " + Utils.getEmojiByUnicode(0x1F62C),
                            mResourceJoinTimeSlotResponse.errorMessage,
                            getResources().getString(R.string.ok),
                            (dialog, which) -> dialog.dismiss()
                    ).build().show();
                    break;
                }
                // While loading, only the toolbar spinner shows. The button stays disabled from
                // the click.
                case LOADING: {
                    showToolbarProgress();
                    break;
                }
                // Success does the same cleanup as the error case and then swaps this screen for
                // the success screen.
                case SUCCESS: {
                    binding.buttonJoinWaitList.setEnabled(true);
                    mReservationsViewModel.getJoinWaitListResponse().removeObservers(this);
                    mReservationsViewModel.getJoinWaitListResponse().setValue(null);
                    hideToolbarProgress();
                    openSuccessScreen(getResources().getString(R.string.waitlist_confimation));
                    break;
                }
            }
        });

        // The call is triggered only after the observer is attached.
        mReservationsViewModel.makeJoinWaitListConfirmationAPICall();
    }

    /**
     * Measures the view at its parent's exact width with unbounded height to learn its full
     * height. It then starts the view at 1 px, visible, and grows it. For example, a measured 200
     * px gives 100 px at interpolated time 0.5. At 1.0 the height switches to WRAP_CONTENT so
     * later text changes still fit.
     */
    public void expand(View view, View viewArrow, String from) {
        mIsFrom = from;
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The arrow goes from 90 at time 0 to 0 at 0.5 to -90 at 1.
                viewArrow.setRotation(sBottomRotation + (-sBottomRotation * 2 * interpolatedTime));
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (height * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The listener flips this section's expanded flag once the animation ends.
        animation.setAnimationListener(createAnimationListener(from));

        animation.setDuration(ANIMATION_DURATION);
        view.startAnimation(animation);
    }

    /**
     * Shrinks linearly from the last measured height. For example, 200 px is 150 px at 0.25. At
     * the end the view is set to GONE instead of having its height set to 0, and expand sets the
     * height again the next time it runs.
     */
    public void collapse(View view, View viewArrow, String from) {
        mIsFrom = from;
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The arrow goes from -90 at time 0 back to +90 at 1, mirroring expand.
                viewArrow.setRotation(sBottomRotation - (sBottomRotation * 2 * (1 - interpolatedTime)));
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setAnimationListener(createAnimationListener(from));
        animation.setDuration(ANIMATION_DURATION);
        view.startAnimation(animation);
    }

    /**
     * Names go into a HashSet, so equal names appear once and the order follows the set's
     * iteration, not the list. Null names are skipped. Each name gets a trailing ", ", which
     * callers strip, and an empty list yields an empty string.
     */
    private String createLocationStringFromList(List<ReservationLocation> reservationLocations) {
        // Using Set to Avoid Duplicates
        HashSet<String> location = new HashSet<>(reservationLocations.size());
        for (BaseReservationItem locationName : reservationLocations) {
            location.add(locationName.getName());
        }

        StringBuilder convertedLocationStringList = new StringBuilder();
        for (String name : location) {
            if (name != null) {
                convertedLocationStringList.append(name);
                convertedLocationStringList.append(", ");
            }
        }
        return convertedLocationStringList.toString();
    }

    /**
     * Builds the joined text for service locations: same dedupe, null skip and trailing separator
     * as the location builder.
     */
    private String createServiceLocationStringFromList(List<ReservationServiceLocation> reservationLocations) {
        // Using Set to Avoid Duplicates
        HashSet<String> location = new HashSet<>(reservationLocations.size());
        for (BaseReservationItem locationName : reservationLocations) {
            location.add(locationName.getName());
        }

        StringBuilder convertedServiceLocationStringList = new StringBuilder();
        for (String name : location) {
            if (name != null) {
                convertedServiceLocationStringList.append(name);
                convertedServiceLocationStringList.append(", ");
            }
        }
        return convertedServiceLocationStringList.toString();
    }

    /**
     * Names come from getResourceTypesNames, already deduplicated. Unlike the location builders,
     * no null check is made before appending.
     */
    private String createCourtTypeStringFromList(List<ReservationResourceType> reservationResourceType) {
        StringBuilder convertedCourtTypeStringList = new StringBuilder();
        for (String name : getResourceTypesNames(reservationResourceType)) {
            convertedCourtTypeStringList.append(name);
            convertedCourtTypeStringList.append(", ");
        }
        return convertedCourtTypeStringList.toString();
    }

    /**
     * Names are deduplicated through a HashSet as in the other builders and appended without a
     * null check, each followed by ", ".
     */
    private String createSpecificCourtStringFromList(List<ReservationResource> reservationResource) {
        // Using Set to Avoid Duplicates
        HashSet<String> location = new HashSet<>(reservationResource.size());
        for (BaseReservationItem locationName : reservationResource) {
            location.add(locationName.getName());
        }

        StringBuilder convertedSpecificCourtStringCList = new StringBuilder();
        for (String name : location) {
            convertedSpecificCourtStringCList.append(name);
            convertedSpecificCourtStringCList.append(", ");
        }
        return convertedSpecificCourtStringCList.toString();
    }

    /**
     * The participants list is set up only when the view model has a non-empty participant list.
     * Otherwise the recycler is left without an adapter or layout manager.
     */
    private void initParticipantsRecycler() {
        if (mReservationsViewModel.getSelectedParticipants() != null && mReservationsViewModel.getSelectedParticipants().getValue() != null && mReservationsViewModel.getSelectedParticipants().getValue().size() > 0) {
            ReservationWaitListConfirmationParticipantsAdapter participantsAdapter = new ReservationWaitListConfirmationParticipantsAdapter(getContext(), mReservationsViewModel.getSelectedParticipants().getValue());
            binding.recyclerViewParticipants.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerViewParticipants.setAdapter(participantsAdapter);
        }
    }

    /**
     * Shared by every section. It flips the flag named by mIsFrom. Any value other than the three
     * listed cases, including "courtType", falls to default and flips the court type flag.
     */
    private final Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            switch (mIsFrom) {
                case "location":
                    isExpandedLocation = !isExpandedLocation;
                    break;
                case "serviceLocation":
                    isExpandedServiceLocation = !isExpandedServiceLocation;
                    break;
                case "specificCourt":
                    isExpandedSpecificCourt = !isExpandedSpecificCourt;
                    break;
                default:
                    isExpandedCourtType = !isExpandedCourtType;
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Each animation captures the section it was started for and restores mIsFrom before
     * delegating. If a second section starts animating before the first ends, the first still
     * flips its own flag rather than the second's.
     */
    private Animation.AnimationListener createAnimationListener(final String from) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsFrom = from;
                mAnimationListener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    /**
     * Packs the title, subtitle, button text and toolbar title for SuccessScreenFragment, marks
     * the origin with "IS_FROM", and replaces this fragment with it.
     */
    private void openSuccessScreen(String toolbarTitle) {
        Bundle mSuccessDialogBundle = new Bundle();
        mSuccessDialogBundle.putString("KEY_SUCCESS_SCREEN_TITLE", getString(R.string.success_login_info_title));
        mSuccessDialogBundle.putString("KEY_SUCCESS_SCREEN_SUBTITLE", getString(R.string.waitlist_confimation_message));
        mSuccessDialogBundle.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT", getString(R.string.ok));
        mSuccessDialogBundle.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE", toolbarTitle);
        mSuccessDialogBundle.putBoolean("KEY_IS_FROM_PAYMENT", false);
        mSuccessDialogBundle.putString("IS_FROM", "RESOURCE_WAITLIST_CONFIRMATION");
        replaceFragment(SuccessScreenFragment.class.getName(), mSuccessDialogBundle, false);
    }

    /**
     * Collects the distinct type names. A HashSet keeps at most one null, so types with missing
     * names collapse to a single null entry.
     */
    private HashSet<String> getResourceTypesNames(List<ReservationResourceType> types) {
        HashSet<String> courtTypeLocationName = new HashSet<>(types.size());
        for (BaseReservationItem locationName : types) {
            courtTypeLocationName.add(locationName.getName());
        }
        return courtTypeLocationName;
    }

    /**
     * The heading is the specific-resource label followed by the chosen service's resource title
     * in upper case. The displayed names come from the view model's chosen specific resources, not
     * from mSelectedSpecificCourt. substring ending at trim().length() - 1 drops the final ", ".
     */
    private void initiateSpecificCourtView() {
        if (mSelectedSpecificCourt != null && mSelectedSpecificCourt.size() == 1) {
            binding.tvSpecificCourt.setText(getResources().getString(R.string.specific_court_type) + " " + mReservationsViewModel.getChosenService().getValue().getResourceTitle().toUpperCase());
            String courts = createSpecificCourtStringFromList(mReservationsViewModel.getChosenSpecificResources().getValue());
            binding.valueSpecificCourt.setText(courts.substring(0, courts.trim().length() - 1));

            binding.valueSpecificCourtLayout.setClickable(false);
            binding.valueSpecificCourtLayout.setEnabled(false);
            binding.downArrowSpecificCourt.setVisibility(View.GONE);
            binding.expandableSpecificCourtValue.setVisibility(View.GONE);
        } else if (mSelectedSpecificCourt != null && mSelectedSpecificCourt.size() > 1) {
            binding.tvSpecificCourt.setText(getResources().getString(R.string.specific_court_type) + " " + mReservationsViewModel.getChosenService().getValue().getResourceTitle().toUpperCase());
            String courts = createSpecificCourtStringFromList(mReservationsViewModel.getChosenSpecificResources().getValue());
            binding.valueSpecificCourt.setText(getResources().getText(R.string.multiple));
            binding.downArrowSpecificCourt.setVisibility(View.VISIBLE);
            binding.expandableSpecificCourtValue.setText(courts.substring(0, courts.trim().length() - 1));
        } else if (mSelectedSpecificCourt != null) {
            binding.tvSpecificCourt.setText(getResources().getString(R.string.specific_court_type) + " " + mReservationsViewModel.getChosenService().getValue().getResourceTitle().toUpperCase());
            String courts = createSpecificCourtStringFromList(mReservationsViewModel.getReservationSpecificResources().getValue());
            binding.valueSpecificCourt.setText(getResources().getText(R.string.multiple));
            binding.downArrowSpecificCourt.setVisibility(View.VISIBLE);
            binding.expandableSpecificCourtValue.setText(courts.substring(0, courts.trim().length() - 1));
        }
    }

    /**
     * One service location: show its name and lock the row. More than one: show "multiple" with
     * the joined names.
     */
    private void initiateServiceLocationView() {
        if (mSelectedServiceLocations != null && mSelectedServiceLocations.size() == 1) {
            binding.valueServiceLocation.setText(mSelectedServiceLocations.get(0).getName());

            binding.valueServiceLocationLayout.setClickable(false);
            binding.valueServiceLocationLayout.setEnabled(false);
            binding.downArrowServiceLocation.setVisibility(View.GONE);
            binding.expandableServiceLocationValue.setVisibility(View.GONE);
        } else if (mSelectedServiceLocations != null && mSelectedServiceLocations.size() > 1) {
            String locations = createServiceLocationStringFromList(mSelectedServiceLocations);
            binding.valueServiceLocation.setText(getResources().getText(R.string.multiple));
            binding.downArrowServiceLocation.setVisibility(View.VISIBLE);
            binding.expandableServiceLocationValue.setText(locations.substring(0, locations.trim().length() - 1));
        } else if (mSelectedServiceLocations != null) {
            String locations = createServiceLocationStringFromList(mSelectedServiceLocations);
            binding.valueServiceLocation.setText(getResources().getText(R.string.multiple));
            binding.downArrowServiceLocation.setVisibility(View.VISIBLE);
            binding.expandableServiceLocationValue.setText(locations.substring(0, Math.max(0, locations.trim().length() - 1)));
        }
    }

    /**
     * The heading is the chosen service's resource title in upper case, followed by the type
     * label. It is set the same way in all three branches.
     */
    private void initiateResourceTypeView() {
        if (mSelectedCourtTypes != null) {
            // A single type shows its name and locks the row. More than one type, or none, shows
            // "multiple" with the joined names.
            if (mSelectedCourtTypes.size() == 1) {
                binding.tvCourtType.setText(mReservationsViewModel.getChosenService().getValue().getResourceTitle().toUpperCase() + " " + getResources().getString(R.string.text_type));
                binding.valueCourtType.setText(mSelectedCourtTypes.get(0).getName());

                binding.valueCourtTypeLayout.setClickable(false);
                binding.valueCourtTypeLayout.setEnabled(false);
                binding.downArrowCourtType.setVisibility(View.GONE);
                binding.expandableCourtTypeValue.setVisibility(View.GONE);
            } else if (mSelectedCourtTypes.size() > 1) {
                binding.tvCourtType.setText(mReservationsViewModel.getChosenService().getValue().getResourceTitle().toUpperCase() + " " + getResources().getString(R.string.text_type));
                String locations = createCourtTypeStringFromList(mSelectedCourtTypes);
                binding.valueCourtType.setText(getResources().getText(R.string.multiple));
                binding.downArrowCourtType.setVisibility(View.VISIBLE);
                binding.expandableCourtTypeValue.setText(locations.substring(0, locations.trim().length() - 1));
            } else {
                binding.tvCourtType.setText(mReservationsViewModel.getChosenService().getValue().getResourceTitle().toUpperCase() + " " + getResources().getString(R.string.text_type));
                String locations = createCourtTypeStringFromList(mSelectedCourtTypes);
                binding.valueCourtType.setText(getResources().getText(R.string.multiple));
                binding.downArrowCourtType.setVisibility(View.VISIBLE);
                binding.expandableCourtTypeValue.setText(locations.substring(0, Math.max(0, locations.trim().length() - 1)));
            }
        }
    }

    /**
     * Applies only when the chosen date is today. Both the current time and the chosen start are
     * parsed with "h:mm a", so only time of day is compared. If the start has passed, the current
     * time plus one hour is shown instead. For example, a start of "9:00 AM" checked at 10:15 AM
     * displays "11:15 AM - " followed by the end.
     */
    private void setTimeToDisplay() {
        if (DATE_FORMAT.format(mCalendar.getTime()).compareTo(DATE_FORMAT.format(mReservationsViewModel.getChosenDate().getValue())) == 0) {
            long milliSeconds = System.currentTimeMillis();
            Date current = new Date(milliSeconds);            // convert your timestamp to Date
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(current);

            String currentTime = timeFormat.format(calendar.getTime());
            String selectedTime = mReservationsViewModel.getChosenStartTime().getValue();

            try {
                if (timeFormat.parse(currentTime).compareTo(timeFormat.parse(selectedTime)) > 0) {
                    // This moves mCalendar itself, so afterward it holds the displayed start
                    // rather than the time at construction.
                    mCalendar.setTime(current);
                    mCalendar.add(Calendar.HOUR_OF_DAY, 1);
                    binding.valueTime.setText(timeFormat.format(mCalendar.getTime()) + " - " + mReservationsViewModel.getChosenEndTime().getValue());
                } else {
                    binding.valueTime.setText(mReservationsViewModel.getChosenStartTime().getValue() + " - " + mReservationsViewModel.getChosenEndTime().getValue());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // On any other day the chosen start and end are shown exactly as stored.
            binding.valueTime.setText(mReservationsViewModel.getChosenStartTime().getValue() + " - " + mReservationsViewModel.getChosenEndTime().getValue());
        }
    }

}
