/*
 * Shows the participants of a class or a program event and starts checkout for the ones the user
 * has chosen. Fragment arguments set the screen mode and pick which activity-scoped view model,
 * ProgramsViewModel or ClassesViewModel, supplies spot counts, the participant list and the chosen
 * participants. setupView builds the adapter with the remaining spot count and fills it from that
 * view model. The Next menu item sends the chosen user ids to the view model's checkout call and,
 * on success, opens the matching confirm screen. The selection lives in the view model, so
 * onDestroy clears it unless Next was tapped.
 */
package com.selrovio.mobileapp.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.EventParticipantsAdapter;
import com.selrovio.mobileapp.data.EventParticipant;
import com.selrovio.mobileapp.data.EventParticipants;
import com.selrovio.mobileapp.data.EventParticipantsScreenType;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentEventParticipantsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesConfirmSignUpFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramConfirmSignUpFragment;
import com.selrovio.mobileapp.utils.Constants;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.selrovio.mobileapp.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventParticipantsFragment extends BaseToolbarFragment<FragmentEventParticipantsBinding> {

	private EventParticipantsAdapter mAdapter;
	private EventParticipantsScreenType mScreenType;
	/**
	 * Selects which view model every read and write in this fragment goes to; stays false when the
	 * fragment has no arguments.
	 */
	private boolean isFromProgram;
	/**
	 * Tells onDestroy whether the chosen participants must be kept for the next screen or cleared.
	 */
	private boolean isNextClicked;
	/**
	 * Spot limit given to the adapter; for classes it may already have been replaced by the
	 * waitlist count in onPrepare.
	 */
	private Integer mAvailableSpots;
	private Integer mWaitlistSpots;
	private Integer mEventId;
	private String mClassDate;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_event_participants;
	}

	@Override
	protected String getToolbarTitle() {
		return getTitleDependsOnType(mScreenType);
	}

	/**
	 * Returns an empty title for a null type, which is the case when the fragment was created
	 * without arguments.
	 */
	private String getTitleDependsOnType(EventParticipantsScreenType type) {
		if (type != null) {
			switch (type) {

				case ADD:
					return getString(R.string.add_participants_title);
				case VIEW:
					return getString(R.string.view_participants_title);
				case MODIFY:
					return getString(R.string.modify_participants_title);
				case SELECT:
					return getString(R.string.select_participants_title);
			}
		}
		return "";
	}

	@Override
	protected void onPrepare(Bundle bundle) {
		super.onPrepare(bundle);

		if (getArguments() != null) {
			mScreenType = (EventParticipantsScreenType) getArguments().getSerializable("KEY_EVENT_PARTICIPANTS_SCREEN_TYPE");
			isFromProgram = getArguments().getBoolean("KEY_IS_FROM_PROGRAM");
			// Bundle.getInt returns 0 when the key is missing, so a missing id reaches the
			// checkout request as 0.
			mEventId = getArguments().getInt("KEY_EVENT_ID");
			mClassDate = getArguments().getString("KEY_CLASS_DATE");
		}

		if (isFromProgram) {
			mAvailableSpots = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).getAvailableSpots().getValue();
			// Programs have no waitlist, so the adapter always gets zero waitlist spots on that
			// path.
			mWaitlistSpots = 0;
		} else {
			mAvailableSpots = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).getAvailableSpots().getValue();
			mWaitlistSpots = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).getWaitlistSpots().getValue();
			// An unset count means unlimited, as ClassInfoFragment.goToParticipantsScreen and
			// onDestroy set it; the adapter takes an int.
			if (mAvailableSpots == null) {
				mAvailableSpots = Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE;
			}
			// When the class is full, waitlist spots are offered instead
			if (mWaitlistSpots != null && mAvailableSpots == 0
				&& AppAdapter.prefs().isWaitListEnabled()) {
				mAvailableSpots = mWaitlistSpots;
			}
		}
		// Reset on every prepare so that a Next tap from an earlier pass does not keep onDestroy
		// from clearing the selection.
		isNextClicked = false;
	}

	@Override
	protected void setupView() {
		super.setupView();

		// The adapter starts with an empty list; processParticipantsData fills it right after,
		// using the view model's current participants.
		mAdapter = new EventParticipantsAdapter(new ArrayList<>(),
			getBaseActivity(),
			this,
			isFromProgram,
			mScreenType,
			countRemainingSpots(),
			mWaitlistSpots);
		binding.recyclerViewEventParticipants.setAdapter(mAdapter);
		binding.recyclerViewEventParticipants.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.recyclerViewEventParticipants.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider));

		if (isFromProgram) {
			processParticipantsData(ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).getEventParticipants().getValue());
		} else {
			processParticipantsData(ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).getEventParticipants().getValue());
		}
	}

	/**
	 * Subtracts the participants already chosen in the view model from the spot limit, for example
	 * 5 available spots with 2 chosen gives 3; with no chosen list, or an empty one, the limit is
	 * returned as it is.
	 */
	private Integer countRemainingSpots() {
		List<EventParticipant> chosenParticipants;

		if (isFromProgram) {
			chosenParticipants = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).getChosenParticipants().getValue();
		} else {
			chosenParticipants = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).getChosenParticipants().getValue();
		}

		Integer result = mAvailableSpots;

		if (chosenParticipants != null && !chosenParticipants.isEmpty()) {
			result = mAvailableSpots - chosenParticipants.size();
		}
		return result;
	}

	/**
	 * Writing the type back into the arguments lets onPrepare restore the new mode when the
	 * fragment is recreated, since it reads the mode only from there.
	 */
	public void updateScreenType(EventParticipantsScreenType screenType) {
		mScreenType = screenType;
		if (getArguments() != null) {
			getArguments().putSerializable("KEY_EVENT_PARTICIPANTS_SCREEN_TYPE", mScreenType);
		}
		getActivity().setTitle(getTitleDependsOnType(screenType));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Every mode except VIEW, including a null mode, gets the Next item.
		if (mScreenType != EventParticipantsScreenType.VIEW) {
			inflater.inflate(R.menu.next_menu, menu);
			ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case R.id.menuNext:
				List<EventParticipant> eventParticipants = getEventParticipants();
				// Checkout needs at least one chosen participant; otherwise only a toast is shown
				// and the screen stays.
				if (eventParticipants != null && !eventParticipants.isEmpty()) {
					// Set before the request so that leaving for the confirm screen does not make
					// onDestroy wipe the selection.
					isNextClicked = true;
					getCheckoutData(eventParticipants);
				} else {
					Toast.makeText(getActivity(), R.string.select_participants_error_message, Toast.LENGTH_SHORT).show();
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void getCheckoutData(List<EventParticipant> eventParticipants) {
		// Only user ids are sent to checkout, gathered from the chosen participants in list order.
		List<Integer> mUserIds = new ArrayList<>();
		for (EventParticipant participant : eventParticipants) {
			mUserIds.add(participant.getUserId());
		}
		mUserIds = Utils.removeDuplicates(mUserIds);
		if (isFromProgram) {
			ProgramsViewModel viewModel = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class);
			// Dropping earlier observers first keeps repeated Next taps from stacking several
			// handlers on the same LiveData.
			viewModel.getCheckoutData().removeObservers(this);
			viewModel.getCheckoutData().observe(this, resource -> {
				if (resource != null) {
					switch (resource.status) {
						case SUCCESS: {
							hideToolbarProgress();
							if (resource.data != null && resource.data.getData() != null) {
								viewModel.getCheckoutValue().setValue(resource.data.getData());
							}

							// Removing the observer and resetting the value to null keeps a later
							// observer from being handed this old result again, because LiveData
							// passes its latest value to each new observer; the null check above
							// handles that reset.
							viewModel.getCheckoutData().removeObservers(this);
							viewModel.getCheckoutData().setValue(null);
							replaceFragment(ProgramConfirmSignUpFragment.class, true);
							break;
						}
						case ERROR: {
							hideToolbarProgress();
							Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
							viewModel.getCheckoutData().removeObservers(this);
							viewModel.getCheckoutData().setValue(null);
							break;
						}
						case LOADING: {
							showToolbarProgress();
							break;
						}
					}
				}
			});
			// The result comes back through the observer above as LOADING and then SUCCESS or
			// ERROR.
			viewModel.getProgramCheckout(AppAdapter.prefs().getToken(), mUserIds, mEventId);
		} else {
			ClassesViewModel viewModel = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);
			viewModel.getCheckoutData().removeObservers(this);
			viewModel.getCheckoutData().observe(this, resource -> {
				if (resource != null) {
					switch (resource.status) {
						case SUCCESS: {
							hideToolbarProgress();
							if (resource.data != null && resource.data.getData() != null) {
								viewModel.getCheckoutValue().setValue(resource.data.getData());
							}

							viewModel.getCheckoutData().removeObservers(this);
							viewModel.getCheckoutData().setValue(null);
							replaceFragment(ClassesConfirmSignUpFragment.class, true);
							break;
						}
						case ERROR: {
							hideToolbarProgress();
							viewModel.getCheckoutData().removeObservers(this);
							viewModel.getCheckoutData().setValue(null);
							// Error codes 9 and 10 signal a registration limit and get a dedicated alert
							if (Utils.getStringFromColon(resource.errorMessage).equals("10") ||
								Utils.getStringFromColon(resource.errorMessage).equals("9")) {
								// The last argument is the size of the class's full participant
								// list, not the number chosen.
								Utils.showClassRegisterDoubleLimitAlertMessage(getActivity(), Utils.getStringFromColon(resource.errorMessage), viewModel.getEventParticipants().getValue().getParticipants().size());
							} else {
								Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
							}
							break;
						}
						case LOADING: {
							showToolbarProgress();
							break;
						}
					}
				}
			});
			// The class date is passed along because class checkout is made for one specific date,
			// unlike program checkout.
			viewModel.getClassCheckout(AppAdapter.prefs().getToken(), mUserIds, mEventId, mClassDate);
		}
	}

	private void processParticipantsData(EventParticipants participants) {
		if (participants != null && participants.getParticipants() != null) {

			List<EventParticipant> sortedList = new ArrayList<>();
			for (EventParticipant member : participants.getParticipants()) {

				// Registered members are listed only in VIEW, MODIFY and ADD modes; in any other
				// mode, such as SELECT, only unregistered members appear.
				if (!member.isRegistered() || mScreenType.equals(EventParticipantsScreenType.VIEW)
					|| mScreenType.equals(EventParticipantsScreenType.MODIFY)
					|| mScreenType.equals(EventParticipantsScreenType.ADD)) {
					sortedList.add(member);
				}

				// Primary and secondary flags are copied from the local user table for every
				// member, listed or not, with a synchronous lookup on the calling thread.
				ProfileInfo user = AppAdapter.database().userDao().findUserByIdSync(member.getUserId());
				if (user != null) {
					member.setPrimary(user.isPrimary());
					member.setSecondary(user.isSecondary());
				}

			}

			// Collections.sort is stable, so sorting by secondary first and then by primary gives
			// primary members first, then secondary ones, then the rest, each group in server
			// order; for example [plain, secondary, primary] becomes [primary, secondary, plain].
			Collections.sort(sortedList, (m1, m2) ->
				Boolean.compare(m2.isSecondary(), m1.isSecondary()));
			Collections.sort(sortedList, (m1, m2) ->
				Boolean.compare(m2.isPrimary(), m1.isPrimary()));

			mAdapter.setParticipants(sortedList, participants.isCanUnregister());
		}
	}

	/**
	 * Returns the chosen participants, not the full event list, from whichever view model is
	 * active; this can be null.
	 */
	private List<EventParticipant> getEventParticipants() {
		List<EventParticipant> result;
		if (isFromProgram) {
			result = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).getChosenParticipants().getValue();
		} else {
			result = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).getChosenParticipants().getValue();
		}
		return result;
	}

	public void showTopSnackBar(int messageResId) {
		ViewsUtil.showTopSnackbar(binding.coordinatorLayoutRootContainer, messageResId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Leaving without Next throws away the selection and sets the available spots to the
		// unlimited value, so the next visit starts fresh.
		if (!isNextClicked) {
			if (isFromProgram) {
				ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).getChosenParticipants().setValue(null);
				ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class).getAvailableSpots().setValue(Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE);
			} else {
				ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).getChosenParticipants().setValue(null);
				ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).getAvailableSpots().setValue(Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE);
			}
		}
	}

	@Override
	public String getAnalyticsScreenName() {
		// Reports a separate analytics screen name for program and class flows.
		return isFromProgram ?
			       getString(R.string.analytics_screen_program_participants) :
			       getString(R.string.analytics_screen_class_participants);
	}
}
