/*
 * Turns a list of UserGroup values into rows of a data-binding layout. The adapter keeps its own
 * copy of the groups, filled by the constructor or replaced by setData. Each bind reads one group
 * and sets the title from its category and the value from its name.
 */
package com.selrovio.mobileapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.profile.UserGroup;
import com.selrovio.mobileapp.databinding.ViewContactInfoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the groups (family, corporate, other) a profile belongs to: the kind as the row title and
 * the group name as its value. A tap is reported only when a listener is given.
 */
public class ContactInfoDependentsAdapter extends RecyclerView.Adapter<ContactInfoDependentsAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Own list, filled by addAll, so later changes to the caller's list are not seen until setData
     * is called.
     */
    private final List<UserGroup> mGroups = new ArrayList<>();
    private final OnGroupClickListener mListener;

    public ContactInfoDependentsAdapter(Context context, List<UserGroup> groups, OnGroupClickListener listener) {
        mContext = context;
        if (groups != null) {
            mGroups.addAll(groups);
        }
        mListener = listener;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setData(List<UserGroup> groups) {
        mGroups.clear();
        if (groups != null) {
            mGroups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewContactInfoBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserGroup group = mGroups.get(position);
        holder.binding.setInfoTitle(getCategoryTitle(group.getCategory()));
        holder.binding.setInfoValue(group.getName());
        // Set on every bind, including to null, so a reused row never keeps the listener of the
        // group it showed before.
        holder.binding.getRoot().setOnClickListener(mListener == null ? null : v -> mListener.onGroupClicked(group));
        // Applies the bound values now rather than on the next frame, so a recycled row is not
        // drawn with its old text.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }

    /**
     * "family" reads as "Family"; a missing category reads as "Other".
     */
    private static String getCategoryTitle(UserGroup.Category category) {
        // Takes the enum's toString and upper-cases only its first character; the rest is left as
        // it is.
        String name = (category != null ? category : UserGroup.Category.OTHER).toString();
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewContactInfoBinding binding;

        ViewHolder(ViewContactInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnGroupClickListener {
        void onGroupClicked(UserGroup group);
    }
}
