/*
 * Lists billing statement entries in a RecyclerView, one small statement row per item. Each row
 * shows the entry's time stamp reformatted from the server pattern, with the user name appended
 * when present, plus description, running balance and value, with the value styled by entry type.
 * Tapping the description passes the full description to the listener, and setData swaps the whole
 * list and redraws it.
 */
package com.selrovio.mobileapp.adapters.statement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.databinding.ViewItemStatementSmallBinding;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.StatementHolder> {

    /**
     * Parses the server's 24-hour time stamps, which CLIENT_DATE_FORMAT then renders in 12-hour
     * form, so a time of 14:07:00 shows as 2:07 PM.
     */
    private final static SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final static SimpleDateFormat CLIENT_DATE_FORMAT = new SimpleDateFormat("MMM d, yyyy, h:mm a", Locale.ENGLISH);
    private static final String CHARGE = "charge";
    private static final String PAYMENT = "payment";
    private static final String NEUTRAL = "neutral";

    private List<StatementItem> mStatementItemList;
    private final Context mContext;
    private final IOnShortDescriptionClickListener mListener;

    public StatementAdapter(Context mContext,
                            List<StatementItem> mStatementItemList,
                            IOnShortDescriptionClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mStatementItemList = new ArrayList<>();
        this.mStatementItemList = mStatementItemList;
    }

    @Override
    public StatementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewItemStatementSmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                mContext),
                R.layout.view_item_statement_small,
                parent,
                false);
        return new StatementHolder(binding);
    }

    @Override
    public void onBindViewHolder(StatementHolder holder, int position) {
        StatementItem item = mStatementItemList.get(position);
        holder.bindItem(item);
        final String description = item.getDescription();
        // The handler is cleared for empty descriptions so a recycled row cannot report the
        // previous entry's text.
        if (!TextUtil.isEmpty(description)) {
            holder.mBinding.textViewBottomLeft.setOnClickListener(v -> mListener.onShortDescriptionClicked(description));
        } else {
            holder.mBinding.textViewBottomLeft.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mStatementItemList.size();
    }

    public void setData(List<StatementItem> statementItems) {
        mStatementItemList = statementItems;
        notifyDataSetChanged();
    }

    class StatementHolder extends RecyclerView.ViewHolder {

        private final ViewItemStatementSmallBinding mBinding;

        StatementHolder(ViewItemStatementSmallBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bindItem(StatementItem item) {

            String date = "";
            try {
                // If parsing fails the error is logged and the date stays empty, so the upper-left
                // text becomes " - " plus the user name, or nothing when there is no name.
                Date serverDate = SERVER_DATE_FORMAT.parse(item.getDateTime());
                date = CLIENT_DATE_FORMAT.format(serverDate);
            } catch (ParseException e) {
                Timber.e(e);
            }

            final String upperLeft = TextUtil.isEmpty(item.getUserName()) ? date : date + " - " + item.getUserName() ;
            // Uppercased, so a month such as Mar shows as MAR.
            mBinding.setUpperLeft(upperLeft.toUpperCase());
            mBinding.setBottomLeft(item.getDescription());
            mBinding.setUpperRight(item.getRunningBalance());
            mBinding.setBottomRight(item.getItemValue());
            // Pending bindings run before the switch so the dash written for neutral entries is
            // not overwritten by the bound value afterwards.
            mBinding.executePendingBindings();
            // Every branch sets a color because holders are recycled; payments use the positive
            // color, neutral entries show a dash in place of the value, and charges and any other
            // type stay black.
            switch (item.getType()) {
                case PAYMENT:
                    mBinding.textViewBottomRight.setTextColor(ResourceUtil.getColor(R.color.positive));
                    break;
                case NEUTRAL:
                    mBinding.textViewBottomRight.setTextColor(ResourceUtil.getColor(R.color.black));
                    mBinding.textViewBottomRight.setText(" － ");
                    break;
                default:
                    mBinding.textViewBottomRight.setTextColor(ResourceUtil.getColor(R.color.black));
            }
        }
    }

    public interface IOnShortDescriptionClickListener {
        void onShortDescriptionClicked(String description);
    }
}
