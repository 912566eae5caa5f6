/*
 * Shows the selected user's activities for a date picked on a timeline, and opens program, class
 * or reservation details or cancels a reservation from a tapped row. onPrepare takes view models
 * scoped to the host activity, passes the selected user id on, starts observing activities and
 * requests payment options. setupView binds the timeline and list, then watches favorite classes
 * and payment options to flag an expired card. Taps start chains of requests: each step observes a
 * LiveData, reacts to its status and usually removes its observer and resets the value to null
 * before the next step. For classes the chain runs info, then participants, then checkout fee,
 * then ClassInfoFragment; the isRequestProcessing flag guards it and onResume clears it.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.user.UserActivityAdapter;
import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.UserActivity;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.reservation.CancelReservationInfo;
import com.selrovio.mobileapp.data.response.ReservationData;
import com.selrovio.mobileapp.databinding.FragmentActivityAccountBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.dialogs.ClubCapacityCounterModalDialogFragment;
import com.selrovio.mobileapp.ui.fragments.BaseFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassInfoFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationDetailsFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.EventCalendarViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;
import com.selrovio.mobileapp.viewmodel.UserActivityViewModel;
import com.selrovio.mobileapp.viewmodel.UserViewModel;
import com.selrovio.mobileapp.views.timeline.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Also acts as the timeline's listener: picking a date reloads activities and a user scroll logs
 * an analytics event.
 */
public class UserActivityFragment extends BaseFragment<FragmentActivityAccountBinding> implements OnDateSelectedListener {

