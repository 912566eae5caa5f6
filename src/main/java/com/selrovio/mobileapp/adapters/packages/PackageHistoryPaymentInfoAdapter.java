/*
 * Lists the payments of a purchased package in the list's order, one row each with a number, the
 * amount in dollars, a dash and the date text as given; the caller's list is read directly, so
 * changes to it show only after the adapter is notified.
 */
package com.selrovio.mobileapp.adapters.packages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackageHistory;
import com.selrovio.mobileapp.databinding.ViewPackagePaymentPlanItemBinding;

import java.util.List;
import java.util.Locale;

/**
 * The payments of a purchased package, numbered in order: "1.", amount, date.
 */
public class PackageHistoryPaymentInfoAdapter extends RecyclerView.Adapter<PackageHistoryPaymentInfoAdapter.ViewHolder> {

    private final Fragment mFragment;
    private final List<UsersPurchasedPackageHistory.PaymentInfo> mPayments;

    public PackageHistoryPaymentInfoAdapter(Fragment fragment, List<UsersPurchasedPackageHistory.PaymentInfo> payments) {
        mFragment = fragment;
        mPayments = payments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewPackagePaymentPlanItemBinding.inflate(LayoutInflater.from(mFragment.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UsersPurchasedPackageHistory.PaymentInfo payment = mPayments.get(position);
        // The number is the position plus one. For example, a payment of 25.5 at position 0 reads
        // "1." and "$25.50", and a null amount leaves the amount blank rather than showing $0.00.
        holder.binding.paymentNumber.setText(String.format(Locale.US, "%d.", position + 1));
        // Amounts always use a dot for cents, whatever the device language.
        holder.binding.paymentAmount.setText(payment.getAmount() != null
                ? String.format(Locale.US, "$%.2f", payment.getAmount()) : "");
        holder.binding.separator.setText("-");
        // The date is shown as the string the payment carries, with no parsing or reformatting.
        holder.binding.paymentDate.setText(payment.getDate());
    }

    @Override
    public int getItemCount() {
        return mPayments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewPackagePaymentPlanItemBinding binding;

        ViewHolder(ViewPackagePaymentPlanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
