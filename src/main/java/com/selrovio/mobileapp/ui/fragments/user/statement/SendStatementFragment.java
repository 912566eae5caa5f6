package com.selrovio.mobileapp.ui.fragments.user.statement;

import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.statement.StatementSelectDateAdapter;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmetSendStatementBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.StatementRepository;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Emails the statements of the checked months to an address, the profile's own by default.
 */
public class SendStatementFragment extends BaseToolbarFragment<FragmetSendStatementBinding> {

    /** The months that have a statement, as times in milliseconds. */
    public static final String KEY_STATEMENT_MONTHS = "KEY_STATEMENT_MONTHS";

    private final List<Integer> mCheckedPositions = new ArrayList<>();
    private List<Date> mDates;
    private boolean mIsSending;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_send_statement;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.statement_send_title);
    }

    @Override
    protected void setupView() {
        super.setupView();
        mDates = new ArrayList<>();
        long[] months = getArguments() != null ? getArguments().getLongArray(KEY_STATEMENT_MONTHS) : null;
        if (months != null) {
            for (long month : months) {
                mDates.add(new Date(month));
            }
        }
        mCheckedPositions.clear();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(new StatementSelectDateAdapter(getActivity(), mDates, (isChecked, position) -> {
            if (isChecked) {
                mCheckedPositions.add(position);
            } else {
                mCheckedPositions.remove((Integer) position);
            }
        }));
        ProfileInfo profile = AppAdapter.database().userDao().findUserByIdSync(AppAdapter.prefs().getSelectedProfileId());
        if (profile != null && !TextUtil.isEmpty(profile.getEmail())) {
            binding.editTextEmail.setText(profile.getEmail());
        }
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
        send();
        return true;
    }

    private void send() {
        String email = binding.editTextEmail.getText().toString().trim();
        if (mCheckedPositions.isEmpty()) {
            Toast.makeText(getActivity(), R.string.statement_select_months_error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtil.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(getActivity(), R.string.please_enter_a_valid_email_address, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mIsSending) {
            return;
        }
        mIsSending = true;
        // Months go in list order, whatever order they were checked in.
        List<Integer> positions = new ArrayList<>(mCheckedPositions);
        Collections.sort(positions);
        Date[] months = new Date[positions.size()];
        for (int i = 0; i < months.length; i++) {
            months[i] = mDates.get(positions.get(i));
        }
        new StatementRepository().sendStatement(email, getString(R.string.statement_email_subject), months)
                .observe(this, resource -> {
                    if (resource == null) {
                        return;
                    }
                    switch (resource.status) {
                        case LOADING:
                            showToolbarProgress();
                            break;
                        case SUCCESS:
                            mIsSending = false;
                            hideToolbarProgress();
                            KeyboardUtil.hideKeyboard(getActivity());
                            Toast.makeText(getActivity(), R.string.your_email_was_send, Toast.LENGTH_SHORT).show();
                            getParentFragmentManager().popBackStack();
                            break;
                        case ERROR:
                            mIsSending = false;
                            hideToolbarProgress();
                            Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }
}
