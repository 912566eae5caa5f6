/*
 * Location list for picking class locations. Each row hides the image, shows a tinted check icon
 * and a divider, and odd rows get a gray background. The icon is selected when the location is
 * among the chosen locations held by the activity's ClassesViewModel. The chosen list is read once
 * per bind, so a change shows only when rows are rebound.
 */
package com.selrovio.mobileapp.adapters.location;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.LocationsRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;

import java.util.List;

public class ClassLocationListAdapter extends BaseLocationListAdapter {

    public ClassLocationListAdapter(FragmentActivity activity, List<Location> locations,
                                    Callback listener) {
        super(activity, locations, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        showViewsForSelection(holder, position);

        // The view model is scoped to the activity, so this reads the same chosen list as the rest
        // of that screen.
        ClassesViewModel viewModel = ViewModelProviders.of(activity).get(ClassesViewModel.class);
        List<Location> chosenLocations = viewModel.getChosenLocations().getValue();

        // A null value leaves the icon's selected state as it was. contains compares locations
        // with equals.
        if (chosenLocations != null) {
            boolean isSelected = chosenLocations.contains(locations.get(position));
            holder.getItemBinding().locationsListRowIcon.setSelected(isSelected);
        }
    }


    private void showViewsForSelection(LocationViewHolder holder, int position) {
        LocationsRecyclerViewItemBinding binding = holder.getItemBinding();

        binding.locationsListRowIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
        binding.locationsListRowImage.setVisibility(View.GONE);
        binding.locationsListRowDivider.setVisibility(View.VISIBLE);
        // Example: rows 1, 3 and 5 get the gray background, and rows 0, 2 and 4 are not changed
        // here.
        if (position % 2 != 0) {
            binding.linearLayoutItemContainer.setBackgroundColor(AppAdapter.resources().getColor(R.color.gray_background));
        }
    }
}
