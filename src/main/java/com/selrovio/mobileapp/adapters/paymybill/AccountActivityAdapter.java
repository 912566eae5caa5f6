/*
 * Lists months as expandable cards, each holding a nested list of statement items. A tap on a
 * month whose items are not loaded yet goes to IOnMonthActivityClickListener. The caller later
 * hands the items to setStatementItems, which stores them under that position, raises needToUpd
 * and rebinds the row so it opens. Loaded items and each row's open state live in two
 * position-keyed sparse arrays. The click handler and onBindViewHolder share them, so a recycled
 * view is restored from them rather than from its own earlier state.
 */
package com.selrovio.mobileapp.adapters.paymybill;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.databinding.ViewItemMonthActivityBinding;
import com.selrovio.mobileapp.utils.Interfaces.IOnViewDescriptionClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccountActivityAdapter extends RecyclerView.Adapter<AccountActivityAdapter.MonthActivityViewHolder> {

    /**
     * Filled by copying the constructor argument, so later changes to the caller's list do not
     * change the row count.
     */
    private List<Date> mMonthList;
    private Context mContext;
    /**
     * Statement items per month position; a missing entry means the month is not loaded yet and a
     * tap must request it.
     */
    private SparseArray<List<StatementItem>> MonthActivity;
    /**
     * Open state per position; get returns false for any position never stored.
     */
    private SparseBooleanArray ExpandedItems;
    private IOnMonthActivityClickListener mListener;
    private IOnViewDescriptionClickListener mChildListener;
    /**
     * Set by setStatementItems and cleared by the very next bind of any row, so it affects one
     * bind only.
     */
    private boolean needToUpd;
    private final static SimpleDateFormat CLIENT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final static SimpleDateFormat MONTH_DATE_FORMAT = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);

    public AccountActivityAdapter(Context context, List<Date> monthActivities,
                                  IOnMonthActivityClickListener listener, IOnViewDescriptionClickListener childListener) {
        this.mContext = context;
        this.mListener = listener;
        this.mChildListener = childListener;
        this.mMonthList = new ArrayList<>();
        this.mMonthList.addAll(monthActivities);
        MonthActivity = new SparseArray<>();
        ExpandedItems = new SparseBooleanArray();
        // Starts every month collapsed.
        initExppandedList();
    }


    /**
     * Stores the loaded items for position and rebinds that row; needToUpd makes the bind show the
     * items and mark the row open.
     */
    public void setStatementItems(int position, List<StatementItem> statementItems) {
        MonthActivity.put(position, statementItems);
        needToUpd = true;
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public MonthActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewItemMonthActivityBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.view_item_month_activity, parent, false);
        return new MonthActivityViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MonthActivityViewHolder holder, final int position) {
        Date date = mMonthList.get(position);
        holder.bindDate(date);
        // position is captured at bind time, so the handler reads and writes state under the
        // position this row was bound for.
        holder.mBinding.monthActivityCard.setOnClickListener(v -> {
            boolean isExpanded = holder.mBinding.getIsExpanded();
            // With no items yet, the tap only asks the listener to load them; the open flag below
            // still flips.
            if (MonthActivity.get(position) == null) {
                mListener.onMonthActivityClicked(position, date);
            } else if (!isExpanded) {
                holder.showStatementItems(MonthActivity.get(position));
            } else {
                holder.clearStatementItems();
            }
            ExpandedItems.put(position, !isExpanded);
            holder.mBinding.setIsExpanded(!isExpanded);
        });

        // A pending update opens this row if it has items, then consumes the flag even when it has
        // none.
        if (needToUpd) {
            if (MonthActivity.get(position) != null) {
                holder.showStatementItems(MonthActivity.get(position));
                holder.mBinding.setIsExpanded(true);
                ExpandedItems.put(position, true);
            }
            needToUpd = false;
        } else {
            // Otherwise the stored open state decides; an open row with no items keeps whatever
            // expanded flag its view already had.
            if (ExpandedItems.get(position)) {
                if (MonthActivity.get(position) != null) {
                    holder.mBinding.setIsExpanded(true);
                    holder.showStatementItems(MonthActivity.get(position));
                }
            } else if (!ExpandedItems.get(position)) {
                holder.mBinding.setIsExpanded(false);
                holder.clearStatementItems();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mMonthList.size();
    }

    private void initExppandedList() {
        for (int i = 0; i < mMonthList.size(); i++) {
            ExpandedItems.put(i, false);
        }
    }

    class MonthActivityViewHolder extends RecyclerView.ViewHolder {
        private final ViewItemMonthActivityBinding mBinding;
        private StatementItemsAdapter mAdapter;

        MonthActivityViewHolder(ViewItemMonthActivityBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Each row owns its nested list and adapter, created once per holder and refilled on
            // bind.
            mBinding.expandedActivities.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new StatementItemsAdapter(mContext, new ArrayList<>(), mChildListener);
            mBinding.expandedActivities.setAdapter(mAdapter);
        }

        void bindDate(Date date) {
            String dateName = MONTH_DATE_FORMAT.format(date);

            mBinding.setDate(dateName);
        }

        void showStatementItems(List<StatementItem> statementItems) {
            mAdapter.setStatementItems(statementItems);
        }

        void clearStatementItems() {
            mAdapter.removeStatementItems();
        }
    }

    public interface IOnMonthActivityClickListener {
        void onMonthActivityClicked(int position, Date date);
    }
}