    /**
     * Parses the yyyy-MM-dd date string of a group class into a Date for loadClassInfo; English
     * locale keeps digit and pattern parsing independent of the device language.
     */
    private final SimpleDateFormat GROUP_EX_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Guards getClassInfo so a second tap cannot start another class chain while one is running.
     * It is set when the chain starts, cleared on error or on a success without data, and cleared
     * again in onResume.
     */
    private boolean isRequestProcessing;
    private UserActivityAdapter mAdapter;
    private CheckoutViewModel mCheckoutViewModel;
    private ReservationsViewModel mReservationsViewModel;
    private UserActivityViewModel mUserActivityViewModel;
    private EventCalendarViewModel mEventCalendarViewModel;
    private ProgramsViewModel mProgramsViewModel;
    private ClassesViewModel mClassesViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_account;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Scoped to the host activity, so these view models and their LiveData outlive this
        // fragment and are shared with any other fragment that asks the same activity for them.
        mReservationsViewModel = ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class);
        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        mUserActivityViewModel = ViewModelProviders.of(getActivity()).get(UserActivityViewModel.class);
        mProgramsViewModel = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class);
        mClassesViewModel = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);

        // Each non-null selected user hands its numeric id, turned into a string, to the activity
        // view model. A null user is ignored, so the previous id stays in effect.
        ViewModelProviders.of(getActivity())
                .get(UserViewModel.class)
                .getSelectedUser().observe(this, userInfo -> {
                    if (userInfo != null) {
                        mUserActivityViewModel.setUserId(userInfo.getUserId() + "");
                    }
        });
        getUserActivities();
        // Payment options are fetched here so that the observer in setupView can work out the
        // expired-card flag.
        getPaymentMethods();
    }

    @Override
    protected void setupView() {
        super.setupView();

        binding.datePickerTimeLine.setListener(this);
        Calendar mCalendar = Calendar.getInstance();

        // The adapter is built only on the first view setup. Later setups reattach the existing
        // adapter with its current rows and do not move the timeline back to today.
        if (mAdapter == null) {
            binding.datePickerTimeLine.selectDate(mCalendar.getTime());
            mAdapter = new UserActivityAdapter(
                    new ArrayList<>(),
                    getActivity(),
                    getCancelClickListener(),
                    this::onViewClick);
        }

        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Called after the adapter exists, because the favorites observer drops updates while
        // mAdapter is null.
        getFavoriteClasses();

        // The flag is true as soon as one card reports expired; the loop stops at the first one.
        // For cards [valid, expired, valid] it stops at the second card. Null options leave the
        // flag false.
        mCheckoutViewModel.getPaymentOptions().observe(this, options -> {
            boolean hasExpired = false;

            if (options != null) {
                for (CreditCard creditCard : options.getCreditCards()) {
                    if (creditCard.isExpired()) {
                        hasExpired = true;
                        break;
                    }
                }
            }

            binding.setHasExpiredCard(hasExpired);
        });

        // The capacity modal needs both preferences set. Clearing the availability preference
        // right after showing it means later view setups skip the modal.
        if (AppAdapter.prefs().isClubCapacityModalAvailable()) {
            if (AppAdapter.prefs().isCapacityCounter()) {
                ClubCapacityCounterModalDialogFragment modal = new ClubCapacityCounterModalDialogFragment();
                modal.show(getFragmentManager(), null);
                AppAdapter.prefs().setClubCapacityModal(false);
            }
        }
    }

    /**
     * The tapped row's event id is used as the reservation id for the cancel lookup.
     */
    private UserActivityAdapter.OnCancelClickListener getCancelClickListener() {
        return activity -> getCancelReservationDetails(activity.getEventId());
    }

    /**
     * The observer stays attached for the fragment's lifetime. onResume and the cancel flow reload
     * the list through requestActivities, and the results arrive here.
     */
    private void getUserActivities() {
        mUserActivityViewModel
                .getUserActivities()
                .observe(this, resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case LOADING:
                                binding.setIsProgressVisible(true);
                                break;
                            case ERROR:
                                // On error the list is emptied and the empty state is shown, so
                                // rows from an earlier date do not stay on screen.
                                binding.setIsProgressVisible(false);
                                mAdapter.setActivities(new ArrayList<>());
                                binding.setIsDataEmpty(true);
                                break;
                            case SUCCESS:
                                binding.setIsProgressVisible(false);
                                // A SUCCESS whose payload or inner list is null changes nothing,
                                // so the previous rows and empty flag remain.
                                if (resource.data != null && resource.data.getData() != null) {
                                    List<UserActivity> activities = resource.data.getData();
                                    boolean isDataEmpty = activities.isEmpty();
                                    if (mAdapter != null) {
                                        mAdapter.setActivities(activities);
                                        binding.setIsDataEmpty(isDataEmpty);
                                    }
                                }
                                break;
                        }
                    } else {
                        // A null resource only hides the parent toolbar progress; the list and
                        // flags are left as they are.
                        hideParentToolbarProgress();
                    }
                });
    }

    /**
     * Old observers are removed first so repeated calls do not stack callbacks on the shared
     * LiveData. LOADING is ignored.
     */
    private void getPaymentMethods() {
        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
        mCheckoutViewModel.getPaymentOptionsData()
                .observe(this, resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case SUCCESS:
                                if (resource.data != null && resource.data.getData() != null) {
                                    PaymentOptions paymentOptions = resource.data.getData();
                                    // Copies the result into the separate options LiveData that
                                    // setupView observes to compute the expired-card flag.
                                    mCheckoutViewModel.getPaymentOptions().setValue(paymentOptions);
                                }
                                mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
                                // Resetting to null after removing the observer keeps a later
                                // observer from receiving this already handled result.
                                mCheckoutViewModel.getPaymentOptionsData().setValue(null);
                                break;
                            case ERROR:
                                mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
                                mCheckoutViewModel.getPaymentOptionsData().setValue(null);
                                break;
                        }

                    }
                });
        // The request is sent only after the observer is attached, so every status it publishes is
        // seen.
        mCheckoutViewModel.getPaymentOptions(AppAdapter.prefs().getToken());
    }

    /**
     * Looks up cancellation terms before asking the user to confirm. On error or success the
     * observer is removed and the value reset, and only a success with data opens the dialog.
     */
    private void getCancelReservationDetails(int reservationId) {
        mReservationsViewModel.getCancelReservationReservationDetails().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        binding.setIsProgressVisible(true);
                        break;
                    case ERROR:
                        binding.setIsProgressVisible(false);
                        mReservationsViewModel.getCancelReservationReservationDetails().removeObservers(this);
                        mReservationsViewModel.getCancelReservationReservationDetails().setValue(null);
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    case SUCCESS:
                        binding.setIsProgressVisible(false);
                        mReservationsViewModel.getCancelReservationReservationDetails().removeObservers(this);
                        mReservationsViewModel.getCancelReservationReservationDetails().setValue(null);
                        if (resource.data != null && resource.data.getData() != null) {
                            showCancelReservationDialog(resource.data.getData(), reservationId);
                        }
                        break;
                }
            }
        });

        mReservationsViewModel.getCancelReservationDetails(AppAdapter.prefs().getToken(), reservationId);
    }

    /**
     * Picks the dialog text. Outside the cancellation period the standard body is used. Inside it,
     * a no-changes fee type uses its own text, and a late fee type formats the fee value into its
     * text. Any other case leaves the message empty.
     */
    private void showCancelReservationDialog(CancelReservationInfo cancelReservationInfo, int reservationId) {

        // Hides the keyboard so it does not stay over the dialog.
        KeyboardUtil.hideKeyboard(getActivity());
        String message = "";

        if (!cancelReservationInfo.isCancellationPeriod()) {
            message = getString(R.string.cancel_reservation_body);
        } else {
            if (cancelReservationInfo.isNoChangesFeeType()) {
                message = getString(R.string.cancel_reservation_body_no_changes);
            } else if (cancelReservationInfo.isFeeCancelationFeeType()) {
                message = getString(R.string.cancel_reservation_body_late_cancellation, cancelReservationInfo.getFeeValue());
            }
        }

        // Only the positive button has a callback, which starts the cancellation; the negative
        // button just closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.cancel_reservation_title)
                .content(message)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog, which) ->
                        processReservationCancelling(reservationId)
                ).show();
    }

    /**
     * Both outcomes remove the observer, reset the value and reload the activities, so the list
     * shows the server's state whether or not the cancel succeeded. An error also shows its
     * message in a toast.
     */
    private void processReservationCancelling(int reservationId) {
        mReservationsViewModel.getCancelReservation().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        binding.setIsProgressVisible(true);
                        break;
                    case ERROR:
                        binding.setIsProgressVisible(false);
                        mReservationsViewModel.getCancelReservation().removeObservers(this);
                        mReservationsViewModel.getCancelReservation().setValue(null);
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        mUserActivityViewModel.requestActivities();
                        break;
                    case SUCCESS:
                        binding.setIsProgressVisible(false);
                        mReservationsViewModel.getCancelReservation().removeObservers(this);
                        mReservationsViewModel.getCancelReservation().setValue(null);
                        mUserActivityViewModel.requestActivities();
                        break;
                }
            }
        });
        mReservationsViewModel.cancelReservation(AppAdapter.prefs().getToken(), reservationId);
    }

    /**
     * Removes observers from one getFavoriteClassesIds result, then observes another result for
     * the same selected profile. Non-null id lists go to the adapter so rows can mark favorite
     * classes.
     */
    private void getFavoriteClasses() {
        AppAdapter.database()
                .favoriteClassDao()
                .getFavoriteClassesIds(AppAdapter.prefs().getSelectedProfileId())
                .removeObservers(this);
        AppAdapter.database()
                .favoriteClassDao()
                .getFavoriteClassesIds(AppAdapter.prefs().getSelectedProfileId())
                .observe(this, classes -> {
                    if (classes != null && mAdapter != null) {
                        mAdapter.setFavoriteClassesIds(classes);
                    }
                });
    }

    @Override
    public void onDateSelected(Date date) {
        // Loading for the new date is left to the view model; activity results reach the observer
        // set up in getUserActivities.
        Timber.d("onDateSelected" + date);
        mUserActivityViewModel.setDate(date);
    }

    @Override
    public void onViewScrolledByUser() {
        // Only logs the analytics event; the date change itself comes through onDateSelected.
        AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_user_change_activity_date);
    }

    /**
     * Routes a tapped row by its event type string. The match is exact and case-sensitive, so
     * "Program" falls to the default toast. Exceptions thrown while starting the program and
     * reservation flows are logged rather than passed on.
     */
    private void onViewClick(UserActivity activity) {
        switch (activity.getEventType()) {
            case "program":
                try {
                    Timber.d("Program Event Clicked");
                    getProgramInfo(activity);
                } catch (Exception e) {
                    Timber.e(String.format("onViewClick() : Program - %s", e.getLocalizedMessage()));
                }
                break;
            case "group":
                // Not wrapped in try/catch; getClassInfo catches the only checked exception it can
                // meet, a ParseException.
                getClassInfo(activity.getEventId(), activity.getDate());
                break;
            case "reservation":
                try {
                    Timber.d("Reservation Event Clicked");
                    getReservationInfo(activity.getLine1(), activity.getEventId(), activity.getDate());
                } catch (Exception e) {
                    Timber.e(String.format("onViewClick() : Reservation - %s", e.getLocalizedMessage()));
                }
                break;
            default:
                Toast.makeText(getActivity(), "Event Type is unknown.", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The request is sent before the observer is attached; LiveData keeps its latest value, so the
     * result still arrives. The observer is bound to the host activity's lifecycle and is removed
     * on ERROR and SUCCESS. On success with an item id, the progress dialog stays open for the
     * checkout and participant steps.
     */
    private void getProgramInfo(UserActivity activity) {
        String token = AppAdapter.prefs().getToken();
        mProgramsViewModel.getProgramInfo(token, activity.getEventId());
        mProgramsViewModel.getChosenSearchedProgram()
                .observe(getBaseActivity(), programInfoResp -> {
                    if (programInfoResp != null) {
                        switch (programInfoResp.status) {
                            case LOADING:
                                // The progress dialog opened here is closed in a later step or in
                                // an error branch.
                                showProgressDialog(getResources().getString(R.string.progress_loading_text));
                                Timber.e("LOADING");
                                break;
                            case ERROR:
                                hideProgressDialog();
                                Utils.showAlertMessage(getActivity(), programInfoResp.errorMessage);
                                mProgramsViewModel.getChosenSearchedProgram().removeObservers(getBaseActivity());
                                break;
                            case SUCCESS:
                                if (programInfoResp.data == null) {
                                    hideProgressDialog();
                                    Toast.makeText(getActivity(), "No programs info found", Toast.LENGTH_SHORT).show();
                                } else {
                                    // A program without an item id cannot be checked out, so the
                                    // flow stops with a toast.
                                    if (programInfoResp.data.getItemId() != null) {
                                        processProgramCheckout(token, programInfoResp.data, activity.getUserId());
                                    } else {
                                        hideProgressDialog();
                                        Toast.makeText(getActivity(), "This program has not item id or this may be removed from the system.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                mProgramsViewModel.getChosenSearchedProgram().removeObservers(getBaseActivity());
                                break;
                        }
                    }
                });
    }

    /**
     * Fetches the member fee for the program, then loads its participants. userId must be a
     * decimal integer string for Integer.valueOf; it becomes the only entry in the user id list.
     */
    void processProgramCheckout(String token, @NonNull ProgramInfo programInfo, String userId) {
        List<Integer> userIds = new ArrayList<>();
        userIds.add(Integer.valueOf(userId));
        mProgramsViewModel.getProgramCheckout(token, userIds, programInfo.getItemId());
        mProgramsViewModel.getCheckoutData().removeObservers(this);
        // Previous observers are removed before attaching so that only this call's program and
        // user receive the result.
        mProgramsViewModel.getCheckoutData()
                .observe(this, checkoutResponseResource -> {
                    if (checkoutResponseResource != null) {
                        switch (checkoutResponseResource.status) {
                            case SUCCESS:
                                if (checkoutResponseResource.data != null && checkoutResponseResource.data.getData() != null) {
                                    Checkout checkout = checkoutResponseResource.data.getData();
                                    if (checkout != null) {
                                        // The checkout subtotal becomes the member fee.
                                        // Programinfo is then published again as a new SUCCESS
                                        // resource so its observers see the fee.
                                        programInfo.setMemberFee(checkout.getSubTotal());
                                        mProgramsViewModel.setChosenSearchedProgram(new Resource<>(Status.SUCCESS, programInfo, "", null));
                                    }
                                    // Participants load only when checkout data is present; a
                                    // success without data closes the dialog and ends the flow.
                                    loadProgramParticipants(token, programInfo.getItemId());
                                } else {
                                    hideProgressDialog();
                                }
                                mProgramsViewModel.getCheckoutData().removeObservers(this);
                                mProgramsViewModel.getCheckoutData().setValue(null);
                                break;
                            case ERROR:
                                hideProgressDialog();
                                mProgramsViewModel.getCheckoutData().removeObservers(this);
                                mProgramsViewModel.getCheckoutData().setValue(null);
                                // A checkout error still loads participants and opens details,
                                // just without the fee.
                                loadProgramParticipants(token, programInfo.getItemId());
                                break;
                        }
                    }
                });
    }

    /**
     * On SUCCESS, participants go into the view model when present, the observer is removed and
     * ProgramDetailsFragment is opened. On ERROR an alert is shown and the observer stays
     * attached.
     */
    void loadProgramParticipants(String token, Integer itemId) {
        mProgramsViewModel.getProgramParticipants(token, itemId);
        mProgramsViewModel.getProgramParticipantsData().removeObservers(this);
        mProgramsViewModel.getProgramParticipantsData()
                .observe(this, eventParticipantResponseResource -> {
                    if (eventParticipantResponseResource != null) {
                        switch (eventParticipantResponseResource.status) {
                            case ERROR:
                                Timber.d("ERROR");
                                hideProgressDialog();
                                Utils.showAlertMessage(getActivity(), eventParticipantResponseResource.errorMessage);
                                break;
                            case LOADING:
                                Timber.d("LOADING");
                                break;
                            case SUCCESS:
                                hideProgressDialog();
                                Timber.d("SUCCESS");
                                if (eventParticipantResponseResource.data != null && eventParticipantResponseResource.data.getData() != null) {
                                    mProgramsViewModel.getEventParticipants().setValue(eventParticipantResponseResource.data.getData());
                                }
                                mProgramsViewModel.getProgramParticipantsData().removeObservers(this);
                                replaceFragment(ProgramDetailsFragment.class, true);
                                break;
                        }
                    }
                });
    }

    /**
     * A tap is ignored while isRequestProcessing is set. If the date string fails to parse, the
     * stack trace is printed and no load starts, but the observer is still attached and the flag
     * stays set until onResume clears it.
     */
    private void getClassInfo(int classId, String classDate) {
        if (!isRequestProcessing) {
            isRequestProcessing = true;
            try {
                mClassesViewModel.loadClassInfo(classId, GROUP_EX_DATE.parse(classDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mClassesViewModel.getClassInfoData()
                    .observe(this, resource -> {
                        if (resource == null) return;
                        switch (resource.status) {
                            case LOADING:
                                showProgressDialog(getString(R.string.progress_loading_text));
                                showParentToolbarProgress();
                                break;
                            case ERROR:
                                hideProgressDialog();
                                hideParentToolbarProgress();
                                isRequestProcessing = false;
                                // Clearing the shared class-info data keeps this error from being
                                // delivered again to the next class chain.
                                mClassesViewModel.setClassInfoData(null);
                                Toast.makeText(getActivity(), TextUtil.isEmpty(resource.errorMessage) ? "Unknown error" : resource.errorMessage,
                                        Toast.LENGTH_SHORT).show();
                                break;
                            case SUCCESS:
                                if (resource.data == null) {
                                    hideParentToolbarProgress();
                                    Toast.makeText(getActivity(), "Unknown error", Toast.LENGTH_SHORT).show();
                                    mClassesViewModel.setClassInfoData(null);
                                    isRequestProcessing = false;
                                    hideProgressDialog();
                                } else {
                                    // Removing the observer before the next step keeps later
                                    // values of this LiveData from restarting the chain. The class
                                    // info is stored for the details screen.
                                    mClassesViewModel.getClassInfoData().removeObservers(this);
                                    mClassesViewModel.getClassInfo().setValue(resource.data);
                                    getClassParticipants(classId, classDate);
                                }
                                break;
                        }
                    });
        }
    }

    /**
     * Any status other than LOADING, error as well as success, ends this step. Participants are
     * stored only when present. Signed-in users, those with auth data, go on to the checkout fee;
     * others open the details straight away.
     */
    private void getClassParticipants(int classId, String classDate) {
        mClassesViewModel.getClassParticipants(AppAdapter.prefs().getToken(), classId, classDate);
        mClassesViewModel.getClassParticipantsData().removeObservers(this);
        mClassesViewModel.getClassParticipantsData()
                .observe(this, listResponseData -> {
                    if (listResponseData != null && listResponseData.status != Status.LOADING) {
                        if (listResponseData.data != null && listResponseData.data.getData() != null) {
                            mClassesViewModel.getEventParticipants().setValue(listResponseData.data.getData());
                        }

                        mClassesViewModel.getClassParticipantsData().removeObservers(this);
                        if (AppAdapter.prefs().getAuthData() != null) {
                            getCheckoutFee(classId, classDate);
                        } else {
                            hideParentToolbarProgress();
                            goToClassDetails(classId, classDate);
                        }
                    }
                });
    }

    /**
     * The observer is attached before the request, and earlier observers are removed so only one
     * copy handles the result. The observer is not removed afterwards; each outcome resets the
     * value to null so a later observer does not repeat an old navigation.
     */
    private void getCheckoutFee(int classId, String classDate) {
        mClassesViewModel.getCheckoutData().removeObservers(this);
        mClassesViewModel.getCheckoutData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        showParentToolbarProgress();
                        break;
                    case ERROR:
                        hideProgressDialog();
                        // On a checkout error the details still open, without the member fee.
                        mClassesViewModel.getCheckoutData().setValue(null);
                        goToClassDetails(classId, classDate);
                        break;
                    case SUCCESS:
                        hideParentToolbarProgress();
                        if (resource.data != null && resource.data.getData() != null) {
                            // The guard stays set while the details screen opens, so nothing new
                            // starts; onResume clears it when this fragment is shown again.
                            isRequestProcessing = true;
                            Checkout checkout = resource.data.getData();
                            ClassInfo classInfo = mClassesViewModel.getClassInfo().getValue();

                            if (checkout != null && classInfo != null) {
                                // The subtotal is written into the stored class info, which is
                                // published again so the details screen reads the fee.
                                classInfo.setMemberFee(checkout.getSubTotal());
                                mClassesViewModel.getClassInfo().setValue(classInfo);
                            }
                            goToClassDetails(classId, classDate);
                        } else {
                            // A success without data stops here without navigating and frees the
                            // guard for another tap.
                            isRequestProcessing = false;
                            hideProgressDialog();
                        }
                        mClassesViewModel.getCheckoutData().setValue(null);
                        break;
                }
            }
        });
        List<Integer> userIds = new ArrayList<>();
        // The signed-in profile id must parse as an integer; it becomes the only entry in the user
        // id list sent with the class and date.
        userIds.add(Integer.valueOf(AppAdapter.prefs().getProfileId()));
        mClassesViewModel.getClassCheckout(AppAdapter.prefs().getToken(), userIds, classId, classDate);
    }

    /**
     * Passes the class id and its yyyy-MM-dd date string under these keys. The progress dialog is
     * hidden before the fragment is replaced, so it does not linger.
     */
    private void goToClassDetails(int classId, String classDate) {
        Bundle args = new Bundle();
        args.putInt("KEY_CLASS_ID", classId);
        args.putString("KEY_CLASS_DATE", classDate);
        hideProgressDialog();
        replaceFragment(ClassInfoFragment.class.getName(), args, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the class-chain guard and reloads the list, so returning from a details screen or
        // after a cancel shows fresh rows. The null check covers the case where onPrepare has not
        // yet set the view model.
        isRequestProcessing = false;
        if (mUserActivityViewModel != null) {
            mUserActivityViewModel.requestActivities();
        }
    }

    /**
     * On ERROR the message is shown and the observer and value are cleared. On SUCCESS the
     * observer is removed first; with data, the resource is published, its id is set to the row's
     * event id, and the details screen opens. In every SUCCESS case the value ends as null.
     */
    private void getReservationInfo(String locationName, int reservationId, String resDate) {
        mReservationsViewModel.getReservationInfoOnHome().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        showProgressDialog(getResources().getString(R.string.progress_loading_text));
                        break;

                    case ERROR:
                        hideProgressDialog();
                        Utils.showAlertMessage(getBaseActivity(), resource.errorMessage);
                        mReservationsViewModel.getReservationInfoOnHome().removeObservers(this);
                        mReservationsViewModel.getReservationInfoOnHome().setValue(null);
                        break;

                    case SUCCESS:
                        hideProgressDialog();
                        mReservationsViewModel.getReservationInfoOnHome().removeObservers(this);
                        if (resource.data != null) {
                            mReservationsViewModel.getReservationInfoOnHome().setValue(resource);
                            // The id set here is the one that goToReservationDetails passes on as
                            // RESERVATION_ID.
                            resource.data.setId(reservationId);
                            goToReservationDetails(locationName, resource.data);
                        }
                        mReservationsViewModel.getReservationInfoOnHome().setValue(null);
                        break;
                }
            }
        });
        // Sends the row's date and reservation id with the token and the selected profile id; the
        // observer is already attached to receive the statuses.
        mReservationsViewModel.getReservationInfoOnHomeScreen(resDate, reservationId, AppAdapter.prefs().getToken(), AppAdapter.prefs().getSelectedProfileId());
    }

    /**
     * Builds the arguments for ReservationDetailsFragment. The location name from the row becomes
     * the title. Both room labels format the upper-cased resource title into string resources; a
     * title "court" is inserted as "COURT". A null title leaves both labels empty.
     */
    public void goToReservationDetails(String locationName, ReservationData reservation) {
        Bundle args = new Bundle();
        String commonRoomLabel = "";
        String specificRoomLabel = "";
        args.putString("EXTRA_RESERVATION_LOCATION_VALUE", reservation.getLocation());
        if (reservation.getResourceTitle() != null) {
            commonRoomLabel = AppAdapter.resources().getString(R.string.reservations_court_type_label, reservation.getResourceTitle().toUpperCase());
            specificRoomLabel = AppAdapter.resources().getString(R.string.reservations_specific_room_label, reservation.getResourceTitle().toUpperCase());
        }
        args.putString("EXTRA_RESERVATION_ROOM_TYPE_LABEL", commonRoomLabel);
        args.putString("EXTRA_RESERVATION_SEPCIFIC_TYPE_LABEL", specificRoomLabel);
        args.putString("EXTRA_RESERVATION_ROOM_TYPE_VALUE", reservation.getCourtType());
        args.putString("EXTRA_RESERVATION_TITLE", locationName);
        args.putInt("RESERVATION_ID", reservation.getId());
        // Tells the details screen it was opened from this flow and not from its own list.
        args.putBoolean("isFromHomeScreen", true);
        replaceFragment(ReservationDetailsFragment.class.getName(), args, true);
    }

    /**
     * Callback for taps on an activity row; the adapter receives this::onViewClick, which matches
     * this signature.
     */
    public interface OnActivityViewClickListener {
        void onViewClick(UserActivity activity);
    }
}
