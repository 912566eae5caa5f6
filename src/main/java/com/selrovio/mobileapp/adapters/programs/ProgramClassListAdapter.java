/*
 * Binds each ProgramClass in a list to a data-bound row layout in a RecyclerView, one row per
 * element. The adapter keeps whatever list reference it receives from the constructor or
 * setProgram, and setProgram redraws every row. Each row gets the whole ProgramClass object
 * through its binding.
 */
package com.selrovio.mobileapp.adapters.programs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.ProgramClass;
import com.selrovio.mobileapp.databinding.ProgramClassListRecyclerViewItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ProgramClassListAdapter extends RecyclerView.Adapter<ProgramClassListAdapter.ViewHolder> {
    /**
     * This initial empty list is replaced by the constructor argument.
     */
    private List<ProgramClass> mClasses = new ArrayList<>();
    private final Context mContext;

    public ProgramClassListAdapter(List<ProgramClass> classes, Context mContext) {
        this.mClasses = classes;

        this.mContext = mContext;
    }

    @Override
    public ProgramClassListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ProgramClassListRecyclerViewItemBinding programItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.program_class_list_recycler_view_item,
                parent,
                false);
        return new ProgramClassListAdapter.ViewHolder(programItemBinding);
    }

    @Override
    public void onBindViewHolder(ProgramClassListAdapter.ViewHolder holder, int position) {
        // Position indexes straight into the held list, whose size getItemCount reports.
        holder.bind(mClasses.get(position));
    }

    /**
     * Replaces the reference instead of copying, so later changes to the caller's list show after
     * the next notify.
     */
    public void setProgram(List<ProgramClass> classes) {
        mClasses = classes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mClasses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ProgramClassListRecyclerViewItemBinding classItemBinding;

        ViewHolder(ProgramClassListRecyclerViewItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.classItemBinding = itemBinding;
        }

        public void bind(ProgramClass programClass) {
            // No executePendingBindings call here, so the binding applies on its next frame.
            classItemBinding.setProgramClass(programClass);
        }
    }
}
