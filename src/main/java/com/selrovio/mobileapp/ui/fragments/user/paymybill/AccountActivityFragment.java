/*
 * Shows the months held in the shared statement view model and loads the statement rows for
 * whichever month is tapped. onPrepare reads the type and dates from the activity-scoped
 * StatementViewModel and subscribes to its statement-by-date resource. setupView then builds the
 * progress dialog and adapter and requests the month at mPosition. Each result is handed to the
 * adapter at the current mPosition, so a tap sets the position before sending its request. Tapping
 * a row's description opens ActivityDetailFragment on top, and that fragment's teardown calls back
 * here to restore the title and detail flag.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymybill;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.paymybill.AccountActivityAdapter;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.databinding.FragmentAccountActivityBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.Interfaces.IOnViewDescriptionClickListener;
import com.selrovio.mobileapp.viewmodel.StatementViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class AccountActivityFragment extends BaseToolbarFragment<FragmentAccountActivityBinding> implements AccountActivityAdapter.IOnMonthActivityClickListener, IOnViewDescriptionClickListener {

    /**
     * Turns a Date into a year-month key, a four-digit year, a dash and a two-digit month, which
     * is the form requestStatementForDate receives.
     */
    private static final SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);

    private AccountActivityAdapter mAdapter;
    private StatementViewModel mStatementViewModel;
    private ProgressDialog mProgressDialog;
    private List<Date> mDatesList;
    private String mType;
    /**
     * Index of the month row whose statement was last requested; the observer reads it when the
     * response arrives to decide which row gets the rows.
     */
    private int mPosition;
    private boolean fromDetail;

    @Override
    protected void setupView() {
        super.setupView();
        // The dialog must exist before requestStatement shows it, and the adapter before the
        // observer hands it rows, so both are built before the first request.
        initProgress();
        initRecycler();
        // Loads the month at the current position, the first month on a fresh screen; with no
        // dates nothing is requested and the list stays empty.
        if (mDatesList != null && !mDatesList.isEmpty()) {
            requestStatement(mDatesList.get(mPosition));
        }
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        setToolbarTitle();
        mPosition = 0;
        // Activity scope makes this the same instance ActivityDetailFragment reads, so the
        // selected item and the dates pass between screens through it.
        mStatementViewModel = ViewModelProviders.of(getActivity()).get(StatementViewModel.class);
        mType = mStatementViewModel.getType().getValue();
        mDatesList = mStatementViewModel.getDates().getValue();
        mStatementViewModel.getUserStatementByDate().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        if (resource.data != null) {
                            // Rows go to whichever position is current when the response arrives,
                            // not when the request was sent.
                            mAdapter.setStatementItems(mPosition, resource.data.getRows());
                        }
                        // The blocking dialog opened by requestStatement is closed on both SUCCESS
                        // and ERROR; LOADING only adds the toolbar spinner.
                        mProgressDialog.dismiss();
                        hideToolbarProgress();
                        break;
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case ERROR:
                        mProgressDialog.dismiss();
                        Timber.e(resource.errorMessage);
                        hideToolbarProgress();
                        break;
                    default:
                        hideToolbarProgress();
                        break;
                }
            }
        });

    }

    /**
     * Converts the month to its key, shows the non-cancelable dialog, and leaves the observer to
     * close it.
     */
    private void requestStatement(Date date) {
        String formattedDate = SERVER_DATE_FORMAT.format(date);
        mProgressDialog.show();
        mStatementViewModel.requestStatementForDate(formattedDate, mType);
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        // This fragment is passed twice, as the month-click listener and as the description-click
        // listener.
        mAdapter = new AccountActivityAdapter(getContext(), mDatesList, this, this);
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initProgress() {
        mProgressDialog = new ProgressDialog(getContext());
        // Back cannot dismiss the dialog, so only a SUCCESS or ERROR result closes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getResources().getString(R.string.loading_activity_list));
    }

    private void setToolbarTitle() {
        getActivity().setTitle(getResources().getString(R.string.billing_account_activity_title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_activity;
    }

    @Override
    protected String getToolbarTitle() {
        // No base-class title; the title is set through the activity in setToolbarTitle instead.
        return null;
    }

    @Override
    public void onMonthActivityClicked(int position, Date date) {
        mPosition = position;
        requestStatement(date);
    }

    @Override
    public void onViewDescriptionClicked(StatementItem statementItem) {
        mStatementViewModel.setSelectedStatementItem(statementItem);

        // Marks the layout as showing the detail view; goBack clears the flag.
        binding.setOnDetail(true);
        // ActivityDetailFragment calls this listener from its onDestroyView, which is how this
        // screen learns the detail view is gone.
        ActivityDetailFragment fragment = ActivityDetailFragment.newInstance(new BackToAccountActivity() {
            @Override
            public void goBack() {
                if (!isAdded()) {
                    return; // both screens are going (the activity ends): nothing to restore
                }
                binding.setOnDetail(false);
                setToolbarTitle();
            }
        });
        // The detail is added over this fragment rather than replacing it, and put on the back
        // stack so Back removes it and triggers goBack.
        getFragmentManager().beginTransaction().add(R.id.detailFragment, fragment)
                .addToBackStack(null).commit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is activity-scoped and outlives this fragment, so its dates, observer and
        // statement result are cleared here.
        mStatementViewModel.setDates(null);
        mStatementViewModel.getUserStatementByDate().removeObservers(this);
        mStatementViewModel.resetStatementByDate();
    }


    /**
     * Callback the detail screen uses to hand control back to this list.
     */
    public interface BackToAccountActivity {
        void goBack();
    }
}
