/*
 * Lists the instructors of the class held in the activity-scoped ClassesViewModel and, on a tap,
 * loads that instructor's details through InstructorsViewModel before opening
 * InstructorInfoFragment. setupView creates the adapter, then observes class info, which records
 * the class id and fills the list. A tap reuses the stored class id in the request and reacts only
 * to results that differ from the value already held before the tap.
 */
package com.selrovio.mobileapp.ui.fragments.classes;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.EventInstructorsAdapter;
import com.selrovio.mobileapp.data.EventInstructor;
import com.selrovio.mobileapp.databinding.FragmentClassesInstructorsListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.InstructorsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ClassesInstructorsListFragment
        extends BaseToolbarFragment<FragmentClassesInstructorsListBinding>
        implements EventInstructorsAdapter.InstructorClickListener {

    private EventInstructorsAdapter mAdapter;
    private ClassesViewModel mClassesViewModel;
    private InstructorsViewModel mInstructorsViewModel;
    private int mClassId;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.instructors_list);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        mClassesViewModel = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);
        mInstructorsViewModel = ViewModelProviders.of(getBaseActivity()).get(InstructorsViewModel.class);
    }

    @Override
    protected void setupView() {
        super.setupView();

        // The class-info observer calls mAdapter, so the adapter must exist before observing.
        initRecyclerView();
        mClassesViewModel.getClassInfo().observe(this, classInfo -> {
            if (classInfo != null) {
                mClassId = classInfo.getClassId();

                List<EventInstructor> instructorsList = classInfo.getInstructors();
                // A null or empty instructor list leaves the adapter with whatever it already
                // shows.
                if (instructorsList != null && instructorsList.size() > 0)
                    mAdapter.setInstructors(instructorsList);
            }
        });
    }

    private void initRecyclerView(){
        // Starts with an empty list and this fragment as the click listener that receives
        // goToInstructorInfo calls.
        mAdapter = new EventInstructorsAdapter(new ArrayList<>(), this, getContext());
        binding.recyclerViewClassesInstructorsList.setAdapter(mAdapter);
        binding.recyclerViewClassesInstructorsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Sends the request with the latest class id, which stays 0 until class info arrives. Each tap
     * replaces the previous observer, which is removed on success or error.
     */
    @Override
    public void goToInstructorInfo(int instructorId) {
        // Captures the value held before this request, so the new observer ignores that replayed
        // result by reference. Otherwise an old SUCCESS would reopen InstructorInfoFragment at
        // once.
        final Object staleResource = mInstructorsViewModel.getInstructorInfoLiveData().getValue();
        mInstructorsViewModel.getInstructorInfoLiveData().removeObservers(this);
        // Issued before observing; the observer added next still receives the latest value, which
        // the stale check filters.
        mInstructorsViewModel.getInstructorInfo(AppAdapter.prefs().getToken(), instructorId, mClassId);
        mInstructorsViewModel.getInstructorInfoLiveData().observe(this, resource -> {
            if(resource != null && resource != staleResource) {
                switch (resource.status) {
                    case SUCCESS:
                        // Navigates first, then detaches the observer so later values for this
                        // LiveData do not open the screen again.
                        replaceFragment(InstructorInfoFragment.class, true);
                        mInstructorsViewModel.getInstructorInfoLiveData().removeObservers(this);
                        hideToolbarProgress();
                        break;
                    case ERROR:
                        mInstructorsViewModel.getInstructorInfoLiveData().removeObservers(this);
                        hideToolbarProgress();
                        Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    case LOADING:
                        showToolbarProgress();
                        break;
                }
            }
        });
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_class_instructor_list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_instructors_list;
    }

}
