/*
 * Shows the user's saved credit cards and bank accounts in a list and sends taps to edit or add
 * screens. setupView builds the adapter, requests payment options with the stored token and shows
 * a one-time snackbar. The response observer copies the result into the activity-scoped
 * CheckoutViewModel's payment options, and the observer registered in onPrepare hands that value's
 * cards and accounts to the adapter. The gateway type, EFT-edit flag and available card types kept
 * from the response go as arguments to whichever screen a tap opens. Taps are ignored while
 * isProcessing is set.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymentmethods;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.paymentmethods.PaymentMethodsAdapter;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.PaymentMethodItem;
import com.selrovio.mobileapp.databinding.FragmentPaymentMethodsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.Interfaces.OnPaymentMethodClickListener;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsFragment extends BaseToolbarFragment<FragmentPaymentMethodsBinding> implements OnPaymentMethodClickListener {

    private PaymentMethodsViewModel mPaymentMethodsViewModel;
    private PaymentMethodsAdapter   mAdapter;

    private CheckoutViewModel mCheckoutViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_methods;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        // Both view models are scoped to the activity, so values set here outlive this fragment
        // and are shared with other fragments that get the same view models from the activity,
        // such as CardConnectFragment.
        mPaymentMethodsViewModel = ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class);

        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        // Clears earlier observers owned by this fragment before adding one, so a repeated
        // onPrepare does not register the adapter update twice.
        mCheckoutViewModel.getPaymentOptions().removeObservers(this);

        mCheckoutViewModel.getPaymentOptions().observe(this, paymentOptions -> {
            if (paymentOptions != null) {
                // Runs whenever the shared options change, including when getPaymentOptionsData
                // publishes a fresh response; it uses mAdapter, which initAdapter creates in
                // setupView.
                mAdapter.setData(paymentOptions.getCreditCards(), paymentOptions.getBankAccounts());
                this.mActivePaymentGatewayType = paymentOptions.getActivePaymentGateway();
                this.isCanEditOwnEftPaymentMethod = paymentOptions.isCanEditOwnEftPaymentMethod();

            }
        });
    }

    @Override
    protected void setupView() {
        super.setupView();

        initAdapter();

        // The adapter must already exist when options arrive and are handed to it, so initAdapter
        // runs first.
        getPaymentOptionsData();

        showRegistrationTopSnackbar();
    }

    private void initAdapter() {
        mAdapter = new PaymentMethodsAdapter(getContext(), this);
        binding.recyclerViewPaymentMethods.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerViewPaymentMethods.setAdapter(mAdapter);
    }

    private void getPaymentOptionsData() {
        // Set before the request so onClick ignores taps until a SUCCESS or ERROR status clears
        // it.
        isProcessing = true;
        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
        // LOADING only shows the toolbar progress; SUCCESS and ERROR both clear the processing
        // flag and hide it.
        mCheckoutViewModel.getPaymentOptionsData().observe(this, responseResource -> {
            if (responseResource != null) {
                switch (responseResource.status) {
                    case SUCCESS: {
                        isProcessing = false;
                        hideToolbarProgress();
                        if (responseResource.data != null && responseResource.data.getData() != null) {
                            PaymentOptions options = responseResource.data.getData();

                            this.avilableCardType = options.getAvailableCardsType();
                            // Publishing the options here fires the onPrepare observer, which
                            // fills the adapter.
                            mCheckoutViewModel.getPaymentOptions().setValue(options);
                            this.mActivePaymentGatewayType = options.getActivePaymentGateway();
                            this.isCanEditOwnEftPaymentMethod = options.isCanEditOwnEftPaymentMethod();
                            // Detaching and resetting to null after a handled response keeps the
                            // old result from being replayed to a later observer; a SUCCESS
                            // without data leaves the observer attached.
                            mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
                            mCheckoutViewModel.getPaymentOptionsData().setValue(null);
                        }
                        break;
                    }
                    case ERROR: {
                        isProcessing = false;
                        hideToolbarProgress();
                        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
                        mCheckoutViewModel.getPaymentOptionsData().setValue(null);
                        break;
                    }
                    case LOADING:
                        showToolbarProgress();
                        break;
                }

            }
        });
        // The request is issued only after the observer is attached, using the token from the app
        // preferences.
        mCheckoutViewModel.getPaymentOptions(AppAdapter.prefs().getToken());
    }

    private void showRegistrationTopSnackbar() {
        // One-shot flag: the snackbar appears only when the flag is true, and the flag is then set
        // to false so it does not show again on the next setupView.
        if (mPaymentMethodsViewModel.getNeedToShowSnackBar().getValue() != null && mPaymentMethodsViewModel.getNeedToShowSnackBar().getValue()) {
            ViewsUtil.showPaymentMethodSnackbar(binding.coordinatorLayoutRootContainer, R.string.payment_method_added_successful_text);
            mPaymentMethodsViewModel.getNeedToShowSnackBar().setValue(false);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.payment_methods_title);
    }

    /**
     * True from the start of the options request until it succeeds or fails; while true, onClick
     * does nothing.
     */
    private boolean isProcessing;
    private boolean isEFT;

    private String  mActivePaymentGatewayType;
    private boolean isCanEditOwnEftPaymentMethod;

    @Override
    public void onClick(PaymentMethodItem item) {
        if (!isProcessing) {
            // Type 0 is cast to CreditCard and type 1 to BankAccount, each stored in the shared
            // view model before its edit screen opens; type 2 opens the add screen, and any other
            // type is ignored.
            if (item.getPaymentMethodType() == 0) {
                mPaymentMethodsViewModel.getChosenCreditCard().setValue((CreditCard) item);
                replaceFragment(EditCreditCardFragment.class.getName(), argumentsForAddCreditCardFragment(), true);
            } else if (item.getPaymentMethodType() == 1) {
                mPaymentMethodsViewModel.getChosenBankAccount().setValue((BankAccount) item);
                replaceFragment(EditBankAccountFragment.class.getName(), argumentsForAddCreditCardFragment(), true);
            } else if (item.getPaymentMethodType() == 2) {
                replaceFragment(AddPaymentMethodFragment.class.getName(), argumentsForAddCreditCardFragment(), true);
            }
        }
    }

    private List<String> avilableCardType = new ArrayList<>();

    /**
     * All three destinations receive the same bundle; IS_FROM set to PaymentMethodsFragment is the
     * value CardConnectFragment tests when it reads IS_FROM from its arguments.
     */
    private Bundle argumentsForAddCreditCardFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("IS_FROM", "PaymentMethodsFragment");
        bundle.putString("KEY_ACTIVE_GATEWAY_TYPE", mActivePaymentGatewayType);
        bundle.putBoolean("KEY_CAN_EDIT_OWN_EFT_PAYMENT_METHOD", isCanEditOwnEftPaymentMethod);
        bundle.putStringArrayList("KEY_AVILABLE_CARD_TYPE", (ArrayList<String>) this.avilableCardType);
        return bundle;
    }
}
