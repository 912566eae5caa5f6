/*
 * Shows a RecyclerView list of packages, each row labelled with department and type, a display
 * name, a price formatted to two decimals and a session count. The caller supplies the backing
 * list and a click listener at construction. setPackageItemList later refills that list in place
 * and also stores the user's membership string, which bind reads when choosing between the member
 * and non-member price. Tapping a row reports the package id, the shown price without its currency
 * prefix, and the session count, all as strings.
 */
package com.selrovio.mobileapp.adapters.packages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.response.PackageListItem;
import com.selrovio.mobileapp.databinding.PackageListItemBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class PackageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller shares this list: the set and clear methods empty and refill this same object
     * rather than replacing it, so a caller holding the reference sees every change.
     */
    private List<PackageListItem> mPackageItemList;
    private Activity              mContext;
    private IOnPackageClickListener mListener;
    /**
     * Compared against exactly "Member" in bind. It starts empty, so groupex rows show the
     * non-member price until setPackageItemList supplies a membership value.
     */
    private String                 mUserMember = "";

    public PackageListAdapter(List<PackageListItem> packageItemList, Activity context, IOnPackageClickListener listener) {
        mPackageItemList = packageItemList;
        mContext = context;
        mListener = listener;
    }

    /**
     * The membership value is stored even when the list is null, but the rows are only refreshed
     * when a list is given.
     */
    public void setPackageItemList(List<PackageListItem> packageItemList, String user_member) {
        mUserMember = user_member;
        if(packageItemList != null) {
            mPackageItemList.clear();
            mPackageItemList.addAll(packageItemList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<PackageListItem> getPackageItemList() {
        return mPackageItemList;
    }

    public void clearPackageItemList() {
        mPackageItemList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageItemViewHolder(
                PackageListItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The divider flag is false only for the last row: with three items, positions 0 and 1 get
        // a divider and position 2 does not.
        PackageListItem packageListItem = mPackageItemList.get(position);
        ((PackageItemViewHolder) holder).bind(packageListItem, mPackageItemList.size() != (position + 1));
    }

    @Override
    public int getItemCount() {
        return mPackageItemList.size();
    }


    class PackageItemViewHolder extends RecyclerView.ViewHolder {

        PackageListItemBinding binding;
        public PackageItemViewHolder(PackageListItemBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(PackageListItem item, boolean shouldShowDivider) {
            StringBuilder packageType = new StringBuilder();
            packageType.append(item.getDepartmentName());
            packageType.append(" - ");
            packageType.append(item.getPackageTypeName());

            binding.textViewDepartment.setText(packageType);
            String packageName = "";
            // Falls back to the general name when the mobile name is null or empty.
            if(item.getMobilePackageName() != null && !item.getMobilePackageName().isEmpty()){
                packageName = item.getMobilePackageName();
            }else {
                packageName = item.getName();
            }
            binding.textViewName.setText(packageName);
            String memberPrice = "";
            // Locale.US keeps a dot as the decimal separator whatever the device locale, so 12.5
            // becomes 12.50.
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

            // Only groupex packages, matched case-insensitively, depend on membership; every other
            // type shows the member price.
            if(item.getPackageType().toLowerCase().equals("groupex")){
                if(mUserMember.equals("Member")){
                    memberPrice = df.format(item.getMemberPrice());
                }else {
                    memberPrice = df.format(item.getNonMemberPrice());
                }
            }else {
                memberPrice = df.format(item.getMemberPrice());
            }
            binding.memberPrice.setText(mContext.getResources().getString(R.string.dollor_sign).concat(memberPrice));
            // Exactly one session uses the singular text; zero and larger counts use the plural.
            if(item.getSessionCount() == 1){
                binding.textViewSessionsLeft.setText(item.getSessionCount() + " " + mContext.getResources().getString(R.string.session_txt));
            }else {
                binding.textViewSessionsLeft.setText(item.getSessionCount() + " " + mContext.getString(R.string.sessions_txt));
            }
            binding.divider.setVisibility(shouldShowDivider ? View.VISIBLE : View.GONE);

            // The lambda can capture only an effectively final variable, and memberPrice is
            // reassigned above, so a final copy is taken.
            String finalMemberPrice = memberPrice;
            binding.linearLayoutItemContainer.setOnClickListener(view -> {
                mListener.onPackageClicked(item.getId() + "", finalMemberPrice, item.getSessionCount() + "");
            });
        }
    }

    public interface IOnPackageClickListener {
        void onPackageClicked(String id, String member_price, String session_count);
    }
}
