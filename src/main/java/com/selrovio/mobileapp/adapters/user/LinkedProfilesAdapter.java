/*
 * Lists the user's linked profiles through data binding, each row bound to its ProfileInfo and
 * reporting that profile's user id on a tap. The profiles are copied into the adapter's own list
 * at construction and on every setData.
 */
package com.selrovio.mobileapp.adapters.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.ViewLinkedProfileInfoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's other profiles by full name; a tap reports that profile's user id.
 */
public class LinkedProfilesAdapter extends RecyclerView.Adapter<LinkedProfilesAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ProfileInfo> mProfiles = new ArrayList<>();
    private final OnProfileClickListener mListener;

    public LinkedProfilesAdapter(Context context, List<ProfileInfo> profiles, OnProfileClickListener listener) {
        mContext = context;
        if (profiles != null) {
            mProfiles.addAll(profiles);
        }
        mListener = listener;
    }

    /**
     * A null list empties the adapter; the full refresh also recomputes the dividers, since the
     * last row may have changed.
     */
    public void setData(List<ProfileInfo> profiles) {
        mProfiles.clear();
        if (profiles != null) {
            mProfiles.addAll(profiles);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewLinkedProfileInfoBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProfileInfo profile = mProfiles.get(position);
        holder.binding.setProfileInfo(profile);
        // The last row has no divider under it.
        holder.binding.setShouldHideDivider(position == mProfiles.size() - 1);
        // Set again on each bind, so a recycled row reports its current profile's id; with a null
        // listener a tap does nothing.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onProfileClicked(profile.getUserId());
            }
        });
        // Applies the bound values now instead of on the next frame, so the row is measured with
        // the new profile's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mProfiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewLinkedProfileInfoBinding binding;

        ViewHolder(ViewLinkedProfileInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnProfileClickListener {
        void onProfileClicked(int userId);
    }
}
