/*
 * Lists the user's saved credit cards so one can be picked for checkout. The pick is stored in the
 * activity-scoped CheckoutViewModel, which checkout screens share, and the screen closes. Cards
 * come from the payment options that CheckoutFragment cached, if present. Otherwise they come from
 * the payment-options LiveData as it updates. The adapter's other action opens the add-card screen
 * with this screen's own arguments.
 */
package com.selrovio.mobileapp.ui.fragments.checkout;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.checkout.SelectCreditCardAdapter;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.PaymentMethodItem;
import com.selrovio.mobileapp.databinding.FragmentChooseCreditCardBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddCreditCardFragment;
import com.selrovio.mobileapp.utils.Interfaces.OnPaymentMethodClickListener;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseCreditCardFragment extends BaseToolbarFragment<FragmentChooseCreditCardBinding> implements OnPaymentMethodClickListener {

    private SelectCreditCardAdapter mAdapter;
    /**
     * Keeps this screen's arguments whole, so onClick can pass them on to AddCreditCardFragment
     * unchanged.
     */
    private Bundle mBundle;
    private CheckoutViewModel mCheckoutViewModel;
    /**
     * The IS_FROM argument, handed to the adapter as is; null without arguments.
     */
    String source;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.credit_cards_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_credit_card;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        if (getArguments() != null) {
            mBundle = getArguments();
            source = getArguments().getString("IS_FROM");
        }
        // Activity scope is what shares the chosen card and payment options with the checkout
        // screens.
        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
    }

    @Override
    protected void setupView() {
        super.setupView();
        binding.recyclerViewChooseCreditCard.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        binding.recyclerViewChooseCreditCard.setLayoutManager(linearLayoutManager);
        mAdapter = new SelectCreditCardAdapter(
                new ArrayList<>(),
                source,
                getContext(),
                creditCard -> {
                    // A null selection changes nothing but still closes the screen. Any other card
                    // replaces the chosen one before the pop.
                    if (creditCard != null) {
                        mCheckoutViewModel.getChosenCreditCard().setValue(creditCard);
                    }
                    getFragmentManager().popBackStack();
                },
                this::onClick);
        binding.recyclerViewChooseCreditCard.setAdapter(mAdapter);

        if (mCheckoutViewModel.getPaymentOptions() != null
                && mCheckoutViewModel.getPaymentOptions().getValue() != null
                && mCheckoutViewModel.getPaymentOptions().getValue().getCreditCards() != null) {
            // The cached cards are copied into a new list, so the adapter never holds the view
            // model's own list.
            List<CreditCard> creditCards = new ArrayList<>();
            creditCards.addAll(mCheckoutViewModel.getPaymentOptions().getValue().getCreditCards());
            // The current choice is passed along with the cards, presumably so the adapter can
            // show which card is already picked.
            mAdapter.setCreditCards(creditCards, mCheckoutViewModel.getChosenCreditCard().getValue());
        } else {
            // Removes this fragment's old observer before adding one, so a rebuilt view does not
            // handle each result twice.
            mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
            // No request is made here. The list fills only when the payment-options LiveData
            // delivers a value, such as the result of the request CheckoutFragment starts.
            mCheckoutViewModel.getPaymentOptionsData()
                    .observe(this, resource -> {
                                if (resource != null) {
                                    switch (resource.status) {
                                        case LOADING:
                                            showToolbarProgress();
                                            break;
                                        case ERROR:
                                            hideToolbarProgress();
                                            Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                                            break;
                                        case SUCCESS:
                                            hideToolbarProgress();
                                            if (resource.data != null && resource.data.getData() != null && resource.data.getData().getCreditCards() != null) {
                                                List<CreditCard> creditCards = resource.data.getData().getCreditCards();
                                                // Unlike the cached branch, this passes the
                                                // response's own list without copying.
                                                mAdapter.setCreditCards(creditCards, mCheckoutViewModel.getChosenCreditCard().getValue());
                                            }
                                            break;
                                    }
                                }
                            }
                    );
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_choose_credit_card);
    }

    @Override
    public void onClick(PaymentMethodItem paymentMethodItem) {
        // Every click forwards this screen's arguments, so the add-card screen gets the same
        // context this screen was opened with.
        replaceFragment(AddCreditCardFragment.class.getName(), mBundle, true);
    }
}
