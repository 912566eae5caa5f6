/*
 * Shows a billing statement as RecyclerView rows, one balance-activity row per item, or a single
 * placeholder row when there are no items. The list given to the constructor is kept and changed
 * in place by setStatementItems and removeStatementItems, so getItemCount and getItemViewType
 * always read its current contents. getItemViewType returns 1 for the placeholder and 0 for a
 * statement row, and onCreateViewHolder and onBindViewHolder branch on those same numbers. Row
 * taps go to the listener with the bound StatementItem. A one-shot isEmpty flag decides whether
 * the placeholder text is visible.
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class StatementItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Output pattern is two-digit month/day/year then 12-hour time with an AM/PM marker, so a
     * server time of 14:30 becomes 2:30PM before it is lowercased.
     */
    private static final SimpleDateFormat CLIENT_DATE_FORMAT =
            new SimpleDateFormat("MM/dd/yy h:mma", Locale.ENGLISH);
    /**
     * Statement date-times must match this pattern, or parse throws ParseException and the row
     * gets no date text.
     */
    private static final SimpleDateFormat SERVER_DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Both type constants are lowercase because they are compared with the lowercased item type,
     * so the server's casing does not matter.
     */
    private static final String PAYMENT = "payment";
    private static final String NEUTRAL = "neutral";
    private Context mContext;
    private IOnViewDescriptionClickListener mListener;
    private List<StatementItem> mStatementItemList;
    /**
     * Set only by setStatementItems with an empty list, and cleared when the placeholder is first
     * bound, so its text shows once per such call.
     */
    private boolean isEmpty;

    public StatementItemsAdapter(Context context, List<StatementItem> statementItems, IOnViewDescriptionClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mStatementItemList = statementItems;
    }

    /**
     * Copies into the list held since construction instead of swapping references, so that list
     * must be mutable and the caller's list is not kept.
     */
    public void setStatementItems(List<StatementItem> statementItemList) {
        mStatementItemList.clear();
        mStatementItemList.addAll(statementItemList);
        if (statementItemList.isEmpty()) {
            isEmpty = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list without setting isEmpty, so the placeholder row that follows is bound with
     * its text hidden.
     */
    public void removeStatementItems() {
        mStatementItemList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        // Type 1 comes from getItemViewType when the list is empty; every other value gets a
        // statement row.
        if (itemViewType == 1) { // empty list
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_empty_list, parent, false);
            return new EmptyListViewHolder(view);
        } else {
            ViewItemBalanceActivityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_item_balance_activity, parent, false);
            return new ItemViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (this.getItemViewType(position)) {
            case 0:
                StatementItem item = mStatementItemList.get(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bindItem(item);
                // The lambda captures this position's item, so a recycled holder gets a new
                // listener on every bind.
                itemViewHolder.mBinding.itemBalanceActivity.setOnClickListener(view -> mListener.onViewDescriptionClicked(item));
                break;
            case 1:
                EmptyListViewHolder emptyViewHolder = (EmptyListViewHolder) holder;
                // Clearing the flag after showing means a later rebind of the placeholder hides
                // the text again.
                if (isEmpty) {
                    emptyViewHolder.setVisible(true);
                    isEmpty = false;
                } else {
                    emptyViewHolder.setVisible(false);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list gives the placeholder type for position 0, the only position getItemCount
        // then allows.
        if (mStatementItemList.isEmpty()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder has a slot.
        if (mStatementItemList.isEmpty()) {
            return 1;
        } else {
            return mStatementItemList.size();
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewItemBalanceActivityBinding mBinding;

        ItemViewHolder(ViewItemBalanceActivityBinding balanceActivityBinding) {
            super(balanceActivityBinding.getRoot());
            mBinding = balanceActivityBinding;
        }

        void bindItem(StatementItem statementItem) {
            // Starts empty so a parse failure leaves only the optional user-name suffix.
            String fullDate = "";
            try {
                Date date = SERVER_DATE_FORMAT.parse(statementItem.getDateTime());
                fullDate = CLIENT_DATE_FORMAT.format(date);
                // Lowercases the AM/PM marker, giving e.g. 2:30pm.
                fullDate = fullDate.toLowerCase();
            } catch (ParseException e) {
                Timber.e(e);
            }
            // With a user name the line reads the date, " - ", then the name, or just " - name" if
            // parsing failed.
            if (!TextUtil.isEmpty(statementItem.getUserName())) {
                fullDate += " - " + statementItem.getUserName();
            }
            mBinding.setUpperLeft(fullDate);
            mBinding.setBottomLeft(statementItem.getDescription());
            mBinding.setUpperRight(statementItem.getRunningBalance());
            mBinding.setBottomRight(statementItem.getItemValue());
            // Flushes bindings now so the NEUTRAL text set below is not overwritten by the bound
            // bottom-right value afterwards.
            mBinding.executePendingBindings();

            String type = statementItem.getType().toLowerCase();
            switch (type) {
                case PAYMENT:
                    mBinding.textViewBottomRight.setTextColor(ResourceUtil.getColor(R.color.positive));
                    break;
                case NEUTRAL:
                    mBinding.textViewBottomRight.setTextColor(ResourceUtil.getColor(R.color.black));
                    mBinding.textViewBottomRight.setText(" － ");
                    break;
                // Colour is reset for each non-payment row because recycled holders may still
                // carry the payment colour from an earlier bind.
                default:
                    mBinding.textViewBottomRight.setTextColor(ResourceUtil.getColor(R.color.black));
            }
        }
    }

    class EmptyListViewHolder extends RecyclerView.ViewHolder {
        TextView emptyListText;

        public EmptyListViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyListText = itemView.findViewById(R.id.emptyListTextView);
        }

        private void setVisible(boolean show) {
            if (show) {
                emptyListText.setVisibility(View.VISIBLE);
            } else {
                emptyListText.setVisibility(View.GONE);
            }
        }
    }
}
