/*
 * Lists the programs found by a search, with a header built from the fragment arguments and the
 * chosen locations, and drives the chain of requests that opens a program's details. On resume a
 * search runs if no search response is pending, and its result is copied into the search-result
 * LiveData that the list renders. Tapping a program loads its info, then the member fee for the
 * current profile when auth data exists, then its participants. Each step observes its own
 * LiveData in the shared ProgramsViewModel before starting the next. The isRequestProcessing flag
 * blocks new taps and the search menu while that chain is under way.
 */
package com.selrovio.mobileapp.ui.fragments.programs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.programs.ProgramsListAdapter;
import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.ProgramSearched;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.response.CheckoutResponse;
import com.selrovio.mobileapp.data.response.EventParticipantResponse;
import com.selrovio.mobileapp.data.response.ProgramSearchResponse;
import com.selrovio.mobileapp.databinding.FragmentProgramsSearchBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.selrovio.mobileapp.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ProgramsListFragment extends
        BaseToolbarFragment< FragmentProgramsSearchBinding > {

    private List <ProgramSearched>  mPrograms;
    private ProgramsListAdapter     mAdapter;
    private ProgramsViewModel       mProgramsViewModel;
    /**
     * Set while a program-details chain is loading and cleared when it ends. While true, program
     * taps and the search menu item do nothing.
     */
    private boolean                 isRequestProcessing;
    private String                  mCategory;
    private String                  mCriteria;

    public interface ClickListener {
        void onProgramClicked(ProgramSearched programSearched);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.programs_screen_title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSearch) {
            // While a program request is in flight the search item is consumed but ignored, so the
            // screen is not swapped out mid-chain.
            if (!isRequestProcessing) {
                Bundle bundle = new Bundle();
                // Tells the search screen that it was opened from this results list.
                bundle.putBoolean("KEY_IS_FROM_PROGRAMS_SEARCH_LIST_SCREEN",
                        true);
                replaceFragment(ProgramsSearchFragment.class.getName(), bundle, false);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPrepare(Bundle bundle) {
        super.onPrepare(bundle);
            if (getArguments() != null) {
                // Joins the present criteria with commas and adds the age suffix. For example,
                // program name Swim and age 5 without an instructor give Swim, 5 Yrs Old, and no
                // criteria keys give an empty string, which setupView hides.
                StringBuilder builder = new StringBuilder();
                if (getArguments().containsKey("KEY_PROGRAM_NAME")) {
                    builder.append(getArguments().getString("KEY_PROGRAM_NAME"));
                    if ((getArguments().containsKey("KEY_INSTRUCTOR_NAME") ||
                            getArguments().containsKey("KEY_AGE")))
                        builder.append(", ");
                }
                if (getArguments().containsKey("KEY_INSTRUCTOR_NAME")) {
                    builder.append(getArguments().getString("KEY_INSTRUCTOR_NAME"));
                    if (getArguments().containsKey("KEY_AGE"))
                        builder.append(", ");
                }
                if (getArguments().containsKey("KEY_AGE")) {
                    builder.append(getArguments().getString("KEY_AGE"));
                    builder.append(" Yrs Old");
                }
                mCriteria = builder.toString();
                mCategory = getArguments().getString("KEY_CATEGORY_NAME");
            }
        // Activity-scoped, so the search results, chosen locations and chosen program are shared
        // with the other program fragments of the same activity.
        mProgramsViewModel = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_programs_search;
    }

    private void initRecyclerView() {
        mAdapter = new ProgramsListAdapter(new ArrayList <>(), getBaseActivity(),
                programSearched -> onProgramClicked(programSearched));
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R
                .drawable.divider));
    }

    @Override
    protected void setupView() {
        super.setupView();
        initRecyclerView();
        binding.setCategory(mCategory);
        // An empty criteria string hides the criteria line instead of showing a blank one.
        if (mCriteria.isEmpty())
            binding.textViewCriteria.setVisibility(View.GONE);
        else
            binding.setCriteria(mCriteria);
        if (AppAdapter.prefs().isSingleLocation()) {
            binding.textViewLocation.setVisibility(View.GONE);
        } else {
            // One chosen location shows its title and several show a generic label. A null or
            // empty list leaves the location text as it was.
            mProgramsViewModel.getChosenLocations().observe(this, locations -> {
                if (locations != null && !locations.isEmpty()) {
                    if (locations.size() == 1) {
                        binding.setLocation(locations.get(0).getTitle());
                    } else {
                        binding.setLocation(getString(R.string.programs_screen_multiple_locations));
                    }
                }
            });
        }
        // Removing before observing keeps a re-run of setupView from registering a second observer
        // on the search results.
        mProgramsViewModel.getSearchResult().removeObservers(this);
        // Fed by updatePrograms, which copies each successful search response here. The count text
        // and the adapter are refreshed from the same list.
        mProgramsViewModel.getSearchResult().observe(this, programs -> {
            if (programs != null) {
                mPrograms = programs;
                binding.textViewSearchResults.setText(getString(R.string.total_search_results,
                        String.valueOf(mPrograms.size())));
                mAdapter.setPrograms(mPrograms);
            }
        });
    }

    /**
     * Registers the search-response observer and then asks the view model to search. SUCCESS
     * copies the programs into the search-result LiveData observed in setupView.
     */
    private void updatePrograms() {
        // Starts from a single observer so that one response is handled once.
        mProgramsViewModel.getProgramsSearchData().removeObservers(this);
        mProgramsViewModel.getProgramsSearchData()
                .observe(this, new Observer< Resource< ProgramSearchResponse > >() {
                    @Override
                    public void onChanged(Resource< ProgramSearchResponse > response) {
                        if (response != null) {
                            switch (response.status) {
                                case SUCCESS:
                                    Timber.e("SUCCESS");
                                    hideToolbarProgress();
                                    mProgramsViewModel.getProgramsSearchData().removeObservers
                                            (ProgramsListFragment.this);
                                    if (response.data != null && response.data.getData() != null) {
                                        mProgramsViewModel.getSearchResult().setValue(
                                                response.data.getData());
                                    }
                                    // Clearing the consumed response lets the null check in
                                    // onResume start a new search on the next resume instead of
                                    // reusing this one.
                                    mProgramsViewModel.getProgramsSearchData().setValue(null);
                                    break;
                                case ERROR:
                                    Timber.e("ERROR");
                                    hideToolbarProgress();
                                    Toast.makeText(getActivity(), response.errorMessage,
                                            Toast.LENGTH_SHORT).show();
                                    mProgramsViewModel.getProgramsSearchData().removeObservers
                                            (ProgramsListFragment.this);
                                    // An error is cleared the same way, so the search is retried
                                    // on the next resume.
                                    mProgramsViewModel.getProgramsSearchData().setValue(null);
                                    break;
                                // A LOADING value keeps the LiveData non-null, which stops
                                // onResume from sending a second search while this one is running.
                                case LOADING:
                                    Timber.e("LOADING");
                                    showToolbarProgress();
                                    break;
                            }
                        }
                    }
                });
        // The observer is attached before the request so that the status this request produces is
        // not missed.
        mProgramsViewModel.searchPrograms();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a null value, meaning no search response is pending or left over, triggers a
        // search.
        if (mProgramsViewModel.getProgramsSearchData().getValue() == null)
            updatePrograms();
    }

    /**
     * Last step of the chain: loads the program's participants, stores them in the shared
     * event-participants LiveData and then opens ProgramDetailsFragment.
     */
    private void goToProgramDetails(Integer programId){
        mProgramsViewModel.getProgramParticipantsData().removeObservers(this);
        mProgramsViewModel.getProgramParticipantsData()
                .observe(this, new Observer< Resource< EventParticipantResponse > >() {
                    @Override
                    public void onChanged(Resource< EventParticipantResponse > response) {
                        if (response != null) {
                            switch (response.status) {
                                case SUCCESS:
                                    hideToolbarProgress();
                                    if (response.data != null && response.data.getData() != null) {
                                        // Published before the fragment switch below, so the
                                        // participants are already in the shared view model when
                                        // ProgramDetailsFragment is created.
                                        mProgramsViewModel.getEventParticipants().setValue(
                                                response.data.getData());
                                    }
                                    mProgramsViewModel.getProgramParticipantsData()
                                            .removeObservers(ProgramsListFragment.this);
                                    // Clearing the consumed response keeps a later observer from
                                    // acting on this old SUCCESS when it attaches, since LiveData
                                    // hands the current value to new observers.
                                    mProgramsViewModel.getProgramParticipantsData().setValue(null);
                                    replaceFragment(ProgramDetailsFragment.class, true);
                                    // The flag is cleared only after the details fragment has
                                    // replaced this one.
                                    isRequestProcessing = false;
                                    break;
                                case ERROR:
                                    hideToolbarProgress();
                                    isRequestProcessing = false;
                                    Toast.makeText(getContext(), response.errorMessage,
                                            Toast.LENGTH_SHORT).show();
                                    break;
                                case LOADING:
                                    // The flag is set on LOADING, so taps stay blocked from the
                                    // first progress update until SUCCESS or ERROR clears it.
                                    isRequestProcessing = true;
                                    showToolbarProgress();
                                    break;
                            }
                        }
                    }
                });
        mProgramsViewModel.getProgramParticipants(AppAdapter.prefs().getToken(), programId);
    }

    private void onProgramClicked(ProgramSearched programSearched) {
        // Ignored while a chain is running. Otherwise the program info is requested first, and the
        // observer below picks up whatever status the chosen-program LiveData holds.
        if (!isRequestProcessing){
            mProgramsViewModel.getProgramInfo(AppAdapter.prefs().getToken(),
                    programSearched.getItemId());
            // This observer is owned by the fragment and is removed explicitly on ERROR and
            // SUCCESS. During LOADING it stays attached.
            mProgramsViewModel.getChosenSearchedProgram().observe(this,
                    new Observer< Resource< ProgramInfo > >() {
                        @Override
                        public void onChanged(Resource< ProgramInfo > resource) {
                            if (resource != null) {
                                switch (resource.status) {
                                    case ERROR:
                                        Timber.e("ERROR");
                                        hideToolbarProgress();
                                        isRequestProcessing = false;
                                        Toast.makeText(getActivity(), resource.errorMessage,
                                                Toast.LENGTH_SHORT).show();
                                        mProgramsViewModel.getChosenSearchedProgram()
                                                .removeObservers(ProgramsListFragment.this);
                                        break;
                                    case SUCCESS:
                                        Timber.e("SUCCESS");
                                        // With auth data the member fee is fetched first, and that
                                        // step continues on to the details. Without auth data the
                                        // chain goes straight to the participants.
                                        if (resource.data != null) {
                                            if (AppAdapter.prefs().getAuthData() != null) {
                                                getCheckoutFee(resource.data);
                                            } else {
                                                goToProgramDetails(resource.data.getItemId());
                                            }
                                        } else {
                                            // A SUCCESS without data ends the chain here, clearing
                                            // the progress and the flag.
                                            hideToolbarProgress();
                                            isRequestProcessing = false;
                                            Toast.makeText(getActivity(),
                                                    "No programs info found",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                        // Values arriving after this point, such as the program
                                        // info that getCheckoutFee republishes with its fee, no
                                        // longer reach this branch, so the chain is not restarted.
                                        mProgramsViewModel.getChosenSearchedProgram()
                                                .removeObservers(ProgramsListFragment.this);
                                        break;
                                    // The flag is set as soon as the info request reports
                                    // progress.
                                    case LOADING:
                                        Timber.e("LOADING");
                                        isRequestProcessing = true;
                                        showToolbarProgress();
                                        break;
                                }
                            }
                        }
                    });
        }
    }

    // Requests the member fee for the current profile before opening the program details
    private void getCheckoutFee(@NonNull ProgramInfo programInfo) {
        // Clears earlier observers so each checkout response is handled by one observer tied to
        // this programInfo.
        mProgramsViewModel.getCheckoutData().removeObservers(this);
        mProgramsViewModel.getCheckoutData()
                .observe(this, new Observer< Resource< CheckoutResponse > >() {
                    @Override
                    public void onChanged(Resource< CheckoutResponse > resource) {
                        if (resource != null) {
                            switch (resource.status) {
                                case SUCCESS:
                                    if (resource.data != null &&
                                            resource.data.getData() != null) {
                                        Checkout checkOut = resource.data.getData();
                                        if (checkOut != null) {
                                            // The fee is written into the program info, which is
                                            // then republished as the chosen program with a
                                            // SUCCESS status.
                                            programInfo.setMemberFee(checkOut.getSubTotal());
                                            mProgramsViewModel.setChosenSearchedProgram(
                                                    new Resource<>(Status.SUCCESS, programInfo,
                                                            "", null));
                                        }
                                    }
                                    // Details open whether or not a fee came back. An empty
                                    // response leaves the member fee unchanged.
                                    goToProgramDetails(programInfo.getItemId());
                                    mProgramsViewModel.getCheckoutData().removeObservers
                                            (ProgramsListFragment.this);
                                    // Reset so that a later observer does not replay this consumed
                                    // response.
                                    mProgramsViewModel.getCheckoutData().setValue(null);
                                    break;
                                case ERROR:
                                    hideToolbarProgress();
                                    // A failed fee request does not block the details: the chain
                                    // continues to the participants without updating the member
                                    // fee.
                                    goToProgramDetails(programInfo.getItemId());
                                    mProgramsViewModel.getCheckoutData().removeObservers
                                            (ProgramsListFragment.this);
                                    mProgramsViewModel.getCheckoutData().setValue(null);
                                    break;
                                case LOADING:
                                    showToolbarProgress();
                                    break;
                            }
                        }
                    }
                });
        // Only the current profile's id is sent, so the fee returned is for that single profile.
        List < Integer > profileIds = new ArrayList <>();
        profileIds.add(AppAdapter.prefs().getProfileId());
        mProgramsViewModel.getProgramCheckout(AppAdapter.prefs().getToken(),
                profileIds, programInfo.getItemId());
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_programs_list);
    }
}
