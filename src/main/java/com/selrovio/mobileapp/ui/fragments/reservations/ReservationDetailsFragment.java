/*
 * Shows one reservation: the host fee, the participants, the location and room labels, and a
 * bottom bar that either books the reservation or shows it as reserved. The data comes by one of
 * two paths: usually the clicked details held in the activity-scoped ReservationsViewModel, read
 * in onPrepare. When the "isFromHomeScreen" argument is set, setupView builds the details from the
 * next reservation in the local database and turns on the add-to-calendar icon. A tap on the
 * bottom bar first observes the view model's reservation result and then requests the clicked
 * search reservation, and isProcessing blocks repeat taps. The host fee list grows and shrinks
 * with a height animation that also turns an arrow icon, and the shared listener flips isExpand
 * when each animation ends.
 */
package com.selrovio.mobileapp.ui.fragments.reservations;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.reservations.ReservationFeeAdapter;
import com.selrovio.mobileapp.adapters.reservations.ReservationParticipantFeeAdapter;
import com.selrovio.mobileapp.data.reservation.details.PreReservationDetails;
import com.selrovio.mobileapp.data.reservation.details.PreReservationParticipant;
import com.selrovio.mobileapp.data.response.ReservationData;
import com.selrovio.mobileapp.databinding.FragmentReservationDetailsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.tools.IAddToCalendarHelper;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.tools.EventFragmentsHelper;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.CalendarUtil;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;

import io.reactivex.annotations.NonNull;

