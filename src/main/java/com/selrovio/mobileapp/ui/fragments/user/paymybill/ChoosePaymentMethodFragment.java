/*
 * Lists the saved cards and bank accounts a user can pay with, filtered by two preference
 * switches. Payment options already held in the activity-scoped CheckoutViewModel are copied into
 * the adapter at once. Otherwise the fragment observes the payment-options data and fills the
 * adapter when it succeeds. Picking a type 2 row opens AddPaymentMethodFragment with this screen's
 * arguments. Any other row is stored as the chosen method in the view model, and the screen pops
 * back, so the previous screen reads the choice from there.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymybill;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.paymybill.SelectPaymentMethodAdapter;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.databinding.FragmentChoosePaymentMethodBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddPaymentMethodFragment;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChoosePaymentMethodFragment extends BaseToolbarFragment<FragmentChoosePaymentMethodBinding> {

    /**
     * These arguments are forwarded unchanged to AddPaymentMethodFragment; the field stays null
     * when none were given.
     */
    private Bundle mBundle;
    private CheckoutViewModel mCheckoutViewModel;
    private SelectPaymentMethodAdapter mAdapter;
    boolean payMyBillFlag = false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_payment_method;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.user_action_payment_methods);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        if (getArguments() != null) {
            mBundle = getArguments();
            payMyBillFlag = getArguments().getBoolean("FLAG_PAY_MY_BILL", false);
        }
        // Activity scope lets the screen that opened this one see the chosen method after
        // popBackStack.
        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
    }

    @Override
    protected void setupView() {
        super.setupView();

        binding.recyclerViewChoosePaymentMethod.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        binding.recyclerViewChoosePaymentMethod.setLayoutManager(layoutManager);
        mAdapter = new SelectPaymentMethodAdapter(getContext(), item -> {
            if (item != null) {
                // Rows whose type is 2 open the add-method screen instead of being chosen.
                if (item.getPaymentMethodType() == 2) {
                    replaceFragment(AddPaymentMethodFragment.class.getName(), mBundle, true);
                } else {
                    mCheckoutViewModel.getChosenMethod().setValue(item);
                    // The choice is written to the view model before popping, so it is in place
                    // when the previous screen resumes.
                    getFragmentManager().popBackStack();
                }
            }
        });
        binding.recyclerViewChoosePaymentMethod.setAdapter(mAdapter);

        // The cached path requires a non-null card list; a null bank-account list is replaced with
        // an empty one.
        if ((mCheckoutViewModel.getPaymentOptions() != null && mCheckoutViewModel.getPaymentOptions().getValue() != null)
                && mCheckoutViewModel.getPaymentOptions().getValue().getCreditCards() != null) {
            // With both switches on, cards and accounts show; with cards only, accounts are
            // emptied; in every other case, including both off, only bank accounts show.
            if (AppAdapter.prefs().isPayBillWithCreaditCard() && AppAdapter.prefs().isPayBillWithBankAccount()){
                // The adapter gets new lists, not the view model's own lists.
                List<CreditCard> creditCards = new ArrayList<>(mCheckoutViewModel.getPaymentOptions().getValue().getCreditCards());
                List<BankAccount> bankAccounts = mCheckoutViewModel.getPaymentOptions().getValue().getBankAccounts() != null
                        ? new ArrayList<>(mCheckoutViewModel.getPaymentOptions().getValue().getBankAccounts()) : new ArrayList<BankAccount>();
                mAdapter.setData(creditCards, bankAccounts, mCheckoutViewModel.getChosenMethod().getValue());
            }else if (AppAdapter.prefs().isPayBillWithCreaditCard()){
                List<CreditCard> creditCards = new ArrayList<>(mCheckoutViewModel.getPaymentOptions().getValue().getCreditCards());
                mAdapter.setData(creditCards, new ArrayList<BankAccount>(), mCheckoutViewModel.getChosenMethod().getValue());
            }else {
                List<BankAccount> bankAccounts = mCheckoutViewModel.getPaymentOptions().getValue().getBankAccounts() != null
                        ? new ArrayList<>(mCheckoutViewModel.getPaymentOptions().getValue().getBankAccounts()) : new ArrayList<BankAccount>();
                mAdapter.setData(new ArrayList<CreditCard>(), bankAccounts, mCheckoutViewModel.getChosenMethod().getValue());
            }
        } else {
            // Dropping this fragment's earlier observers first means repeated setupView calls
            // leave a single observer.
            mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
            // needs to retrieve payment options details
            mCheckoutViewModel.getPaymentOptionsData().observe(this, response -> {
                if (response != null) {
                    switch (response.status) {
                        case LOADING:
                            showToolbarProgress();
                            break;
                        case SUCCESS:
                            hideToolbarProgress();
                            if (response.data != null) {
                                // The adapter is filled only when both lists are present;
                                // otherwise the list stays as it was.
                                if (response.data.getData() != null &&
                                        response.data.getData().getCreditCards() != null &&
                                        response.data.getData().getBankAccounts() != null) {
                                    // Same filtering as the cached path: cards need the card
                                    // switch on. Accounts show if the bank switch is on or the
                                    // card switch is off. For example, card on and bank off gives
                                    // cards with no accounts.
                                    List<CreditCard> cards = AppAdapter.prefs().isPayBillWithCreaditCard()
                                            ? response.data.getData().getCreditCards() : new ArrayList<CreditCard>();
                                    List<BankAccount> bankAccounts = (AppAdapter.prefs().isPayBillWithBankAccount() || !AppAdapter.prefs().isPayBillWithCreaditCard())
                                            ? response.data.getData().getBankAccounts() : new ArrayList<BankAccount>();
                                    mAdapter.setData(cards, bankAccounts, mCheckoutViewModel.getChosenMethod().getValue());
                                }
                            }
                            break;
                        case ERROR:
                            hideToolbarProgress();
                            // The server's error message is shown briefly, and the list is left
                            // unfilled.
                            Toast.makeText(getContext(), response.errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        }
    }
}
