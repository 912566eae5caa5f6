package com.selrovio.mobileapp.ui.fragments.user.statement;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.statement.StatementAdapter;
import com.selrovio.mobileapp.data.UserBalance;
import com.selrovio.mobileapp.data.billing.Statement;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.databinding.FragmentStatementInfoBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.StatementViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Billing info: the selected profile's balances and one month's statement (summary and lines); the
 * month is chosen among those that have a statement, and the send menu emails statements.
 */
public class StatementInfoFragment extends BaseToolbarFragment<FragmentStatementInfoBinding> {

    private static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);

    private StatementViewModel mStatementViewModel;
    private StatementAdapter mAdapter;
    private Date mMonth = new Date();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statement_info;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.user_action_billing);
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Own scope: the bill screens' observers on the activity-scoped model stay out of it.
        mStatementViewModel = ViewModelProviders.of(this).get(StatementViewModel.class);

        mAdapter = new StatementAdapter(getActivity(), new ArrayList<>(),
                description -> DialogHelper.createAlert(getActivity(), description).show());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mAdapter);
        binding.textViewMonth.setText(MONTH_FORMAT.format(mMonth));
        binding.textViewMonth.setOnClickListener(v -> showMonthDialog());

        mStatementViewModel.getUserBalance().removeObservers(this);
        mStatementViewModel.getUserBalance().observe(this, resource -> {
            if (resource != null && resource.data != null) {
                showBalance(resource.data);
            }
        });
        mStatementViewModel.getUserStatement().removeObservers(this);
        mStatementViewModel.getUserStatement().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            switch (resource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    hideToolbarProgress();
                    showStatement(resource.data);
                    break;
                case ERROR:
                    hideToolbarProgress();
                    Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        });

        mStatementViewModel.requestUserBalance();
        requestStatement();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.send_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menuSend) {
            return super.onOptionsItemSelected(item);
        }
        List<Date> dates = mStatementViewModel.getDates().getValue();
        long[] months = new long[dates != null ? dates.size() : 0];
        for (int i = 0; i < months.length; i++) {
            months[i] = dates.get(i).getTime();
        }
        Bundle args = new Bundle();
        args.putLongArray(SendStatementFragment.KEY_STATEMENT_MONTHS, months);
        replaceFragment(SendStatementFragment.class.getName(), args, true);
        return true;
    }

    private void requestStatement() {
        mStatementViewModel.setDate(mMonth);
        mStatementViewModel.requestStatement();
    }

    private void showBalance(UserBalance balance) {
        binding.textViewIndividualBalance.setText(getString(R.string.statement_individual_balance,
                TextUtil.isEmpty(balance.getIndividual()) ? getString(R.string.null_balance) : balance.getIndividual()));
        binding.textViewCombinedBalance.setVisibility(TextUtil.isEmpty(balance.getCombined()) ? View.GONE : View.VISIBLE);
        binding.textViewCombinedBalance.setText(getString(R.string.statement_combined_balance, balance.getCombined()));
    }

    private void showStatement(Statement statement) {
        if (statement == null) {
            statement = new Statement();
        }
        if (statement.getMonthList() != null) {
            mStatementViewModel.setDates(mStatementViewModel.createMonthList(statement.getMonthList()));
        }
        binding.textViewSummary.setText(getString(R.string.statement_summary,
                orZero(statement.getPreviousBalance()), orZero(statement.getCharges()),
                orZero(statement.getPayments()), orZero(statement.getCredits()),
                orZero(statement.getNewBalance())));
        List<StatementItem> rows = statement.getRows() != null ? statement.getRows() : new ArrayList<>();
        mAdapter.setData(rows);
        binding.textViewEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private String orZero(String value) {
        return TextUtil.isEmpty(value) ? getString(R.string.null_balance) : value;
    }

    /**
     * The months that have a statement, in the server's order; picking one loads it.
     */
    private void showMonthDialog() {
        List<Date> dates = mStatementViewModel.getDates().getValue();
        if (dates == null || dates.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (Date date : dates) {
            names.add(MONTH_FORMAT.format(date));
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.statement_month_title)
                .items(names)
                .itemsCallback((dialog, view, which, text) -> {
                    mMonth = dates.get(which);
                    binding.textViewMonth.setText(text);
                    requestStatement();
                })
                .show();
    }
}
