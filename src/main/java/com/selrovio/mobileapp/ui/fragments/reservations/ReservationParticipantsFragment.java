/*
 * Fragment where the user picks the participants of a reservation. It reads the current selection,
 * the maximum participant count, the chosen locations and the chosen service from the
 * activity-scoped ReservationsViewModel and uses them to build a ParticipantsAdapter. Search text
 * and focus callbacks from ParticipantSearchWatcher start or cancel searches in
 * ParticipantsViewModel, and the results reach the adapter through one shared observer. Pressing
 * the OK menu item writes the adapter's selection back to ReservationsViewModel and pops the back
 * stack. Keyboard height reports resize a padding view under the list.
 */
package com.selrovio.mobileapp.ui.fragments.reservations;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.reservations.ParticipantsAdapter;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.ReservationService;
import com.selrovio.mobileapp.data.reservation.adptermodel.ParticipantListItem;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant;
import com.selrovio.mobileapp.data.reservation.response.SearchParticipantResponse;
import com.selrovio.mobileapp.databinding.FragmentReservationParticipantsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ParticipantsViewModel;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;
import com.selrovio.mobileapp.views.textinput.ParticipantSearchWatcher;

import java.util.List;

public class ReservationParticipantsFragment extends BaseToolbarFragment<FragmentReservationParticipantsBinding>
    implements ParticipantsAdapter.OnParticipantClickListener, KeyboardHeightObserver,
    ParticipantSearchWatcher.TextChangeListener {

  private ReservationsViewModel mReservationsViewModel;
  private ParticipantsViewModel mParticipantsViewModel;
  private ParticipantsAdapter mParticipantsAdapter;
  /**
   * Starts at -1 and is passed to the adapter unchanged while it stays -1. Any other emitted value
   * is reduced by one before it reaches the adapter.
   */
  private int mMaxAvailableParticipants = -1;
  private KeyboardHeightProvider keyboardHeightProvider;
  /**
   * Set when the search field gains focus before any recent participants are loaded. The
   * recent-participants observer reads it and shows the list once data arrives.
   */
  private boolean isFocusAppeared;
  /**
   * Built in initDataListeners. The same instance is passed to every searchParticipant and
   * cancelSearchParticipant call in this fragment.
   */
  private Observer<Resource<SearchParticipantResponse>> mSearchedParticipantObserver;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_reservation_participants;
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.reservations_participants_title);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.okay_menu, menu);
    ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menuOkay) {
      // The selection goes into the shared ReservationsViewModel before the pop, so the screen
      // underneath can read the selected participants from it.
      mReservationsViewModel.getSelectedParticipants()
          .setValue(mParticipantsAdapter.getSelectedParticipants());
      getFragmentManager().popBackStack();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onPrepare(Bundle savedInstanceState) {
    super.onPrepare(savedInstanceState);
    mReservationsViewModel =
        ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class);
    mParticipantsViewModel =
        ViewModelProviders.of(getBaseActivity()).get(ParticipantsViewModel.class);

    keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
    // start() is posted to the root container's queue, so it runs later and not inside onPrepare.
    getActivity()
        .findViewById(R.id.relativeLayoutRootContainer)
        .post(() -> keyboardHeightProvider.start());
  }

  @Override
  protected void setupView() {
    super.setupView();
    mReservationsViewModel
        .getMaxAvailableParticipants()
        .observe(
            this,
            integer -> {
              // Each emission builds a new adapter. Search state held by the previous adapter is
              // dropped, and the selection is restored from ReservationsViewModel.
              mMaxAvailableParticipants = integer;
              initParticipantsAdapter();
            });
    initDataListeners();
  }

  private void initParticipantsAdapter() {
    mParticipantsAdapter =
        new ParticipantsAdapter(
            getContext(),
            mMaxAvailableParticipants == -1 ? mMaxAvailableParticipants : mMaxAvailableParticipants - 1,
            canAddGuestParticipant(),
            this);
    binding.participantRecyclerView.setLayoutManager(
        new LinearLayoutManager(getBaseActivity()));
    binding.participantRecyclerView.setAdapter(mParticipantsAdapter);
    List<ReservationParticipant> reservationParticipants =
        mReservationsViewModel.getSelectedParticipants().getValue();
    // A missing or empty selection shows the adapter's placeholder items instead of participant
    // rows.
    if (reservationParticipants == null || reservationParticipants.size() == 0) {
      mParticipantsAdapter.setNoSelectedPersonItems();
    } else {
      mParticipantsAdapter.setSelectedParticipant(reservationParticipants);
    }
    mParticipantsAdapter.setSearchTextWatcher(new ParticipantSearchWatcher(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // The observer is attached only between onResume and onPause, so keyboard height changes are
    // applied only while the fragment is resumed.
    keyboardHeightProvider.setKeyboardHeightObserver(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    keyboardHeightProvider.setKeyboardHeightObserver(null);
    // Clearing the searched results and cancelling the running search on pause keeps a late result
    // from filling the list after the user leaves.
    mParticipantsViewModel.getSearchedParticipantsLiveData().setValue(null);
    mParticipantsViewModel.cancelSearchParticipant(mSearchedParticipantObserver);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    keyboardHeightProvider.close();
    // Passes false for both flags, while the show and hide helpers below always pass true as the
    // second argument.
    mParticipantsAdapter.toggleSearchAddGuest(false, false);
  }

  @Override
  public void onClick(ParticipantListItem participant, int layoutPosition, int type) {
    // The type codes 0, 1 and 2 come from the adapter's click callback. Other values are ignored.
    switch (type) {
      // Open the search field for adding another participant
      case 0:
        mParticipantsAdapter.showSearchView();
        mParticipantsAdapter.hideAddMoreView();
        mParticipantsAdapter.showRecentParticipants();
        // Scrolls to the adapter's last position once the search view has been shown.
        binding.participantRecyclerView.smoothScrollToPosition(
            mParticipantsAdapter.getItemCount() - 1);
        break;
      // Remove an already selected participant
      case 1:
        mParticipantsAdapter.removeSelectedParticipant((ReservationParticipant) participant);
        mParticipantsAdapter.recalculateTitles();
        break;
      // Pick a participant from the offered list
      case 2:
        // The pending search is cancelled before the pick is added, so later search results do not
        // repopulate the list after the choice.
        mParticipantsViewModel.cancelSearchParticipant(mSearchedParticipantObserver);
        hideToolbarProgress();
        hideKeyboard(getView());
        mParticipantsAdapter.addSelectedParticipant((ReservationParticipant) participant);
        mParticipantsAdapter.removeSearchedParticipant();
        mParticipantsAdapter.removeRecentParticipants();
        break;
    }
  }

  @Override
  public void onSearchTextAppeared(String searchText) {
    // Free text and phone numbers go through the same searchParticipant call, each with the stored
    // token and the shared observer.
    mParticipantsViewModel.searchParticipant(
        AppAdapter.prefs().getToken(), searchText, this, mSearchedParticipantObserver);
    removeRecentParticipants();
    showSearchAddGuest();
  }

  @Override
  public void onPhoneNumberAppeared(String phoneNumber) {
    mParticipantsViewModel.searchParticipant(
        AppAdapter.prefs().getToken(), phoneNumber, this, mSearchedParticipantObserver);
    removeRecentParticipants();
    showSearchAddGuest();
  }

  @Override
  public void onTextWiped() {
    // RecyclerView throws an IllegalStateException if its adapter contents change while it is
    // computing a layout. During layout the wipe is skipped completely, including the search
    // cancel.
    if (!binding.participantRecyclerView.isComputingLayout()) {
      mParticipantsViewModel.cancelSearchParticipant(mSearchedParticipantObserver);
      mParticipantsAdapter.removeSearchedParticipant();
      showRecentParticipants();
      hideSearchAddGuest();
    }
  }

  @Override
  public void showRecentParticipants() {
    mParticipantsAdapter.showRecentParticipants();
  }

  @Override
  public void removeRecentParticipants() {
    mParticipantsAdapter.removeRecentParticipants();
  }

  @Override
  public void onFocusAppeared() {
    // Recent participants already loaded are shown at once. Otherwise the focus is only recorded,
    // and the recent-participants observer shows the list when it loads.
    if (!mParticipantsAdapter.getRecentParticipants().isEmpty()) {
      showRecentParticipants();
    } else {
      isFocusAppeared = true;
    }
  }

  @Override
  public void onKeyboardHeightChanged(int height, int orientation) {
    ViewGroup.LayoutParams layoutParams = binding.keyBoardPadding.getLayoutParams();
    // The padding view takes the reported keyboard height, so the list content can sit above the
    // keyboard.
    layoutParams.height = height;
    binding.keyBoardPadding.setLayoutParams(layoutParams);
  }

  private void showSearchAddGuest() {
    mParticipantsAdapter.toggleSearchAddGuest(true, true);
  }

  private void hideSearchAddGuest() {
    mParticipantsAdapter.toggleSearchAddGuest(false, true);
  }

  private boolean canAddGuestParticipant() {
    // A null chosen-locations value means guests cannot be added. Otherwise one location with the
    // guest flag set is enough to return true.
    if (mReservationsViewModel.getChosenLocations().getValue() == null) {
      return false;
    }
    for (ReservationLocation location :
        mReservationsViewModel.getChosenLocations().getValue()) {
      if (location.isCanAddGuestPlaceholder()) return true;
    }
    return false;
  }

  private void initDataListeners() {
    mParticipantsViewModel
        .getRecentParticipantsLiveData()
        .observe(
            this,
            listResource -> {
              if (listResource != null) {
                // LOADING shows the toolbar progress, and SUCCESS and ERROR hide it. A SUCCESS
                // with null data still hides the progress but leaves the adapter unchanged.
                switch (listResource.status) {
                  case SUCCESS:
                    if (listResource.data != null) {
                      mParticipantsAdapter.setRecentParticipants(listResource.data);
                      // This picks up a focus event that arrived before the data, as recorded by
                      // onFocusAppeared.
                      if (isFocusAppeared) mParticipantsAdapter.showRecentParticipants();
                    }
                    hideToolbarProgress();
                    break;
                  case LOADING:
                    showToolbarProgress();
                    break;
                  case ERROR:
                    hideToolbarProgress();
                    break;
                }
              }
            });
    // Recent participants are requested only when a service has been chosen, and only after the
    // observer above is registered, so it can receive the LOADING state.
    ReservationService service = mReservationsViewModel.getChosenService().getValue();
    if (service != null) {
      mParticipantsViewModel.getRecentParticipants(
          AppAdapter.prefs().getToken(), AppAdapter.prefs().getProfileId(), service.getId());
    }
    mSearchedParticipantObserver =
        listResource -> {
          if (listResource != null) {
            switch (listResource.status) {
              case LOADING:
                // Each new LOADING state clears the previous search results before new ones can be
                // added on SUCCESS.
                mParticipantsAdapter.removeSearchedParticipant();
                showToolbarProgress();
                break;
              case SUCCESS:
                if (listResource.data != null) {
                  // The adapter takes the inner list from the response wrapper (data.getData()).
                  mParticipantsAdapter.addSearchedParticipants(listResource.data.getData());
                }
                hideToolbarProgress();
                break;
              case ERROR:
                hideToolbarProgress();
                break;
            }
          }
        };
  }

  private void hideKeyboard(View view) {
    InputMethodManager inputManager =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // getSystemService can return null, so the hide call is skipped in that case.
    if (inputManager != null) {
      inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}
