/*
 * Shows the booked activity rows in a RecyclerView, each bound through data binding to one
 * UserActivity. Group events whose id is in the favorites list get a star, and two click callbacks
 * receive the row's activity. The adapter keeps its own copies of the activity list and the
 * favorite ids. setActivities and setFavoriteClassesIds replace a copy wholesale and redraw every
 * row, so callers must use these setters rather than edit the lists they passed in.
 */
package com.selrovio.mobileapp.adapters.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.UserActivity;
import com.selrovio.mobileapp.databinding.ViewUserActivityItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's booked activities for the chosen day. A row tap opens the activity; the cancel
 * link (shown when the activity can be cancelled) asks to cancel it. Favorite classes get a star.
 */
public class UserActivityAdapter extends RecyclerView.Adapter<UserActivityAdapter.ViewHolder> {

    /**
     * Event type of a class; only these rows are matched against the favorite class ids.
     */
    private static final String EVENT_TYPE_GROUP = "group";

    /**
     * Filled by copying, so later changes to the caller's list show only after setActivities is
     * called with it.
     */
    private final List<UserActivity> mActivities = new ArrayList<>();
    /**
     * Looked up with contains on each bind; when empty, no row shows a star.
     */
    private final List<Integer> mFavoriteClassesIds = new ArrayList<>();
    private final Context mContext;
    private final OnCancelClickListener mCancelClickListener;
    private final OnActivityViewClickListener mViewClickListener;

    public UserActivityAdapter(List<UserActivity> activities, Context context,
                               OnCancelClickListener cancelClickListener,
                               OnActivityViewClickListener viewClickListener) {
        // A null list leaves the adapter empty instead of failing.
        if (activities != null) {
            mActivities.addAll(activities);
        }
        mContext = context;
        mCancelClickListener = cancelClickListener;
        mViewClickListener = viewClickListener;
    }

    public void setActivities(List<UserActivity> activities) {
        mActivities.clear();
        if (activities != null) {
            mActivities.addAll(activities);
        }
        // The whole list may change, so every row is redrawn rather than only the changed ones.
        notifyDataSetChanged();
    }

    public void setFavoriteClassesIds(List<Integer> favoriteClassesIds) {
        mFavoriteClassesIds.clear();
        // favoriteClassesIds must not be null: addAll would throw after clear had already emptied
        // the old ids.
        mFavoriteClassesIds.addAll(favoriteClassesIds);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUserActivityItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserActivity activity = mActivities.get(position);
        ViewUserActivityItemBinding binding = holder.binding;
        binding.setUserActivity(activity);
        // Applies the bound values now rather than on the next frame, so the row is complete
        // before the star and listeners are set below.
        binding.executePendingBindings();

        // For example, a "group" event with event id 42 gets a star when the ids hold 42, while an
        // event of another type with id 42 gets none.
        boolean isFavorite = EVENT_TYPE_GROUP.equals(activity.getEventType())
                && mFavoriteClassesIds.contains(activity.getEventId());
        // The star goes in the right-hand slot (left, top, right, bottom), and 0 removes it, so a
        // recycled row that showed a star loses it.
        binding.textViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, isFavorite ? R.drawable.ic_star : 0, 0);

        // Listeners capture this position's activity and are set again on each bind, so a recycled
        // row reports the activity it now shows; a null listener makes the tap do nothing.
        binding.userActivityLayout.setOnClickListener(v -> {
            if (mViewClickListener != null) {
                mViewClickListener.onActivityViewClick(activity);
            }
        });
        binding.textViewCancel.setOnClickListener(v -> {
            if (mCancelClickListener != null) {
                mCancelClickListener.onCancelClick(activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mActivities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewUserActivityItemBinding binding;

        ViewHolder(ViewUserActivityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCancelClickListener {
        void onCancelClick(UserActivity activity);
    }

    public interface OnActivityViewClickListener {
        void onActivityViewClick(UserActivity activity);
    }
}