public class ReservationDetailsFragment extends BaseToolbarFragment<FragmentReservationDetailsBinding>
        implements IAddToCalendarHelper {
    /**
     * Base arrow angle in degrees: expand turns the arrow from 90 to -90 and collapse turns it
     * from -90 back to 90.
     */
    private final float sBottomRotation = 90f;
    private PreReservationDetails mReservationDetails;
    /**
     * True while the host fee list is open. It is flipped only in
     * mAnimationListener.onAnimationEnd, so a tap during an animation still sees the old value.
     */
    private boolean isExpand;
    /**
     * Length in milliseconds of both the expand and the collapse animation.
     */
    private final int ANIMATION_DURATION = 800;
    private boolean mIsFromHomeScreen;
    /**
     * Empty until setupView fills it from the details, and getToolbarTitle returns whatever it
     * holds at the time of the call.
     */
    private String mToolbarTitle = "";
    /**
     * Guards reserveEvent. It is set there and by updateBottomBar(true), and cleared on an ERROR
     * or SUCCESS result.
     */
    private boolean isProcessing;
    private ReservationsViewModel mReservationsViewModel;
    private String mReservationTitleText;
    private String mLocation;
    /**
     * getInt also yields 0 when "RESERVATION_ID" is missing, and the value is passed to the
     * calendar helper.
     */
    private int mReservationId = 0;
    private String mRoomTypeValue;
    private String mSpecificTypeLabel;
    private String mRoomTypeLabel;

    @Override
    protected String getToolbarTitle() {
        return mToolbarTitle;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        mReservationsViewModel = ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class);
        // Read once from the view model shared with the activity, so this is whatever the previous
        // screen stored. On the home-screen path setupView replaces it.
        mReservationDetails = mReservationsViewModel.getClickedReservationDetails().getValue();
    }

    @Override
    protected void setupView() {
        super.setupView();

        // A missing argument reads as null, and the labels are then bound as null.
        if (getArguments() != null) {
            mLocation = getArguments().getString("EXTRA_RESERVATION_LOCATION_VALUE");
            mRoomTypeValue = getArguments().getString("EXTRA_RESERVATION_ROOM_TYPE_VALUE");
            mRoomTypeLabel = getArguments().getString("EXTRA_RESERVATION_ROOM_TYPE_LABEL");
            mSpecificTypeLabel = getArguments().getString("EXTRA_RESERVATION_SEPCIFIC_TYPE_LABEL");
            mIsFromHomeScreen = getArguments().getBoolean("isFromHomeScreen", false);
            mReservationTitleText = getArguments().getString("EXTRA_RESERVATION_TITLE");
            mReservationId = getArguments().getInt("RESERVATION_ID");
        }

        binding.setIsFromHomeScreen(mIsFromHomeScreen);

        if (mIsFromHomeScreen) {
            mReservationDetails = new PreReservationDetails();
            // Home-screen path: the details are rebuilt from the stored next reservation, read
            // synchronously on the current thread.
            ReservationData nextReservation = AppAdapter.database().reservationsDao().getReservationInfoSync();

            PreReservationParticipant participant = new PreReservationParticipant();
            participant.setName(nextReservation.getHost());
            participant.setTotalFee(nextReservation.getTotalFee());
            participant.setFees(nextReservation.getHostFee());
            mReservationDetails.setHost(participant);
            // The time is split on "-". For example "10:00-11:00" gives a start of the date plus "
            // 10:00" and an end of the date plus " 11:00". A time with no dash leaves both empty.
            if (nextReservation.getDate() != null && nextReservation.getTime().contains("-")) {
                mReservationDetails.setStartDate(nextReservation.getDate() + " " + nextReservation.getTime().split("-")[0]);
                mReservationDetails.setEndDate(nextReservation.getDate() + " " + nextReservation.getTime().split("-")[1]);
            } else {
                mReservationDetails.setStartDate("");
                mReservationDetails.setEndDate("");
            }
            mReservationDetails.setDate(nextReservation.getDate());
            mReservationDetails.setTotalFee(nextReservation.getTotalAmount());
            mReservationDetails.setLocationName(nextReservation.getServiceLocation());
            mReservationDetails.setResourceName(nextReservation.getCourtType());
            mReservationDetails.setParticipants(nextReservation.getParticipants());

            binding.setReservationLabelTitle(mReservationTitleText);

            // The calendar icon is wired only on the home-screen path. The click goes through
            // EventFragmentsHelper, which can end in showCalendarDialog.
            binding.imageViewCalendar.setOnClickListener(view -> {
                AnalyticsUtil.logSimpleEvent(getBaseActivity(), R.string.analytics_event_add_reservation_to_calendar);
                EventFragmentsHelper.processCalendarClick(this);
            });
        }

        if (mReservationDetails != null) {
            if (getActivity() != null) {
                // The title is built from the start time and the location name of the details.
                mToolbarTitle = getString(R.string.reservation_details_title, mReservationDetails.getStartTime(),
                        mReservationDetails.getLocationName());
                getActivity().setTitle(mToolbarTitle);
            }

            binding.setReservation(mReservationDetails);
        }
        binding.setLocationName(mLocation);
        binding.setRoomTypeLabel(mRoomTypeLabel);
        binding.setSpecificTypeLabel(mSpecificTypeLabel);
        binding.setRoomTypeValue(mRoomTypeValue);
        initHostRecycler();
        initParticipantsRecycler();
        // The bar shows as reserved when the view model has no clicked search reservation, since
        // there is nothing to book. The home-screen path always shows it as reserved, and only the
        // other path gets the tap handler.
        if (!mIsFromHomeScreen) {
            updateBottomBar(mReservationsViewModel.getClickedSearchReservation().getValue() == null);
            binding.relativeLayoutBottom.setOnClickListener(view -> reserveEvent());
        } else {
            updateBottomBar(true);
        }
    }

    private void initHostRecycler() {
        // The fee list and its arrow appear only for a non-empty host total other than the exact
        // string "$0.00".
        if (mReservationDetails.getHostTotalFee() != null && !mReservationDetails.getHostTotalFee().isEmpty()
                && !mReservationDetails.getHostTotalFee().equals("$0.00")) {
            binding.imageViewHostFeeExpandable.setVisibility(View.VISIBLE);
            ReservationFeeAdapter reservationFeeAdapter = new ReservationFeeAdapter(getContext(), mReservationDetails.getHost().getFees());
            binding.recyclerViewHostFee.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerViewHostFee.setAdapter(reservationFeeAdapter);

            // Each tap picks collapse or expand from isExpand, which changes only when the running
            // animation ends.
            binding.relativeLayoutHostFeeValueContainer.setOnClickListener(view -> {
                if (isExpand) {
                    collapse(binding.recyclerViewHostFee);
                } else {
                    expand(binding.recyclerViewHostFee);
                }
            });
        }
    }

    private void initParticipantsRecycler() {
        // With null participants the list is left without an adapter.
        if (mReservationDetails.getParticipants() != null) {
            ReservationParticipantFeeAdapter reservationFeeAdapter = new ReservationParticipantFeeAdapter(getContext(), mReservationDetails.getParticipants());
            binding.recyclerViewParticipants.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerViewParticipants.setAdapter(reservationFeeAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservation_details;
    }

    private void reserveEvent() {
        // Only one request runs at a time, and later taps are ignored until a result clears the
        // flag.
        if (!isProcessing) {
            isProcessing = true;

            // The observer is added before the request so that LOADING and the final result are
            // both seen. It is tied to this fragment's lifecycle.
            mReservationsViewModel.getReservationResult().observe(this, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case ERROR:
                            hideToolbarProgress();
                            isProcessing = false;
                            mReservationsViewModel.getReservationResult().removeObservers(this);
                            // Resetting the result to null stops the old error from reaching a
                            // later observer, and null values are skipped by the check above.
                            mReservationsViewModel.getReservationResult().setValue(null);

                            Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                        case SUCCESS:
                            hideToolbarProgress();
                            isProcessing = false;

                            mReservationsViewModel.getReservationResult().setValue(null);
                            // Clearing the clicked search reservation makes the bar show as
                            // reserved the next time this screen opens. updateBottomBar(true)
                            // below sets isProcessing again, so the bar cannot book twice.
                            mReservationsViewModel.getClickedSearchReservation().setValue(null);
                            mReservationsViewModel.getReservationResult().removeObservers(this);

                            ViewsUtil.showTopSnackbar(binding.coordinatorLayoutRootContainer,
                                    R.string.reservations_successful_title, R.color.minor);

                            updateBottomBar(true);
                            break;
                        case LOADING:
                            showToolbarProgress();
                            break;
                    }
                }
            });

            // Sends the search reservation stored in the view model, not the details shown on
            // screen.
            mReservationsViewModel.requestReservation(mReservationsViewModel.getClickedSearchReservation().getValue());
        }
    }

    /**
     * The parameter hides the field of the same name. true paints the reserved state and locks
     * booking through this.isProcessing, while false only changes colors and text and leaves the
     * field unchanged.
     */
    private void updateBottomBar(boolean isProcessing) {
        if (isProcessing) {
            binding.relativeLayoutBottom.setBackgroundColor(AppAdapter.resources().getColor(R.color.gray_background));
            binding.bottomLayoutText.setText(getString(R.string.reserved));
            binding.bottomLayoutText.setTextColor(AppAdapter.resources().getColor(R.color.black));
            this.isProcessing = true;
        } else {
            binding.relativeLayoutBottom.setBackgroundColor(AppAdapter.resources().getColor(R.color.eventBottomBarBack));
            binding.bottomLayoutText.setText(getString(R.string.reserve_title));
            binding.bottomLayoutText.setTextColor(AppAdapter.resources().getColor(R.color.eventBottomBarText));
        }
    }

    public void expand(final View target) {
        // The view is measured at the parent's exact width with no height limit to get its full
        // content height, and the animation then grows it from 1 pixel.
        target.measure(View.MeasureSpec.makeMeasureSpec(((View) target.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = target.getMeasuredHeight();
        target.getLayoutParams().height = 1;
        target.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                binding.imageViewHostFeeExpandable.setRotation(sBottomRotation - interpolatedTime * 180f);
                // The height grows linearly: with a target of 400, interpolatedTime 0.5 gives 200.
                // The last frame switches to WRAP_CONTENT so the list can resize later.
                target.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                target.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(mAnimationListener);
        a.setDuration(ANIMATION_DURATION);
        target.startAnimation(a);
    }

    public void collapse(final View target) {
        // Starts from the last measured height and shrinks linearly: 400 at 0.25 gives 300.
        final int initialHeight = target.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                binding.imageViewHostFeeExpandable.setRotation(sBottomRotation - (1f - interpolatedTime) * 180f);

                if (interpolatedTime == 1) {
                    // On the last frame the view is hidden rather than set to height 0, and expand
                    // resets the height before showing it again.
                    target.setVisibility(View.GONE);
                } else {
                    target.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    target.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(mAnimationListener);
        a.setDuration(ANIMATION_DURATION);
        target.startAnimation(a);
    }

    /**
     * Shared by both animations, so every finished expand or collapse flips isExpand exactly once.
     */
    private final Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            isExpand = !isExpand;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    @Override
    public void showCalendarDialog() {
        // The message uses the reservation title and the location, or an empty string when the
        // location is null. Only "yes" has an action, which adds the reservation by id and title
        // through CalendarUtil.
        DialogHelper.createTwoButtonDialog(
                getContext(),
                getString(R.string.add_to_calendar_title),
                getString(R.string.add_to_calendar_text, mReservationTitleText, mLocation == null ? "" : mLocation),
                getString(R.string.cancel),
                getString(R.string.yes),
                (dialog, which) ->
                        CalendarUtil.addReservationToCalendar(mReservationId, mReservationTitleText, getActivity()),
                null
        ).build().show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 with its first result granted reopens the dialog. A denial, an empty
        // result or any other code does nothing.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCalendarDialog();
        }
    }
}
