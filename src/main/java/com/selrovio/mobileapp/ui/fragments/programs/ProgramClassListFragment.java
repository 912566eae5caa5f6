/*
 * Shows the classes of the program held in the activity-scoped ProgramsViewModel as a vertical,
 * divider-separated list. onPrepare obtains the shared view model, and setupView depends on that,
 * since it builds the adapter and then subscribes to the class-list LiveData. Each update that
 * carries classes replaces what the adapter shows.
 */
package com.selrovio.mobileapp.ui.fragments.programs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.programs.ProgramClassListAdapter;
import com.selrovio.mobileapp.databinding.FragmentProgramClassListBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.selrovio.mobileapp.views.DividerItemDecoration;

import java.util.ArrayList;

public class ProgramClassListFragment  extends BaseToolbarFragment<FragmentProgramClassListBinding> {

    private ProgramsViewModel mProgramsViewModel;
    private ProgramClassListAdapter mAdapter;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.class_list);
    }

    @Override
    protected void setupView() {
        super.setupView();
        initRecyclerView();

        // Observers already bound to this fragment are dropped first, so a repeated setupView call
        // does not stack several observers that each push the same list.
        mProgramsViewModel.getProgramClassListData().removeObservers(this);
        mProgramsViewModel.getProgramClassListData().observe(this, listResource -> {
            if(listResource != null) {
                // Updates with null data or a null class list are ignored, so the list already on
                // screen stays as it was.
                if(listResource.data != null && listResource.data.getClasses() != null ) {
                    mAdapter.setProgram(listResource.data.getClasses());
                }
            }
        });
    }

    @Override
    protected void onPrepare(@Nullable Bundle arguments) {
        super.onPrepare(arguments);
        mProgramsViewModel = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class);
    }

    private void initRecyclerView() {
        // The adapter starts empty and is filled only through setProgram when the observer fires.
        mAdapter = new ProgramClassListAdapter(new ArrayList<>(), getContext());
        binding.recyclerViewProgramClassList.setAdapter(mAdapter);
        binding.recyclerViewProgramClassList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerViewProgramClassList.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider));
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_programs_class_list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_program_class_list;
    }
}
