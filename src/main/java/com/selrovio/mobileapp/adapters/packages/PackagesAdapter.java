/*
 * Shows a RecyclerView list of package items whose row content is filled through data binding.
 * Items flagged empty stay in the list, but their row container and divider are collapsed. The
 * click listener takes no arguments, so callers learn only that some package row was tapped, not
 * which one.
 */
package com.selrovio.mobileapp.adapters.packages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.response.PackageItem;
import com.selrovio.mobileapp.databinding.ViewItemPackageItemBinding;

import java.util.List;

public class PackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller shares this list; replacing and clearing mutate this object in place rather than
     * swapping in a new one.
     */
    private List<PackageItem> mPackageItemList;
    private final Context       mContext;
    private IOnPackageClickListener mListener;

    public PackagesAdapter(List<PackageItem> packageItemList, Context context, IOnPackageClickListener listener) {
        mPackageItemList = packageItemList;
        mContext = context;
        mListener = listener;
    }

    public void setPackageItemList(List<PackageItem> packageItemList) {
        mPackageItemList.clear();
        mPackageItemList.addAll(packageItemList);
        notifyDataSetChanged();
    }

    public void clearPackageItemList() {
        mPackageItemList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageItemViewHolder(
                ViewItemPackageItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The divider is suppressed only at the last position.
        PackageItem packageItem = mPackageItemList.get(position);
        ((PackageItemViewHolder) holder).bind(packageItem, mPackageItemList.size() != (position + 1));
    }

    @Override
    public int getItemCount() {
        return mPackageItemList.size();
    }


    class PackageItemViewHolder extends RecyclerView.ViewHolder {

        ViewItemPackageItemBinding binding;
        public PackageItemViewHolder(ViewItemPackageItemBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(PackageItem item, boolean shouldShowDivider) {
            // An empty item still counts toward getItemCount but takes no visible space.
            if (item.isEmpty()) {
                binding.linearLayoutItemContainer.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            }else {
                // A recycled row may have been hidden for an empty item.
                binding.linearLayoutItemContainer.setVisibility(View.VISIBLE);
                binding.setPackageItem(item);
                binding.divider.setVisibility(shouldShowDivider ? View.VISIBLE : View.GONE);
                // The listener is reattached on every bind, replacing the one left by the row's
                // previous item.
                binding.linearLayoutItemContainer.setOnClickListener(view -> {
                    mListener.onPackageClicked();
                });
            }
        }
    }

    public interface IOnPackageClickListener {
        void onPackageClicked();
    }
}
