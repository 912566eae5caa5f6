/*
 * Lets the user choose which check-in locations limit the history shown by CheckInHistoryFragment.
 * onPrepare reads all locations and the current selection from the activity-scoped
 * CheckInHistoryViewModel. setupView binds both lists to the adapter, and each tap on a row
 * toggles that location in the selection. The selection goes back to the view model only when the
 * OK menu item is pressed.
 */
package com.selrovio.mobileapp.ui.fragments.user.checkin;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.checkin.CheckInLocationsAdapter;
import com.selrovio.mobileapp.data.CheckInLocation;
import com.selrovio.mobileapp.databinding.FragmentCheckinLocationsBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.CheckInHistoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class CheckInLocationsFragment extends BaseToolbarFragment<FragmentCheckinLocationsBinding> {

    private List<CheckInLocation> mAllLocations;
    private List<CheckInLocation> mSelectedLocations;
    private CheckInHistoryViewModel mCheckInViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkin_locations;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.check_in_locations);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.okay_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the OK item commits. Leaving the screen any other way drops the toggles, because
        // mSelectedLocations is a separate list.
        if (item.getItemId() != R.id.menuOkay) {
            return super.onOptionsItemSelected(item);
        }

        mCheckInViewModel.setLocationsFilterData(mSelectedLocations);
        getFragmentManager().popBackStack();

        return true;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        mCheckInViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckInHistoryViewModel.class);

        mAllLocations = new ArrayList<>();
        // If no locations have loaded yet, the list stays empty and the screen has no rows.
        if (mCheckInViewModel.getLocationsData().getValue() != null) {
            mAllLocations = mCheckInViewModel.getLocationsData().getValue().data;
        }

        // A new list filled from the current filter, so toggling here does not change the view
        // model's own list before OK is pressed.
        mSelectedLocations = new ArrayList<>();
        if (mCheckInViewModel.getFilterData().getValue() != null
                && mCheckInViewModel.getFilterData().getValue().getFilterData() != null) {
            mSelectedLocations.addAll(mCheckInViewModel.getFilterData().getValue().getFilterData());
        }
    }

    @Override
    protected void setupView() {
        super.setupView();

        binding.recyclerViewLocations.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        binding.recyclerViewLocations.setLayoutManager(layoutManager);

        CheckInLocationsAdapter checkInLocationsAdapter = new CheckInLocationsAdapter(getContext(),
                (parent, view, position, id) -> {
                    // The position indexes mAllLocations, the same list the adapter was given. A
                    // tapped location is added if absent and removed if present.
                    final CheckInLocation location = mAllLocations.get(position);

                    if (mSelectedLocations.contains(location)) {
                        mSelectedLocations.remove(location);
                    } else {
                        mSelectedLocations.add(location);
                    }
                });
        // The adapter gets the same mSelectedLocations object that the click listener edits, not a
        // copy.
        checkInLocationsAdapter.setData(mAllLocations, mSelectedLocations);
        binding.recyclerViewLocations.setAdapter(checkInLocationsAdapter);
    }
}
