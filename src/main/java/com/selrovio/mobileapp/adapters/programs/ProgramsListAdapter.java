/*
 * Lists searched programs in a RecyclerView, each row built by ViewHolder.bind from one
 * ProgramSearched plus lookups in the app database and preferences through AppAdapter. bind
 * composes a title line from dates, weekdays and times, a third line from the program status, and
 * a location name fetched by id. The location label is hidden when preferences report a single
 * location. Row taps go to the fragment's ClickListener with that program, and setPrograms swaps
 * the held list reference and redraws every row.
 */
package com.selrovio.mobileapp.adapters.programs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.EventStatus;
import com.selrovio.mobileapp.data.ProgramSearched;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.ProgramsRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.BaseActivity;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramsListFragment;
import com.selrovio.mobileapp.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ProgramsListAdapter extends RecyclerView.Adapter<ProgramsListAdapter.ViewHolder> {
    /**
     * This initial empty list is replaced by the constructor argument.
     */
    private List<ProgramSearched> mPrograms = new ArrayList<>();
    private final BaseActivity mActivity;
    private final ProgramsListFragment.ClickListener mOnClickListener;

    public ProgramsListAdapter(List<ProgramSearched> programs, BaseActivity mActivity,
                               ProgramsListFragment.ClickListener onClickListener) {
        this.mPrograms = programs;
        this.mActivity = mActivity;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public ProgramsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        ProgramsRecyclerViewItemBinding programItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.programs_recycler_view_item,
                parent,
                false);

        return new ProgramsListAdapter.ViewHolder(programItemBinding);
    }

    @Override
    public void onBindViewHolder(ProgramsListAdapter.ViewHolder holder, int position) {
        holder.bind(mPrograms.get(position));
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setPrograms(List<ProgramSearched> prograns) {
        mPrograms = prograns;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPrograms.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ProgramsRecyclerViewItemBinding programItemBinding;

        ViewHolder(ProgramsRecyclerViewItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.programItemBinding = itemBinding;
        }

        public void bind(ProgramSearched program) {
            programItemBinding.setProgram(program);
            // The location is looked up synchronously on every bind. The name is cleared first and
            // set only when an id is present and a matching location exists.
            programItemBinding.setLocationName(null);
            if (program.getLocationId() != null) {
                Location location = AppAdapter.database().locationDao()
                        .findLocationByIdSync(program.getLocationId());
                if (location != null) {
                    programItemBinding.setLocationName(location.getTitle());
                }
            }
            programItemBinding.setItemTitle(getProgramItemTitle(program));
            programItemBinding.setThirdLine(getThirdLine(program));
            // The location label is shown only when the app is set up for more than one location.
            programItemBinding.setIsLocationVisible(!AppAdapter.prefs().isSingleLocation());
            // The lambda captures this program, so a recycled holder registers a new listener on
            // each bind.
            programItemBinding.relativeLayoutProgramsContainer.setOnClickListener(view -> mOnClickListener.onProgramClicked(program));
            programItemBinding.executePendingBindings();
        }

        /**
         * Returns the display status, or null when the status is unknown or names DISPLAY_ONLY, so
         * display-only programs get no third line.
         */
        private String getThirdLine(ProgramSearched program) {
            if (!TextUtil.isEmpty(getStatus(program.getStatus()))) {
                if (EventStatus.DISPLAY_ONLY.getName().equals(program.getStatus())) {
                    return null;
                } else {
                    return getStatus(program.getStatus());
                }
            } else {
                return null;
            }
        }

        /**
         * Matches the raw status against each EventStatus name and returns that constant's
         * toString; with login disabled, a SIGN_UP match is shown as PLEASE_CALL instead, and a
         * null or unmatched status gives null.
         */
        private String getStatus(String status) {
            if (status != null) {
                for (EventStatus statuses : EventStatus.values()) {
                    if (status.equals(statuses.getName())) {
                        if (!AppAdapter.prefs().isLoginEnabled() && statuses == EventStatus.SIGN_UP) {
                            return EventStatus.PLEASE_CALL.toString();
                        }

                        return statuses.toString();
                    }
                }
            }

            return null;
        }

        /**
         * Joins weekdays with ", ", so [Mon, Wed] gives "Mon, Wed"; a null or empty list gives
         * null.
         */
        private String getDayOfWeekFormat(ProgramSearched program) {
            StringBuilder dayOfWeek = new StringBuilder();
            if (program.getDayOfWeek() != null && !program.getDayOfWeek().isEmpty()) {
                dayOfWeek.append(program.getDayOfWeek().get(0));
                for (int i = 1; i < program.getDayOfWeek().size(); i++) {
                    dayOfWeek.append(", ");
                    dayOfWeek.append(program.getDayOfWeek().get(i));
                }
                return dayOfWeek.toString();
            } else {
                return null;
            }
        }

        /**
         * Grouped programs show "start | end" time; others show weekdays then "start - end", so
         * days Mon, Wed and times 9:00 to 10:00 give "Mon, Wed | 9:00 - 10:00".
         */
        private String getProgramItemTitle(ProgramSearched program) {
            String line2;
            if (program.getGroup()) {
                line2 = program.getStartTime() + " | " + program.getEndTime();
            } else {
                // If the program has no weekdays, string concatenation writes the word null in the
                // weekday position.
                line2 = getDayOfWeekFormat(program) + " | " + program.getStartTime() + " - " + program.getEndTime();
            }
            // The date range always leads, e.g. "X - Y | " followed by the time part built above.
            return program.getStartDate() + " - " + program.getEndDate() + " | " + line2;
        }
    }
}
