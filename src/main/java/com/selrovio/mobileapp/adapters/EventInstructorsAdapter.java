/*
 * Binds EventInstructor rows through a data-binding layout from a private copy of the instructors,
 * which setInstructors replaces as a whole. Each bind sets the name and the arrow from isHasInfo,
 * and wires the container to pass the instructor's id to the listener.
 */
package com.selrovio.mobileapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.EventInstructor;
import com.selrovio.mobileapp.databinding.ClassesInstructorsListRecyclerViewItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instructors of a class or program. Only instructors with an info page show the arrow and open
 * it on a tap.
 */
public class EventInstructorsAdapter extends RecyclerView.Adapter<EventInstructorsAdapter.ViewHolder> {

    /**
     * Copy of the caller's list; null given to either the constructor or setInstructors leaves it
     * empty.
     */
    private final List<EventInstructor> mInstructors = new ArrayList<>();
    private final InstructorClickListener mListener;
    private final Context mContext;

    public EventInstructorsAdapter(List<EventInstructor> instructors, InstructorClickListener listener, Context context) {
        if (instructors != null) {
            mInstructors.addAll(instructors);
        }
        mListener = listener;
        mContext = context;
    }

    public void setInstructors(List<EventInstructor> instructors) {
        mInstructors.clear();
        if (instructors != null) {
            mInstructors.addAll(instructors);
        }
        // Redraws every row, since the whole list may differ.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ClassesInstructorsListRecyclerViewItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EventInstructor instructor = mInstructors.get(position);
        holder.binding.setInstructorName(instructor.getName());
        holder.binding.setShouldShowInstructorArrow(instructor.isHasInfo());
        // Needs both an info page and a listener; otherwise null is set, which also clears a
        // listener left on a reused row.
        holder.binding.relativeLayoutInstructorContainer.setOnClickListener(instructor.isHasInfo() && mListener != null
                ? v -> mListener.goToInstructorInfo(instructor.getId()) : null);
        // Binds now so a recycled row does not show the previous instructor for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mInstructors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ClassesInstructorsListRecyclerViewItemBinding binding;

        ViewHolder(ClassesInstructorsListRecyclerViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface InstructorClickListener {
        /**
         * Receives the value of EventInstructor.getId for the tapped row.
         */
        void goToInstructorInfo(int instructorId);
    }
}
