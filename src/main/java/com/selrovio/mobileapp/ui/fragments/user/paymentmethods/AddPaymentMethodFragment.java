/*
 * Hosts a tabbed pager with the credit-card and bank-account add screens and serves as the
 * listener hub that those screens reach through the activity-scoped PaymentMethodsViewModel.
 * onPrepare reads the arguments and creates a CreditCardUtil for any gateway other than
 * CardConnect. It also stores this fragment as the toolbar-progress, create-card and go-back
 * listener before setupView creates the child screens that read them. Card creation either opens
 * the CardConnect screen or shows a web view, and the card data it returns arrives in saveCardInfo
 * and is published as the chosen card. Destroying this fragment resets the shared view model
 * fields.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymentmethods;

import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.paymentmethods.AddPaymentMethodPagerAdapter;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.databinding.FragmentAddPaymentMethodBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.tools.CreateCreditCardListener;
import com.selrovio.mobileapp.tools.Shift4Helper;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.cardconnect.CardConnectFragment;
import com.selrovio.mobileapp.utils.CreditCardUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddPaymentMethodFragment extends BaseToolbarFragment<FragmentAddPaymentMethodBinding> implements CreateCreditCardListener, Shift4Helper, ToolbarProgressListener, ViewPagerGoBackListener {

    private Bundle mBundle;
    private String mPaymentGatewayType;
    private PaymentMethodsViewModel mPaymentMethodsViewModel;
    private CheckoutViewModel mCheckoutViewModel;
    private CreditCardUtil mCreditCardUtil;
    /**
     * When true, each tab appears only if the matching pay-bill preference allows it.
     */
    private boolean isFromPayMyBill = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_payment_method;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        if (getArguments() != null) {
            mBundle = getArguments();

            isFromPayMyBill = getArguments().getBoolean("FLAG_PAY_MY_BILL", false);
            // Defaults to "", so missing arguments count as a gateway other than CardConnect in
            // the checks below.
            mPaymentGatewayType = mBundle.getString("KEY_ACTIVE_GATEWAY_TYPE", "");
        }

        mPaymentMethodsViewModel = ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class);
        // Scoped to this fragment, unlike the payment methods view model, which is shared with the
        // whole activity.
        mCheckoutViewModel = ViewModelProviders.of(this).get(CheckoutViewModel.class);

        if (!mPaymentGatewayType.equalsIgnoreCase("CardConnect"))
            mCreditCardUtil = new CreditCardUtil(this, mCheckoutViewModel);

        // These three listeners are what the child screens read in their own onPrepare, so they
        // must be set before the pager creates those screens.
        mPaymentMethodsViewModel.getToolbarProgressListener().setValue(this);
        mPaymentMethodsViewModel.getCreateCreditCardListener().setValue(this);
        mPaymentMethodsViewModel.getViewPagerGoBackListener().setValue(this);
    }

    @Override
    protected void setupView() {
        super.setupView();

        initViewPager();

        if (!mPaymentGatewayType.equalsIgnoreCase("CardConnect"))
            mCreditCardUtil.getCreditCardAddUrl(binding.webViewCreditCard);
    }

    private void initViewPager() {
        int activeTabTitleColor = ResourceUtil.getColor(R.color.profileScreenTopText);
        // The inactive tab text uses the active color at alpha 120 out of 255, which is about 47%
        // opaque.
        int inactiveTabTitleColor = ColorUtils.setAlphaComponent(activeTabTitleColor, 120);

        binding.tabLayout.setTabTextColors(inactiveTabTitleColor, activeTabTitleColor);
        binding.tabLayout.setupWithViewPager(binding.viewPagerFragments);

        initViewPagerFragments();
    }

    private void initViewPagerFragments() {
        List<Fragment> fragments = new ArrayList<>();
        Fragment creditCardFragment = new AddCreditCardFragment();
        Fragment bankAccountFragment = new AddBankAccountFragment();
        // Both children receive the same arguments bundle, so the pay-flow keys reach both tabs.
        creditCardFragment.setArguments(mBundle);
        bankAccountFragment.setArguments(mBundle);

        // In the pay-bill flow each tab depends on its own preference, so the pager may hold one
        // tab, both or none.
        if (isFromPayMyBill) {

            if (AppAdapter.prefs().isPayBillWithCreaditCard()) {
                fragments.add(creditCardFragment);
            }

            if (AppAdapter.prefs().isPayBillWithBankAccount()) {
                fragments.add(bankAccountFragment);
            }

        } else {
            fragments.add(creditCardFragment);
            fragments.add(bankAccountFragment);
        }

        binding.viewPagerFragments.setAdapter(new AddPaymentMethodPagerAdapter(getChildFragmentManager(), fragments));
    }

    /* Create credit card click listener from ViewModel */
    @Override
    public void onCreateCardClicked() {
        if (mPaymentGatewayType.equalsIgnoreCase("CardConnect")) {
            replaceFragment(CardConnectFragment.class, true);
        } else {
            // Show progress if webView page is on loading
            if (binding.webViewCreditCard.getProgress() != 100)
                showToolbarProgress();

            showWebView(true);
        }
    }

    /**
     * The stored number is the text after the last asterisk, so "****1234" gives "1234"; with no
     * asterisk, lastIndexOf returns -1 and the whole string is kept. Month and year are joined
     * with a slash, and the full masked number is set separately.
     */
    @Override
    public void saveCardInfo(String cardType, String month, String year, String maskedCardNumber, String cardHolderName) {
        // last four digits of card number
        CreditCard card = new CreditCard(
                null,
                cardHolderName,
                maskedCardNumber.substring(maskedCardNumber.lastIndexOf("*") + 1),
                month + "/" + year,
                cardType,
                false,
                null);
        card.setMaskedCardNumber(maskedCardNumber);

        mPaymentMethodsViewModel.getChosenCreditCard().setValue(card);
    }

    // Binds the isWebViewShown value in xml
    @Override
    public void showWebView(boolean shown) {
        // executePendingBindings applies the new visibility at once, so isWebViewShown reads the
        // updated state right away.
        binding.setIsWebViewShown(shown);
        binding.executePendingBindings();
    }

    @Override
    public boolean isWebViewShown() {
        return binding.webViewCreditCard.getVisibility() == View.VISIBLE;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.add_payment_method_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // reset viewModel fields
        mPaymentMethodsViewModel.resetFields();
    }

    @Override
    public void goBackFromPagerScreen() {
        // getFragmentManager returns null once the fragment is detached; otherwise popping the
        // back stack removes this whole pager screen.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
