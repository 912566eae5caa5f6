/*
 * Displays the single statement item selected in the shared StatementViewModel. onPrepare reads
 * the item, rewrites its type and status for display, and reformats its server timestamp;
 * setupView then binds those values. newInstance stores a static back listener that onDestroyView
 * fires once and then clears, along with the view model's selected item, so the list screen can
 * restore itself.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymybill;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.databinding.FragmentActivityDetailBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.viewmodel.StatementViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityDetailFragment extends BaseToolbarFragment<FragmentActivityDetailBinding> {

    /**
     * The timestamp is parsed with the server pattern and rewritten with the client pattern, so a
     * time of 14:05:00 becomes 2:05PM.
     */
    private static final SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final SimpleDateFormat CLIENT_DATE_FORMAT = new SimpleDateFormat("MM/dd/yy h:mma", Locale.ENGLISH);

    private StatementViewModel mStatementViewModel;
    private StatementItem mStatementItem;
    private String formattedDate;
    /**
     * Static, so only one pending callback exists at a time; each newInstance call replaces it.
     */
    static AccountActivityFragment.BackToAccountActivity backListener;


    public static ActivityDetailFragment newInstance(AccountActivityFragment.BackToAccountActivity listener) {
        backListener = listener;
        return new ActivityDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_detail;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Lowercasing only affects the AM/PM marker, so 2:05PM is shown as 2:05pm.
        binding.setDate(formattedDate.toLowerCase());
        if (mStatementItem != null) {
            binding.setItem(mStatementItem);
            // The status row is shown only when a non-empty status exists.
            if (mStatementItem.getStatus() != null && !mStatementItem.getStatus().isEmpty()){
                binding.setIsStatusVisible(true);
            } else {
                binding.setIsStatusVisible(false);
            }
        }
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        setToolbarTitle();
        mStatementViewModel = ViewModelProviders.of(getActivity()).get(StatementViewModel.class);
        mStatementItem = mStatementViewModel.getSelectedStatementItem().getValue();
        // Both steps rewrite values that setupView later binds.
        upperDetailTypeAndStatus();
        initDate();
    }

    private void upperDetailTypeAndStatus() {
        if (mStatementItem != null) {
            String type = mStatementItem.getType();
            String status = mStatementItem.getStatus();
            String extendedType = mStatementItem.getExtendedType();
            // A non-empty extended type replaces the type on the view model's own item object, not
            // on a copy.
            if (extendedType != null && !extendedType.isEmpty()) {
                mStatementItem.setType(extendedType);
            }
            if (status != null && !status.isEmpty()) {
                // Only the first letter is raised, so "pending" becomes "Pending"; a one-letter
                // status works because substring(1) is then empty.
                status = status.substring(0, 1).toUpperCase() + status.substring(1);
                mStatementItem.setStatus(status);
            }
        }
    }

    private void initDate() {
        Date date = null;
        try {
            // If parsing throws, the stack trace is printed and formattedDate keeps its earlier
            // value.
            date = SERVER_DATE_FORMAT.parse(mStatementItem.getDateTime());
            formattedDate = CLIENT_DATE_FORMAT.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setToolbarTitle() {
        getActivity().setTitle(getResources().getString(R.string.billing_account_activity_detail_title));
    }

    @Override
    public void onDestroyView() {
        // The listener is fired once and then cleared, so a later teardown does not call the list
        // screen again.
        if (backListener != null) {
            backListener.goBack();
            backListener = null;
        }
        // Clears the shared selection so the next detail view does not see this item.
        mStatementViewModel.setSelectedStatementItem(null);
        super.onDestroyView();
    }
}
