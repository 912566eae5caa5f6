/*
 * Shows a RecyclerView list of a user's purchased packages in which items flagged empty act as
 * section rows rather than packages. A section row shows its package category as a heading, or an
 * empty-package message when the category is null, and hides the package card. A package row hides
 * both of those views and shows the card with a paid or unpaid badge background. The list may be
 * null: getItemCount then reports zero, and setPackageItemList creates a list before filling it.
 * Tapping a package card reports its user package status and its id as a string.
 */
package com.selrovio.mobileapp.adapters.packages;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackage;
import com.selrovio.mobileapp.databinding.ViewPackagePurchasedItemBinding;

import java.util.ArrayList;
import java.util.List;

public class PurchasedPackagesAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * May be null if the constructor received null; getItemCount and setPackageItemList both allow
   * for that.
   */
  private List<UsersPurchasedPackage> mPackageItemList;
  private final Context       mContext;
  private IOnPackageClickListener mListener;

  public PurchasedPackagesAdapter(List<UsersPurchasedPackage> packageItemList, Context context,
                                  IOnPackageClickListener listener) {
    mPackageItemList = packageItemList;
    mContext = context;
    mListener = listener;
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new PackageItemViewHolder(
        ViewPackagePurchasedItemBinding.inflate(LayoutInflater.from(mContext), parent,
                                                false));
  }



  /**
   * The last position gets no divider; every earlier one does.
   */
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    UsersPurchasedPackage packageItem = mPackageItemList.get(position);
    ((PackageItemViewHolder) holder).bind(packageItem, mPackageItemList.size() != (position + 1));
  }

  @Override public int getItemCount() {
    if (mPackageItemList == null) {
      return 0;
    }
    return mPackageItemList.size();
  }

  public void setPackageItemList(List<UsersPurchasedPackage> packageItemList) {
    // Created on demand so that an adapter built with a null list can still be filled.
    if (mPackageItemList == null){
      mPackageItemList = new ArrayList<>();
    }
    mPackageItemList.clear();
    mPackageItemList.addAll(packageItemList);
    notifyDataSetChanged();
  }


  class PackageItemViewHolder extends RecyclerView.ViewHolder {

    ViewPackagePurchasedItemBinding binding;
    public PackageItemViewHolder(ViewPackagePurchasedItemBinding view) {
      super(view.getRoot());
      binding = view;
    }

    public void bind(UsersPurchasedPackage purchasedPackage, boolean shouldShowDivider) {

      // Every visibility is set in both branches because a recycled view may last have shown the
      // other kind of row.
      if (purchasedPackage.isEmpty()){
        binding.tvActiveInactive.setVisibility(View.VISIBLE);
        binding.tvActiveInactive.setText(purchasedPackage.getPackageCategory());
        binding.containerPackageItem.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        if (purchasedPackage.getPackageCategory() == null){
          binding.tvEmptyPackage.setVisibility(View.VISIBLE);
        }else {
          binding.tvEmptyPackage.setVisibility(View.GONE);
        }
      }else {
        binding.tvActiveInactive.setVisibility(View.GONE);
        binding.tvEmptyPackage.setVisibility(View.GONE);
        binding.containerPackageItem.setVisibility(View.VISIBLE);

        int sdk = Build.VERSION.SDK_INT;

        binding.frameLayoutItemContainer.setOnClickListener(view -> {
          mListener.onPackageClicked(purchasedPackage.getUserPackageStatus(), purchasedPackage.getId() + "");
        });

        // The match is case-sensitive: only exactly "paid" gets the paid background, and any other
        // value, including "Paid", gets the unpaid one.
        if (purchasedPackage.getPaymentStatus().equals("paid")) {
          // setBackground exists only from API 16, so older devices use setBackgroundDrawable
          // instead.
          if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
            binding.tvPaymentStatus.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.tv_paid_bg));
          } else {
            binding.tvPaymentStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tv_paid_bg));
          }
        }else {
          if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
            binding.tvPaymentStatus.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.tv_unpaid_bg));
          } else {
            binding.tvPaymentStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tv_unpaid_bg));
          }
        }
        binding.setPackageItem(purchasedPackage);
        binding.divider.setVisibility(shouldShowDivider ? View.VISIBLE : View.GONE);
      }
    }
  }

  public interface IOnPackageClickListener {
    void onPackageClicked(int status, String id);
  }
}
