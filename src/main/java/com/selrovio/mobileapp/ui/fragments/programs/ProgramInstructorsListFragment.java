/*
 * Shows the instructors of the program held in the activity-scoped ProgramsViewModel and opens an
 * instructor's details when one is tapped. The program observer fills the adapter and keeps the
 * program, whose item id is sent with each instructor-info request. The instructor-info observer
 * is replaced on every tap and navigates to InstructorInfoFragment once that request succeeds.
 */
package com.selrovio.mobileapp.ui.fragments.programs;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.EventInstructorsAdapter;
import com.selrovio.mobileapp.data.EventInstructor;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.databinding.FragmentProgramInstructorsListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment;
import com.selrovio.mobileapp.viewmodel.InstructorsViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProgramInstructorsListFragment
        extends BaseToolbarFragment<FragmentProgramInstructorsListBinding>
        implements EventInstructorsAdapter.InstructorClickListener {

    private ProgramsViewModel mProgramsViewModel;
    private InstructorsViewModel mInstructorsViewModel;
    private EventInstructorsAdapter mAdapter;
    private ProgramInfo mProgramInfo;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.instructors_list);
    }

    @Override
    protected void setupView() {
        super.setupView();
        initRecyclerView();
        // Relies on onPrepare having already fetched the view models. A resource whose data is
        // null is treated as still loading and only shows the toolbar progress.
        mProgramsViewModel.getChosenSearchedProgram().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            if (resource.data == null) {
                showToolbarProgress();
            } else {
                hideToolbarProgress();
                mProgramInfo = resource.data;
                List<EventInstructor> instructors = resource.data.getInstructors();
                // A null or empty instructor list leaves the adapter showing whatever it already
                // holds.
                if (instructors != null && instructors.size() > 0) {
                    mAdapter.setInstructors(instructors);
                }
            }
        });
    }

    @Override
    protected void onPrepare(Bundle bundle) {
        super.onPrepare(bundle);
        // Both view models are scoped to the host activity, so this screen sees the program and
        // instructor data that other fragments of the same activity put there.
        mProgramsViewModel = ViewModelProviders.of(getBaseActivity()).get
                (ProgramsViewModel.class);
        mInstructorsViewModel = ViewModelProviders.of(getBaseActivity()).get(InstructorsViewModel
                .class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_program_instructors_list;
    }

    private void initRecyclerView() {
        mAdapter = new EventInstructorsAdapter(new ArrayList<>(), this, getContext());
        binding.recyclerViewProgramInstructorsList.setAdapter(mAdapter);
        binding.recyclerViewProgramInstructorsList.setLayoutManager(
                new LinearLayoutManager(getActivity()));
    }

    @Override
    public void goToInstructorInfo(int instructorId) {
        // Captures the value present before this tap. A newly attached LiveData observer receives
        // the current value at once, so the reference check below skips that earlier result and
        // only a fresh response can navigate.
        Object staleInstructorInfo = mInstructorsViewModel.getInstructorInfoLiveData().getValue();
        if (mProgramInfo != null) {
            mInstructorsViewModel.getInstructorInfo(AppAdapter.prefs().getToken(), instructorId,
                    mProgramInfo.getItemId());
        }
        // Dropping earlier observers keeps repeated taps from stacking callbacks that would each
        // react to the same response.
        mInstructorsViewModel.getInstructorInfoLiveData().removeObservers(this);
        mInstructorsViewModel.getInstructorInfoLiveData().observe(this, instructorInfoResource -> {
            if (instructorInfoResource != null && instructorInfoResource != staleInstructorInfo) {
                switch (instructorInfoResource.status) {
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        replaceFragment(InstructorInfoFragment.class, true);
                        // Detaching after navigation stops later values on this LiveData from
                        // opening the info screen a second time.
                        mInstructorsViewModel.getInstructorInfoLiveData().removeObservers(this);
                        hideToolbarProgress();
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        Toast.makeText(getActivity(), instructorInfoResource.errorMessage, Toast
                                .LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_programs_instructor_list);
    }
}
