/*
 * Shows each location as a title and a check box, and keeps the view model's selected-locations
 * list in step with the ticks. The constructor adds the caller's earlier choices to whatever
 * selection the view model holds, and binding reads that selection to set each box. Every tick, on
 * the box or on the whole row, writes a new list back through setChecked.
 */
package com.selrovio.mobileapp.adapters.packages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.ItemLocationBinding;
import com.selrovio.mobileapp.viewmodel.PackageLocationListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Location checklist of the package filters. The view model's selection starts with the locations
 * already chosen and follows every tick, since the screen hands that selection back.
 */
public class PackageLocationListAdapter extends RecyclerView.Adapter<PackageLocationListAdapter.ViewHolder> {

    private final Fragment mFragment;
    private final List<Location> mLocations;
    private final PackageLocationListViewModel mViewModel;

    public PackageLocationListAdapter(Fragment fragment, List<Location> locations,
                                      PackageLocationListViewModel viewModel, List<Location> selectedLocations) {
        mFragment = fragment;
        mLocations = locations;
        mViewModel = viewModel;
        // Each earlier choice not yet in the selection is added, compared by Location equality, so
        // the same location never appears twice.
        List<Location> selected = currentSelection();
        for (Location location : selectedLocations) {
            if (!selected.contains(location)) {
                selected.add(location);
            }
        }
        mViewModel.getSelectedLocations().setValue(selected);
    }

    /**
     * Returns a copy, or an empty list when nothing is stored yet, so edits never touch the stored
     * list before setValue.
     */
    private List<Location> currentSelection() {
        List<Location> value = mViewModel.getSelectedLocations().getValue();
        return value != null ? new ArrayList<>(value) : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLocationBinding.inflate(LayoutInflater.from(mFragment.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Location location = mLocations.get(position);
        ItemLocationBinding binding = holder.binding;
        boolean isChecked = currentSelection().contains(location);
        location.setIsChecked(isChecked);

        binding.tvLocation.setText(location.getTitle());
        // Cleared first so that setting the state on a recycled row does not fire the previous
        // location's listener and change the selection.
        binding.cbLocation.setOnCheckedChangeListener(null);
        binding.cbLocation.setChecked(isChecked);
        binding.cbLocation.setOnCheckedChangeListener((button, checked) -> setChecked(location, checked));
        // A tap anywhere on the row toggles the box, which fires the listener above, so both
        // routes end in setChecked.
        binding.layoutItemLocationRow.setOnClickListener(v -> binding.cbLocation.toggle());
    }

    private void setChecked(Location location, boolean checked) {
        location.setIsChecked(checked);
        List<Location> selected = currentSelection();
        // Remove then add keeps at most one copy; a location ticked again moves to the end of the
        // list.
        selected.remove(location);
        if (checked) {
            selected.add(location);
        }
        mViewModel.getSelectedLocations().setValue(selected);
    }

    @Override
    public int getItemCount() {
        return mLocations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLocationBinding binding;

        ViewHolder(ItemLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
