/*
 * Shows one program's details (schedule, time, fee, location, instructors and meeting count) and
 * drives its sign-up bottom bar. Program data flows through the activity-scoped ProgramsViewModel.
 * setupView publishes a deep-link or held ProgramInfo into the chosen-program live data, and that
 * observer stores it, renders it through updateViews and, for a logged-in user, loads
 * participants. Participant results feed the event-participants live data, whose observer
 * refreshes the bottom bar through EventFragmentsHelper, which calls back into this fragment's
 * IEventFragmentsHelper methods. mShouldClearInfo starts true and is set false before navigating
 * to a child screen, so onDestroy wipes the shared program data only when the user leaves for
 * good.
 */
package com.selrovio.mobileapp.ui.fragments.programs;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.EventInstructor;
import com.selrovio.mobileapp.data.EventParticipant;
import com.selrovio.mobileapp.data.EventParticipants;
import com.selrovio.mobileapp.data.EventParticipantsScreenType;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.response.EventParticipantResponse;
import com.selrovio.mobileapp.databinding.FragmentProgramDetailsBinding;
import com.selrovio.mobileapp.event.AuthErrorEvent;
import com.selrovio.mobileapp.event.UserReLoginEvent;
import com.selrovio.mobileapp.event.UserSSOLoginEvent;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.tools.IEventFragmentsHelper;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.EventParticipantsFragment;
import com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment;
import com.selrovio.mobileapp.ui.tools.EventFragmentsHelper;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.CalendarUtil;
import com.selrovio.mobileapp.utils.Constants;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.IntentUtil;
import com.selrovio.mobileapp.utils.PermissionsUtil;
import com.selrovio.mobileapp.utils.ShareLinkUtil;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.InstructorsViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramDetailsFragment extends BaseToolbarFragment<FragmentProgramDetailsBinding> implements LifecycleObserver, IEventFragmentsHelper {

    /**
     * Both view models come from the hosting activity's provider, so their live data outlives this
     * fragment and is the same instance any other fragment of that activity gets.
     */
    private ProgramsViewModel mProgramsViewModel;
    private InstructorsViewModel mInstructorsViewModel;
    /**
     * Latest participants snapshot, set by the event-participants observer or by
     * requestLoggedData; it must be non-null before goToConfirmSignUpScreen runs.
     */
    private EventParticipants mEventParticipants;
    /**
     * Program on screen; null until a deep link or a chosen-program SUCCESS sets it, and most
     * handlers below dereference it.
     */
    private ProgramInfo mProgramInfo;
    /**
     * Looked up from the local database in updateViews; stays null when the program has no
     * location id or no matching row, and share, call and calendar handle that case.
     */
    private Location mLocation;
    /**
     * True from onPrepare; any method that opens a child screen sets it false so onDestroy keeps
     * the shared program data for the return trip.
     */
    private boolean mShouldClearInfo;
    @Nullable
    private String mFee;
    /**
     * Set by the login events and read by the participants observer, which shows the can't-sign-up
     * reason and passes the flag to updateBottomBar, then resets it after the first delivery.
     */
    private boolean isAfterRelogin;
    /**
     * True while updateProgramInfo's request is outstanding; the chosen-program observer clears it
     * on SUCCESS or ERROR.
     */
    private boolean isInfoUpdating;

    @Override
    public boolean isInfoUpdating() {
        return isInfoUpdating;
    }

    @Override
    protected void onPrepare(@Nullable Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        mProgramsViewModel = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class);
        mInstructorsViewModel = ViewModelProviders.of(getBaseActivity()).get(InstructorsViewModel.class);
        mShouldClearInfo = true;

        // Removing first keeps repeated onPrepare calls from stacking observers;
        // removeObservers(this) drops every observer this fragment owns on that live data.
        mProgramsViewModel.getProgramParticipantsData().removeObservers(this);
        mProgramsViewModel.getProgramParticipantsData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        if (resource.data != null) {
                            // Unwraps the response so the participant list reaches the
                            // event-participants live data, whose observer redraws the bottom bar.
                            mProgramsViewModel.getEventParticipants().setValue(((EventParticipantResponse) resource.data).getData());
                        }
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        // Resetting to null stops LiveData from replaying the same error to the
                        // next observer.
                        mProgramsViewModel.getProgramParticipantsData().setValue(null);
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                }
            }

        });

    }

    @Override
    protected void setupView() {
        super.setupView();
        binding.imageViewCalendar.setColorFilter(AppAdapter.resources().getColor(R.color.eventButtonIcon));
        binding.imageViewShare.setColorFilter(AppAdapter.resources().getColor(R.color.eventButtonIcon));

        // A pending deep link wins over the program already held, so opening a link while this
        // fragment exists shows the linked program.
        if (mProgramsViewModel.getDeepLinkProgramInfo().getValue() != null) {
            processDeepLink();
        } else if (mProgramInfo != null) {
            // Republishing the held program as SUCCESS re-renders a recreated view without waiting
            // for the network.
            mProgramsViewModel.setChosenSearchedProgram(new Resource<>(Status.SUCCESS, mProgramInfo, "", null));
        }

        // Observed with the activity as owner, so the observer survives view recreation; removing
        // first avoids duplicates, and the isAdded check skips deliveries while the fragment is
        // detached.
        mProgramsViewModel.getEventParticipants().removeObservers(getBaseActivity());
        mProgramsViewModel.getEventParticipants().observe(getBaseActivity(), mEventParticipants -> {
            if (isAdded() && mEventParticipants != null) {
                this.mEventParticipants = mEventParticipants;
                // Only right after a re-login does a can't-sign-up reason pop up as a dialog;
                // other deliveries just update the bar.
                if (isAfterRelogin && mEventParticipants.getCantSignupReason() != null) {
                    EventFragmentsHelper.showErrorDialog(getActivity(), mEventParticipants.getCantSignupReason(), mLocation);
                }
                EventFragmentsHelper.updateBottomBar(this, getBaseActivity(), this.mEventParticipants, binding.relativeLayoutBottom, isAfterRelogin);
                // Cleared after one delivery so later participant updates do not show the dialog
                // again.
                isAfterRelogin = false;
            }

        });

        mProgramsViewModel.getChosenSearchedProgram().removeObservers(getBaseActivity());
        mProgramsViewModel.getChosenSearchedProgram().observe(getBaseActivity(), programInfoResource -> {
            if (programInfoResource != null) {
                switch (programInfoResource.status) {
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        // Cleared on both SUCCESS and ERROR, so onResume can re-enable the bottom
                        // bar next time.
                        isInfoUpdating = false;
                        hideToolbarProgress();
                        if (programInfoResource.data != null) {
                            mProgramInfo = programInfoResource.data;
                            if (mFee == null) {
                                mFee = programInfoResource.data.getMemberFee();
                            }
                            // After a registration, participants are reloaded and the one-shot
                            // snackbar shown; showRegistrationTopSnackbar clears the preference
                            // flag so this runs once.
                            if (AppAdapter.prefs().isNeedToShowProgramRegistrationSnackbar()) {
                                mProgramsViewModel.getProgramParticipants(AppAdapter.prefs().getToken(), mProgramInfo.getItemId());
                                showRegistrationTopSnackbar();
                            }

                            updateViews();

                            // Participant data exists only for a logged-in user, so guests see the
                            // details without a sign-up state.
                            if (AppAdapter.prefs().getAuthData() != null) {
                                requestLoggedData();
                            }
                        }
                        break;
                    case ERROR:
                        isInfoUpdating = false;
                        // The observer stays attached, so a later refresh is still delivered.
                        mProgramsViewModel.getChosenSearchedProgram().setValue(null);
                        hideToolbarProgress();
                        break;
                }
            }
        });
        binding.imageViewCalendar.setOnClickListener(view -> {
            AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_add_program_to_calendar);
            EventFragmentsHelper.processCalendarClick(this);
        });
        binding.imageViewShare.setOnClickListener(view -> {
            if (mProgramInfo != null) {
                AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_share_program);
                // When the location or its title is missing, an empty string takes its place in
                // the share text.
                IntentUtil.shareEventLink(getActivity(), getString(R.string.program_share_link_text, (mLocation != null && mLocation.getTitle() != null) ? mLocation.getTitle() : "", ShareLinkUtil.createProgramShareLink(mProgramInfo.getItemId())));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the program on every resume so fee, spots and instructors stay current; this
        // sets isInfoUpdating when a program is held.
        updateProgramInfo();
        // Re-enables the bar only when no refresh was started just now; otherwise it stays as it
        // was.
        if (!isInfoUpdating) binding.relativeLayoutBottom.setEnabled(true);
        // A pending re-login popup becomes a sticky AuthErrorEvent, and the flag is cleared so it
        // fires once.
        if (AppAdapter.prefs().getShowReLoginPopUp()) {
            EventBus.getDefault().postSticky(new AuthErrorEvent());
            AppAdapter.prefs().setShowReLoginPopUp(false);
        }
    }

    private void updateProgramInfo() {
        // Does nothing before a program is known, so the first resume after creation sends no
        // request.
        if (mProgramInfo != null) {
            isInfoUpdating = true;
            mProgramsViewModel.getProgramInfo(AppAdapter.prefs().getToken(), mProgramInfo.getItemId());
        }
    }

    private void processDeepLink() {
        // Adds this fragment as an observer of its own lifecycle.
        getLifecycle().addObserver(this);
        mProgramInfo = mProgramsViewModel.getDeepLinkProgramInfo().getValue();
        // Consuming the deep link by nulling it keeps the next setupView from processing it again.
        mProgramsViewModel.getDeepLinkProgramInfo().setValue(null);
        // Publishing as SUCCESS routes the linked program through the same observer that renders
        // normal selections.
        mProgramsViewModel.setChosenSearchedProgram(new Resource<>(Status.SUCCESS, mProgramInfo, "", null));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_program_details;
    }

    private void requestLoggedData() {
        // Reuses participants already cached in the shared view model, for example after returning
        // from a child screen, instead of issuing another request.
        if (mProgramsViewModel.getEventParticipants().getValue() != null) {
            mEventParticipants = mProgramsViewModel.getEventParticipants().getValue();
            EventFragmentsHelper.updateBottomBar(this, getBaseActivity(), mEventParticipants, binding.relativeLayoutBottom, isAfterRelogin);
        } else {
            getProgramParticipants();
        }
    }

    private void getProgramParticipants() {
        // Takes over from the onPrepare observer, because removeObservers(this) removes all
        // observers this fragment owns; this one detaches itself after SUCCESS or ERROR, so it
        // handles a single request.
        mProgramsViewModel.getProgramParticipantsData().removeObservers(this);
        mProgramsViewModel.getProgramParticipantsData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        mProgramsViewModel.getProgramParticipantsData().removeObservers(this);
                        if (resource.data != null) {
                            mProgramsViewModel.getEventParticipants().setValue(((EventParticipantResponse) resource.data).getData());
                        }
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        mProgramsViewModel.getProgramParticipantsData().removeObservers(this);
                        mProgramsViewModel.getProgramParticipantsData().setValue(null);
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        // Issued after the observer is attached; requires mProgramInfo to be set.
        mProgramsViewModel.getProgramParticipants(AppAdapter.prefs().getToken(), mProgramInfo.getItemId());
    }

    @Override
    public void processClubCall() {
        // The call dialog opens only when the location and its phone number are known.
        if (mLocation != null && mLocation.getPhone() != null) {
            showCallDialog(mLocation.getPhone());
        }
    }

    @Override
    public void showJoinWaitlistTopSnackbar() {

    }

    @Override
    public void showRegistrationTopSnackbar() {
        // Checked again because the helper can call this directly; the flag is cleared afterwards,
        // so the snackbar appears once per registration.
        if (AppAdapter.prefs().isNeedToShowProgramRegistrationSnackbar()) {
            // Clearing the cached program search data makes that data be loaded again the next
            // time it is needed.
            mProgramsViewModel.getProgramsSearchData().setValue(null);
            ViewsUtil.showTopSnackbar(binding.coordinatorLayoutRootContainer, R.string.registration_successful_title);
            AppAdapter.prefs().setNeedToShowProgramRegistrationSnackbar(false);
        }
    }

    @Override
    public void goToParticipantsScreen(EventParticipantsScreenType screenType) {
        // Keeps shared program data alive for the participants screen and the return to this one.
        mShouldClearInfo = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_EVENT_PARTICIPANTS_SCREEN_TYPE", screenType);
        bundle.putInt("KEY_EVENT_ID", mProgramInfo.getItemId());
        bundle.putBoolean("KEY_IS_FROM_PROGRAM", true);

        // A null spot count is passed on as Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE, so the
        // participants screen always reads a non-null value.
        if (mProgramInfo.getAvailableSpots() != null) {
            mProgramsViewModel.getAvailableSpots().setValue(mProgramInfo.getAvailableSpots());
        } else {
            mProgramsViewModel.getAvailableSpots().setValue(Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE);
        }

        replaceFragment(EventParticipantsFragment.class.getName(), bundle, true);
    }

    @Override
    public void goToConfirmSignUpScreen() {
        mShouldClearInfo = false;
        // Adds the single profile to the current participants and prices that list; requires
        // mEventParticipants to be set.
        getCheckoutData(EventFragmentsHelper.addSingleProfileToEventParticipants(mEventParticipants.getParticipants()));
    }

    @Override
    public void getRemoveWaitlistFeeData() {

    }

    @Override
    public void getUnregistrationFeeData() {

    }

    private void getCheckoutData(List<EventParticipant> eventParticipantList) {
        // Only user ids go to the checkout request, one per participant, in list order.
        List<Integer> profileIds = new ArrayList<>();
        for (EventParticipant participant : eventParticipantList) {
            profileIds.add(participant.getUserId());
        }
        mProgramsViewModel.getCheckoutData().removeObservers(this);
        mProgramsViewModel.getCheckoutData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        // The confirm screen opens on any SUCCESS, while the checkout value is
                        // stored only when the response carries data.
                        if (resource.data != null && resource.data.getData() != null) {
                            mProgramsViewModel.getCheckoutValue().setValue(resource.data.getData());
                        }
                        mProgramsViewModel.getCheckoutData().removeObservers(this);
                        replaceFragment(ProgramConfirmSignUpFragment.class, true);
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        // On failure the result is cleared and the observer detached, with no
                        // message shown.
                        mProgramsViewModel.getCheckoutData().setValue(null);
                        mProgramsViewModel.getCheckoutData().removeObservers(this);
                        break;
                }
            }
        });
        mProgramsViewModel.getProgramCheckout(AppAdapter.prefs().getToken(), profileIds, mProgramInfo.getItemId());
    }

    /**
     * Runs after a login event to price the program for the current profile: the subtotal replaces
     * mFee, then participants are reloaded, which redraws the bottom bar.
     */
    private void getCheckoutFee() {
        mProgramsViewModel.getCheckoutData().removeObservers(this);
        mProgramsViewModel.getCheckoutData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        if (resource.data != null && resource.data.getData() != null) {
                            final Checkout checkout = resource.data.getData();
                            if (checkout != null) {
                                mFee = checkout.getSubTotal();
                            }
                            getProgramParticipants();
                        }
                        // Re-enables the bar that onUserReLoginEvent disabled; on ERROR it stays
                        // disabled and this observer stays attached.
                        binding.relativeLayoutBottom.setEnabled(true);
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        List<Integer> profileIds = new ArrayList<>();
        // Prices a single profile, the one stored in preferences, not the whole participant list.
        profileIds.add(AppAdapter.prefs().getProfileId());
        mProgramsViewModel.getProgramCheckout(AppAdapter.prefs().getToken(), profileIds, mProgramInfo.getItemId());
    }

    private void updateViews() {
        binding.setDaysOfWeek(getDayOfWeekFormatForView());
        binding.setProgram(mProgramInfo);
        binding.setFee(mFee);

        if (mProgramInfo.getLocationId() != null) {
            // Synchronous database read on the calling thread; LiveData delivers observer
            // callbacks on the main thread, so it runs there.
            mLocation = AppAdapter.database().locationDao().findLocationByIdSync(mProgramInfo.getLocationId());
            if (mLocation != null) {
                binding.setLocationName(mLocation.getTitle());
            }
        }

        if (mProgramInfo.getProgramName() != null && getActivity() != null) {
            getActivity().setTitle(mProgramInfo.getProgramName());
        }

        // Both values "Multiple" yield "Multiple"; "9:00" and "10:00" yield "9:00 - 10:00"; both
        // null clears the time.
        if (mProgramInfo.getStartTime() != null || mProgramInfo.getEndTime() != null) {
            if ("Multiple".equals(mProgramInfo.getStartTime()) && "Multiple".equals(mProgramInfo.getEndTime())) {
                binding.setTime("Multiple");
            } else {
                binding.setTime(mProgramInfo.getStartTime() + " - " + mProgramInfo.getEndTime());
            }
        } else {
            binding.setTime(null);
        }

        String instructors = null;
        // With one instructor, the arrow and click appear only when that instructor has info; with
        // several, both always appear and open the list; with none, the arrow is hidden and the
        // text stays null.
        if (mProgramInfo.getInstructors() != null && mProgramInfo.getInstructors().size() > 0) {
            if (mProgramInfo.getInstructors().size() == 1) {
                binding.setShouldShowInstructorArrow(mProgramInfo.getInstructors().get(0).isHasInfo());
                if (mProgramInfo.getInstructors().get(0).isHasInfo()) {
                    final EventInstructor instructor = mProgramInfo.getInstructors().get(0);
                    binding.relativeLayoutInstructor.setOnClickListener(v -> openSingleInstructor(instructor.getId()));
                }
                instructors = mProgramInfo.getInstructors().get(0).getName();
            } else {
                binding.setShouldShowInstructorArrow(true);
                binding.relativeLayoutInstructor.setOnClickListener(v -> openMultiplyInstructors());
                instructors = getString(R.string.multiple);
            }
        } else {
            binding.setShouldShowInstructorArrow(false);
        }

        binding.setInstructors(instructors);
        binding.setIsAuthorized(AppAdapter.prefs().getAuthData() != null);

        initMeetingView();
    }

    private void openMultiplyInstructors() {
        mShouldClearInfo = false;
        replaceFragment(ProgramInstructorsListFragment.class, true);
    }

    private void openSingleInstructor(int instructorId) {
        // The request is sent before observing; LiveData still delivers its current value when the
        // observer attaches.
        mInstructorsViewModel.getInstructorInfoLiveData().removeObservers(this);
        mInstructorsViewModel.getInstructorInfo(AppAdapter.prefs().getToken(), instructorId, mProgramInfo.getItemId());
        mInstructorsViewModel.getInstructorInfoLiveData().observe(this, instructorResource -> {
            if (instructorResource != null) {
                switch (instructorResource.status) {
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        // Navigates only after the instructor info loads, then detaches so a later
                        // value cannot navigate again.
                        mShouldClearInfo = false;
                        replaceFragment(InstructorInfoFragment.class, true);
                        mInstructorsViewModel.getInstructorInfoLiveData().removeObservers(this);
                        hideToolbarProgress();
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        mInstructorsViewModel.getInstructorInfoLiveData().setValue(null);
                        Toast.makeText(getActivity(), instructorResource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    private void showCallDialog(String phone) {
        // Pressing Call only asks for the call-phone permission through PermissionsUtil; the dial
        // step is not done here.
        DialogHelper.createTwoButtonDialog(getContext(), phone, null, getString(R.string.cancel), getString(R.string.call),
                (dialog, which) -> PermissionsUtil.requestCallPhonePermission(getActivity(), phone), null).titleGravity(GravityEnum.CENTER)
                .build().show();
    }

    private void initMeetingView() {
        binding.textViewNumberOfMeetings.setText(String.valueOf(mProgramInfo.getNumberOfClasses()));
        // With zero meetings the chevron is hidden and no click listener is set, so the row is
        // inert.
        if (mProgramInfo.getNumberOfClasses() == 0) {
            binding.imageViewMeetingsShevron.setVisibility(View.GONE);
        } else {
            // Each tap fetches the class list and opens ProgramClassListFragment once it loads;
            // errors reset the data and show a toast.
            binding.relativeLayoutMeetings.setOnClickListener(v -> {
                mProgramsViewModel.getProgramClassList(AppAdapter.prefs().getToken(), mProgramInfo.getItemId());
                mProgramsViewModel.getProgramClassListData().removeObservers(this);
                mProgramsViewModel.getProgramClassListData().observe(this, programClassListResource -> {
                    if (programClassListResource != null) {
                        switch (programClassListResource.status) {
                            case LOADING:
                                showToolbarProgress();
                                break;
                            case SUCCESS:
                                hideToolbarProgress();
                                mShouldClearInfo = false;
                                replaceFragment(ProgramClassListFragment.class, true);
                                mProgramsViewModel.getProgramClassListData().removeObservers(this);
                                break;
                            case ERROR:
                                hideToolbarProgress();
                                mProgramsViewModel.getProgramClassListData().setValue(null);
                                Toast.makeText(getActivity(), programClassListResource.errorMessage, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
            });
        }
    }

    /**
     * Sticky delivery means a login posted while this fragment was stopped arrives on the next
     * onStart registration; removing it prevents redelivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserReLoginEvent(UserReLoginEvent event) {
        // The bar stays disabled until getCheckoutFee succeeds.
        binding.relativeLayoutBottom.setEnabled(false);
        EventBus.getDefault().removeStickyEvent(UserReLoginEvent.class);
        isAfterRelogin = true;
        // Clearing stale participant data before repricing keeps an old result from being replayed
        // to the new observer.
        mProgramsViewModel.getProgramParticipantsData().setValue(null);
        getCheckoutFee();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserSSOLogInEvent(UserSSOLoginEvent event) {
        EventBus.getDefault().removeStickyEvent(UserSSOLoginEvent.class);
        isAfterRelogin = true;
        mProgramsViewModel.getProgramParticipantsData().setValue(null);
        getCheckoutFee();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request code 2 is the calendar permission request; other codes are ignored.
        switch (requestCode) {
            // calendar permission request
            case 2:
                // grantResults can be empty when the request is interrupted, so the length check
                // comes first.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCalendarDialog();
                }
                break;
        }
    }

    @Override
    public void showCalendarDialog() {
        // With no location an empty title fills the dialog text; CalendarUtil still receives the
        // possibly null location.
        final String locationTitle = mLocation == null ? "" : mLocation.getTitle();
        final MaterialDialog calendarDialog = DialogHelper.createTwoButtonDialog(getContext(), getString(R.string.add_to_calendar_title),
                getString(R.string.add_to_calendar_text, mProgramInfo.getProgramName(), locationTitle),
                getString(R.string.cancel), getString(R.string.yes),
                (dialog, which) -> CalendarUtil.addProgramToCalendar(mProgramInfo, mLocation, getActivity()), null).build();
        calendarDialog.show();
    }

    /**
     * For days ["Mon", "Wed"] this returns "Mon, Wed"; a null or empty list returns null, which
     * clears the binding.
     */
    private String getDayOfWeekFormatForView() {
        StringBuilder result = new StringBuilder();
        if (mProgramInfo.getDayOfWeek() != null && !mProgramInfo.getDayOfWeek().isEmpty()) {
            result.append(mProgramInfo.getDayOfWeek().get(0));
            for (int i = 1; i < mProgramInfo.getDayOfWeek().size(); i++) {
                result.append(", ").append(mProgramInfo.getDayOfWeek().get(i));
            }
            return result.toString();
        } else return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers owned by the activity would outlive this fragment, so they are removed here.
        mProgramsViewModel.getProgramParticipantsData().removeObservers(getBaseActivity());
        mProgramsViewModel.getEventParticipants().removeObservers(getBaseActivity());
        mProgramsViewModel.getChosenSearchedProgram().removeObservers(getBaseActivity());
        // Shared data is wiped only when no child screen was opened, so returning from one still
        // finds the program.
        if (mShouldClearInfo) {
            mProgramsViewModel.getProgramParticipantsData().setValue(null);
            mProgramsViewModel.getChosenSearchedProgram().setValue(null);
        }
        // Drops the stored re-login popup preference whenever this fragment is destroyed.
        AppAdapter.prefs().dropShowReLoginPopupKey();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivery happens only between onStart and onStop; sticky events posted
        // meanwhile arrive on the next registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_programs_details);
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        // No fixed toolbar title; updateViews sets the activity title to the program name once it
        // loads.
        return null;
    }
}
