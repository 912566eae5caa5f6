/*
 * Shows account statement entries in a list, each with its formatted date and user, description,
 * running balance and amount, or a single placeholder row when there are none. The list's
 * emptiness drives both getItemCount, which reports one row for an empty list, and
 * getItemViewType, which gives that row type 1. setData swaps the list and, for an empty list,
 * raises isEmpty so the next placeholder bind shows its text once. Taps on an entry go to
 * IOnViewDescriptionClickListener with that entry.
 */
package com.selrovio.mobileapp.adapters.paymybill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.databinding.ViewItemBalanceActivityBinding;
import com.selrovio.mobileapp.utils.Interfaces.IOnViewDescriptionClickListener;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class AccountBalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself; the constructor and setData assign it without copying.
     */
    private List<StatementItem>mStatementItemList = new ArrayList<>();
    private final Context mContext;
    private final IOnViewDescriptionClickListener mListener;
    private final static SimpleDateFormat CLIENT_DATE_FORMAT = new SimpleDateFormat("MM/dd/yy h:mma", Locale.ENGLISH);
    private final static SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final String CHARGE = "charge";
    private static final String PAYMENT = "payment";
    private static final String NEUTRAL = "neutral";

    /**
     * Set by setData for an empty list and cleared by the first placeholder bind that shows the
     * text.
     */
    private boolean isEmpty;

    public AccountBalanceAdapter(Context context, List<StatementItem> statementItems,
                                 IOnViewDescriptionClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mStatementItemList = statementItems;
    }

    @NotNull
    @Override                              
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Type 1 is only returned for an empty list; every other type gets the entry layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_empty_list, parent, false);
            return new EmptyListViewHolder(view);
        }
        ViewItemBalanceActivityBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.view_item_balance_activity, parent, false);
        return new ItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0: {
                final StatementItem item = mStatementItemList.get(position);
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.bindStatementItem(item);
                // item is captured per bind, so a recycled row reports the entry it currently
                // shows.
                itemHolder.mBinding.itemBalanceActivity.setOnClickListener(v -> mListener.onViewDescriptionClicked(item));
                break;
            }
            case 1: {
                EmptyListViewHolder viewHolder = (EmptyListViewHolder) holder;
                // The text shows only on the first bind after setData passed an empty list; later
                // binds hide it until setData sets isEmpty again.
                if (isEmpty) {
                    viewHolder.setVisible(true);
                    isEmpty = false;
                } else {
                    viewHolder.setVisible(false);
                }
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mStatementItemList.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the placeholder, so positions map to entries only
        // when the list is non-empty.
        if (mStatementItemList.size() == 0){
            return 1;
        }

        return mStatementItemList.size();
    }

    /**
     * Valid only for positions below the entry count; the placeholder row has no entry behind it.
     */
    public StatementItem getStatementItemAtPosition(int position) {
        return mStatementItemList.get(position);
    }

    static class EmptyListViewHolder extends RecyclerView.ViewHolder{

        TextView emptyText;

        EmptyListViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(R.id.emptyListTextView);
        }

        private void setVisible(boolean visible){
            if (visible){
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ViewItemBalanceActivityBinding mBinding;

        ItemViewHolder(ViewItemBalanceActivityBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bindStatementItem(StatementItem statementItem) {
            Date date;
            String formattedDate = "";
            // The server stamp is reformatted to month/day/two-digit year and 12-hour time, then
            // lowercased, so a time of 14:07:00 reads 2:07pm.
            try {
                date = SERVER_DATE_FORMAT.parse(statementItem.getDateTime());
                formattedDate = CLIENT_DATE_FORMAT.format(date);
                formattedDate = formattedDate.toLowerCase();
            } catch (ParseException e) {
                Timber.e(e);
            }
            if (!TextUtil.isEmpty(statementItem.getUserName())) {
                formattedDate += " - " + statementItem.getUserName();
            }

            mBinding.setUpperLeft(formattedDate);
            mBinding.setBottomLeft(statementItem.getDescription());
            mBinding.setUpperRight(statementItem.getRunningBalance());
            mBinding.setBottomRight(statementItem.getItemValue());
            // Type is matched case-insensitively; any type other than payment or neutral,
            // including charge, shows the amount in black.
            switch (statementItem.getType().toLowerCase()) {
                case PAYMENT:
                    mBinding.textViewBottomRight.setTextColor(ResourceUtil.getColor(R.color.positive));
                    break;
                case NEUTRAL:
                    mBinding.textViewBottomRight.setTextColor(ResourceUtil.getColor(R.color.black));
                    // A neutral entry replaces its amount with a dash.
                    mBinding.textViewBottomRight.setText(" － ");
                    break;
                default:
                    mBinding.textViewBottomRight.setTextColor(ResourceUtil.getColor(R.color.black));
                    break;
            }

        }
    }

    public void setData(List<StatementItem>  statementItems, boolean isUpdate){
        mStatementItemList = statementItems;
        if (statementItems.isEmpty()){
            isEmpty = true;
        }
        // With isUpdate true no change is announced, so the rows reflect the new list only once
        // something else notifies the adapter.
        if (!isUpdate){
            notifyDataSetChanged();
        }
    }

}
