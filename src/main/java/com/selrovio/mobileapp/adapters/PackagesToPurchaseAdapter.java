/*
 * Shows purchasable packages in a RecyclerView and tells a listener when a visible package row is
 * tapped, without saying which package it was. Rows for empty packages are hidden, and every row
 * except the last shows a divider.
 */
package com.selrovio.mobileapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.response.PackageItem;
import com.selrovio.mobileapp.databinding.ViewAvailablePackageItemBinding;

import java.util.List;

public class PackagesToPurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PackageItem> mPackageItemList;
    private final Context mContext;
    private IOnPackageClickListener mListener;

    public PackagesToPurchaseAdapter(List<PackageItem> packageItemList, Context context, IOnPackageClickListener listener) {
        // The given list is kept by reference. setPackageItemList and clearPackageItemList empty
        // and refill that same object, so the caller's list changes with them.
        this.mPackageItemList = packageItemList;
        this.mContext = context;
        this.mListener = listener;
    }

    public void setPackageItemList(List<PackageItem> list) {
        mPackageItemList.clear();
        mPackageItemList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearPackageItemList() {
        mPackageItemList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewAvailablePackageItemBinding binding = ViewAvailablePackageItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new PackagesToPurchaseAdapter.PackageItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PackageItem pi = mPackageItemList.get(position);
        ((PackageItemViewHolder) holder).bind(pi, mPackageItemList.size() != position + 1);
    }

    @Override
    public int getItemCount() {
        return mPackageItemList.size();
    }

    class PackageItemViewHolder extends RecyclerView.ViewHolder {

        ViewAvailablePackageItemBinding binding;

        PackageItemViewHolder(ViewAvailablePackageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(PackageItem item, boolean showDivider) {
            // An empty package still takes a list position, but its container and divider are both
            // hidden.
            if (item.isEmpty()) {
                binding.linearLayoutItemContainer.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            } else {
                binding.setPackageItem(item);
                binding.linearLayoutItemContainer.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

                // Only non-empty rows get a click listener. The callback carries no package, so
                // the listener cannot tell which one was tapped.
                binding.linearLayoutItemContainer.setOnClickListener(v -> {
                    getOuterAdapter().mListener.onPackageClicked();
                });
            }
        }

        private PackagesToPurchaseAdapter getOuterAdapter() {
            return PackagesToPurchaseAdapter.this;
        }

    }

    public interface IOnPackageClickListener {
        void onPackageClicked();
    }
}
