/*
 * Shows each shown calendar as a check box row and keeps the view model's selected-categories list
 * in step with the ticks. The constructor merges the caller's earlier choices into whatever
 * selection the view model already holds. Binding reads that selection to set each box, and each
 * tick writes a new list back. Every read goes through currentSelection, so this adapter never
 * edits the stored list in place and each change is published as a fresh list.
 */
package com.selrovio.mobileapp.adapters.packages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.databinding.ItemCategoryBinding;
import com.selrovio.mobileapp.viewmodel.EventCalendarViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Category checklist of the package filters. The view model's selection starts with the
 * calendars already chosen and follows every tick, since the screen hands that selection back.
 */
public class PackageCategoriesListAdapter extends RecyclerView.Adapter<PackageCategoriesListAdapter.ViewHolder> {

    private final Fragment mFragment;
    private final List<EventCalendars> mCategories;
    private final EventCalendarViewModel mViewModel;

    public PackageCategoriesListAdapter(Fragment fragment, List<EventCalendars> categories,
                                        EventCalendarViewModel viewModel, List<EventCalendars> selectedCategories) {
        mFragment = fragment;
        mCategories = categories;
        mViewModel = viewModel;
        // Starts from the view model's current selection rather than an empty list, so a selection
        // it already holds is kept and only extended; contains here relies on EventCalendars
        // equality.
        List<EventCalendars> selected = currentSelection();
        for (EventCalendars category : selectedCategories) {
            // Only shown calendars: the filters' "All categories" entry (id 0) is no calendar.
            if (categories.contains(category) && !selected.contains(category)) {
                selected.add(category);
            }
        }
        // Publishes the merged list once, after the loop, rather than once per added category.
        mViewModel.getSelectedCategories().setValue(selected);
    }

    /**
     * Returns a copy of the stored selection, or an empty list when none is set yet, so callers
     * can add and remove freely before setting it back.
     */
    private List<EventCalendars> currentSelection() {
        List<EventCalendars> value = mViewModel.getSelectedCategories().getValue();
        return value != null ? new ArrayList<>(value) : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(mFragment.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EventCalendars category = mCategories.get(position);
        // The box state comes from the view model's selection; the category's own flag is only
        // updated to match it.
        boolean isChecked = currentSelection().contains(category);
        category.setIsChecked(isChecked);

        // A recycled holder still carries the previous row's listener, so it is cleared first;
        // otherwise setChecked would write the old category into the selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(category.getTitle());
        holder.checkBox.setChecked(isChecked);
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> setChecked(category, checked));
    }

    private void setChecked(EventCalendars category, boolean checked) {
        category.setIsChecked(checked);
        List<EventCalendars> selected = currentSelection();
        // Removing first keeps at most one copy: ticking an already selected category moves it to
        // the end, unticking drops it, and unticking an unselected one changes nothing.
        selected.remove(category);
        if (checked) {
            selected.add(category);
        }
        mViewModel.getSelectedCategories().setValue(selected);
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCategoryBinding binding;
        final CheckBox checkBox;

        /**
         * The category row's layout is an empty container; its check box, titled with the
         * category, is added here.
         */
        ViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            Context context = binding.getRoot().getContext();
            // 12 dp turned into pixels, e.g. 36 px at density 3.0.
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            checkBox = new CheckBox(context);
            checkBox.setPadding(padding, padding, padding, padding);
            ((ViewGroup) binding.getRoot()).addView(checkBox, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
