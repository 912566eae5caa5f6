/*
 * Shows group exercise classes from search results, binding each row to a GroupEx with a computed
 * status line, a favourite star and a location visibility flag. The caller can swap the class list
 * or the favourite class ids, and each swap redraws every row. A row tap passes its GroupEx to the
 * listener. createFirstLine builds the status line by choosing either the class status or its
 * waitlist value, then mapping it through getStatus to an upper-cased EventStatus label.
 */
package com.selrovio.mobileapp.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.EventStatus;
import com.selrovio.mobileapp.data.response.GroupEx;
import com.selrovio.mobileapp.databinding.ViewClassItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupExAdapter extends RecyclerView.Adapter<SearchGroupExAdapter.SearchGroupExVH> {

    /**
     * The constructor replaces this initial empty list with the caller's list. setGroupExList
     * later swaps in another list by reference, and getData returns whichever list is current.
     */
    private List<GroupEx> mGroupExList = new ArrayList<>();
    private final Fragment mFragment;
    private final OnItemClickListener mOnItemClickListener;
    /**
     * This is null until setFavoriteClassesIds is called, and while it is null no row shows the
     * favourite star.
     */
    private List<Integer> mFavoriteClassesIds;

    public SearchGroupExAdapter(Fragment fragment, List<GroupEx> groupExList, OnItemClickListener onItemClickListener) {
        this.mFragment = fragment;
        this.mGroupExList = groupExList;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SearchGroupExVH onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewClassItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mFragment.getContext()),
                        R.layout.view_class_item, parent, false);
        return new SearchGroupExVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGroupExVH holder, int position) {
        GroupEx groupEx = mGroupExList.get(position);
        holder.bind(groupEx);

        holder.binding.getRoot().setOnClickListener(v ->
                mOnItemClickListener.onItemClicked(groupEx));
    }

    @Override
    public int getItemCount() {
        return mGroupExList.size();
    }

    public class SearchGroupExVH extends RecyclerView.ViewHolder {
        final ViewClassItemBinding binding;

        SearchGroupExVH(ViewClassItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GroupEx groupEx) {
            binding.setGroup(groupEx);
            binding.setFirstLine(createFirstLine(groupEx));
            // Both branches set the drawable, so a recycled row that had the star loses it when
            // its class is not a favourite.
            if (mFavoriteClassesIds != null && mFavoriteClassesIds.contains(groupEx.getClassId())) {
                binding.textViewClassName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ResourceUtil.getDrawableWithTint(R.drawable.ic_favorite, R.color.smallStar), null);
                binding.textViewClassName.setCompoundDrawablePadding(16);
            } else {
                binding.textViewClassName.setCompoundDrawables(null, null, null, null);
            }
            // The location is hidden when preferences report a single location.
            binding.setIsLocationVisible(!AppAdapter.prefs().isSingleLocation());
            binding.executePendingBindings();
        }

        private String getStatus(String name) {
            // Finds the EventStatus whose name equals the given string; a null or unmatched name
            // returns null, which leaves the row without a first line. When login is disabled, a
            // SIGN_UP match is shown as the PLEASE_CALL label instead.
            if (name != null) {
                for (EventStatus event : EventStatus.values()) {
                    if (name.equals(event.getName())) {
                        return AppAdapter.prefs().isLoginEnabled() || event != EventStatus.SIGN_UP
                                ? event.toString().toUpperCase()
                                : EventStatus.PLEASE_CALL.toString().toUpperCase();
                    }
                }
            }
            return null;
        }

        private String createFirstLine(GroupEx groupEx) {
            // With waitlisting on, a full or registered class shows its waitlist value only for
            // the pairs tested below, and its own status otherwise. Status full with waitlist
            // Closed yields getStatus("full"), while full with Available yields
            // getStatus("Available").
            if (AppAdapter.prefs().isWaitListEnabled()) {
                if (groupEx.getStatus().equals("full") && groupEx.getWaitlist().equals("Available")) {
                    return getStatus(groupEx.getWaitlist());
                } else if (groupEx.getStatus().equals("full") && groupEx.getWaitlist().equals("Full")) {
                    return getStatus(groupEx.getStatus());
                } else if (groupEx.getStatus().equals("full") && groupEx.getWaitlist().equals("Closed")) {
                    return getStatus(groupEx.getStatus());
                } else if (groupEx.getStatus().equals("full") && groupEx.getWaitlist().equals("On Waitlist")) {
                    return getStatus(groupEx.getWaitlist());
                } else if (groupEx.getStatus().equals("registered") && groupEx.getWaitlist().equals("Available")) {
                    return getStatus(groupEx.getStatus());
                } else if (groupEx.getStatus().equals("registered") && groupEx.getWaitlist().equals("On Waitlist")) {
                    return getStatus(groupEx.getWaitlist());
                } else if (groupEx.getStatus().equals("registered") && groupEx.getWaitlist().equals("Closed")) {
                    return getStatus(groupEx.getStatus());
                } else if (groupEx.getStatus().equals("registered") && groupEx.getWaitlist().equals("Full")) {
                    return getStatus(groupEx.getStatus());
                } else if (!TextUtil.isEmpty(getStatus(groupEx.getStatus()))  && !EventStatus.DISPLAY_ONLY.getName().equals(groupEx.getStatus())) {
                    return getStatus(groupEx.getStatus());
                }
            } else if (!TextUtil.isEmpty(getStatus(groupEx.getStatus())) && !EventStatus.DISPLAY_ONLY.getName().equals(groupEx.getStatus())){
                return getStatus(groupEx.getStatus());
            }
            return null;
        }
    }

    public void setGroupExList(List<GroupEx> groupExList) {
        mGroupExList = groupExList;
        notifyDataSetChanged();
    }

    public void setFavoriteClassesIds(List<Integer> favoriteClassesIds) {
        // The list is kept by reference, and every row is rebound so stars appear or disappear.
        mFavoriteClassesIds = favoriteClassesIds;
        notifyDataSetChanged();
    }

    public List<GroupEx> getData() {
        return mGroupExList;
    }


    public interface OnItemClickListener {
        void onItemClicked(GroupEx groupEx);
    }

}
