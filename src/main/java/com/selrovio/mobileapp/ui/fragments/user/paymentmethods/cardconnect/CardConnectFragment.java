/*
 * Collects a card number, expiry and CVV in the SDK's input fields, turns them into a token
 * through CCConsumer, and publishes the resulting CreditCard to the activity-scoped
 * PaymentMethodsViewModel before going back. setupView reads optional arguments and wires
 * listeners, and the button runs generateToken, which validates the fields and then calls
 * initiateCardConnectGenerateToken. That method points the SDK at an endpoint built from the
 * merchant site in the shared CheckoutViewModel's payment options and requests the token after one
 * second. It then rejects card types not in the stored list of available types, and fills the
 * card's names and id from arguments or from the view model depending on IS_FROM.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymentmethods.cardconnect;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.bolt.consumersdk.CCConsumer;
import com.bolt.consumersdk.CCConsumerTokenCallback;
import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.domain.CCConsumerError;
import com.bolt.consumersdk.enums.CCConsumerMaskFormat;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.CreditCardType;
import com.selrovio.mobileapp.databinding.FragmentAddCardConnectBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment to obtain credit card tokens.
 */

public class CardConnectFragment extends BaseToolbarFragment<FragmentAddCardConnectBinding> {

    /**
     * Filled from the three input fields each time the button is pressed; a new instance is made
     * in each setupView.
     */
    private CCConsumerCardInfo mCCConsumerCardInfo;

    PaymentMethodsViewModel mPaymentMethodsViewModel;
    private CheckoutViewModel mCheckoutViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_card_connect;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
    }

    @Override
    protected void setupView() {
        super.setupView();
        mCCConsumerCardInfo = new CCConsumerCardInfo();
        mPaymentMethodsViewModel = ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class);
        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        // Arguments are optional; without them the names and id stay null and isForm is null,
        // which selects the view-model path when a token arrives.
        if (getArguments() != null) {
            cardHolderName = getArguments().getString("cardHolderName");
            nickName = getArguments().getString("nickName");
            cardId = getArguments().getString("cardID");
            isForm = getArguments().getString("IS_FROM");
        }
        initiateTextChangeListener();
        binding.buttonSecureInformation.setOnClickListener(view -> generateToken());
        binding.textEditCreditCardNumber.setCCConsumerMaskFormat(CCConsumerMaskFormat.FIRST_LAST_FOUR);
    }

    private void generateToken() {

        // The card info is filled before the checks so isCardValid below judges the current input;
        // only the first empty field, in the order number, expiry, CVV, gets an error, and a
        // complete but invalid card marks the number field.
        binding.textEditCreditCardNumber.setCardNumberOnCardInfo(mCCConsumerCardInfo);
        binding.textEditCreditCardExpirationDate.setExpirationDateOnCardInfo(mCCConsumerCardInfo);
        binding.textEditCreditCardCvv.setCvvCodeOnCardInfo(mCCConsumerCardInfo);
        if (TextUtils.isEmpty(binding.textEditCreditCardNumber.getText()))
            binding.textEditCreditCardNumber.setError(getResources().getString(R.string.required_fields));
        else if (TextUtils.isEmpty(binding.textEditCreditCardExpirationDate.getText()))
            binding.textEditCreditCardExpirationDate.setError(getResources().getString(R.string.required_fields));
        else if (TextUtils.isEmpty(binding.textEditCreditCardCvv.getText()))
            binding.textEditCreditCardCvv.setError(getResources().getString(R.string.required_fields));
        else if (!mCCConsumerCardInfo.isCardValid())
            binding.textEditCreditCardNumber.setError(getResources().getString(R.string.card_invalid));
        else
            initiateCardConnectGenerateToken();


    }

    String cardHolderName;
    String nickName;
    String cardId;
    /**
     * Holds the IS_FROM argument; the value PaymentMethodsFragment selects the edit path when the
     * token arrives.
     */
    String isForm;

    public void initiateCardConnectGenerateToken() {

        showProgressDialog(getResources().getString(R.string.please_wait));
        // The endpoint must be set before the request; when payment options or merchant info are
        // missing, it is set to an empty string.
        CCConsumer.getInstance().getApi().setEndPoint(getTokenizedCardConnectURL());

        // The request starts after 1000 ms through a Handler on the current thread's looper; the
        // progress dialog stays up until one of the callbacks hides it.
        new Handler().postDelayed(() -> CCConsumer.getInstance().getApi().generateAccountForCard(mCCConsumerCardInfo, new CCConsumerTokenCallback() {
            @Override
            public void onCCConsumerTokenResponseError(CCConsumerError ccConsumerError) {
                hideProgressDialog();
                // Shows the SDK's message; no card is published and the screen stays open.
                Utils.showMessage(getBaseActivity(), ccConsumerError.getResponseMessage());
            }

            @Override
            public void onCCConsumerTokenResponse(@NotNull CCConsumerAccount ccConsumerAccount) {
                hideProgressDialog();
                // The screen was left while the token was made: there is nothing to hand it to.
                if (!isAdded()) {
                    return;
                }

                // List of available credit card types in the club.
                List<String> availableCardTypes = AppAdapter.prefs().getAvailableCardTypes();

                /** Tokenizer returns specific card type. So we need to convert the card type to lower case */

                List<String> avilableCard = new ArrayList<>();

                // Stored types are normalised by removing spaces and lowercasing, e.g. "Gold Card"
                // becomes "goldcard", so they can be compared with the tokenizer's lowercased
                // type.
                if (availableCardTypes != null && availableCardTypes.size() > 0) {
                    for (String cardtype : availableCardTypes) {
                        avilableCard.add(cardtype.replaceAll(" ", "").toLowerCase());
                    }
                }

                // Credit card type from Tokenizer.
                String creditCardType = ccConsumerAccount.getAccountType().toString().toLowerCase();

                // Only mc, disc and amex are mapped to CreditCardType names; any other lowercased
                // type is compared as it is, and the contains check below is exact and
                // case-sensitive.
                if (creditCardType.equalsIgnoreCase("mc"))
                    creditCardType = CreditCardType.MASTER_CARD.toString();
                else if (creditCardType.equalsIgnoreCase("disc"))
                    creditCardType = CreditCardType.DISCOVER.toString();
                else if (creditCardType.equalsIgnoreCase("AMEX"))
                    creditCardType = CreditCardType.AMERICAN_EXPRESS_CC.toString();

                // A card whose type is missing from the list only gets a dialog naming the allowed
                // types; nothing is stored and the screen stays open. An empty or absent list
                // rejects every card.
                if (!avilableCard.contains(creditCardType)) {
                    DialogHelper.createPositiveButtonDialog(getActivity(), null, createValidationMessageString(), AppAdapter.resources().getString(R.string.dismiss), null).build().show();
                } else {
                    // Expiry is rebuilt from the tokenizer's value as its first two characters, a
                    // slash and the next two, so that value needs at least four characters.
                    CreditCard creditCard = new CreditCard(null, creditCardType, ccConsumerAccount.getLast4(),
                            ccConsumerAccount.getExpirationDate().substring(0, 2) + "/" +
                                    ccConsumerAccount.getExpirationDate().substring(2, 4),
                            null, false, ccConsumerAccount.getToken());
                    // IS_FROM decides where the names come from: PaymentMethodsFragment uses the
                    // argument nickname, holder name and card id, where cardId must parse as an
                    // integer; a missing argument uses the names held in the view model; any other
                    // value publishes nothing but still reaches the back-stack pop.
                    if (isForm != null) {
                        if (isForm.equals("PaymentMethodsFragment")) {
                            creditCard.setMaskedCardNumber(createMaskCharacters(String.valueOf(binding.textEditCreditCardNumber.getText())));
                            creditCard.setCardNickName(nickName);
                            creditCard.setCardHolderName(cardHolderName);
                            creditCard.setId(Integer.valueOf(cardId));
                            mPaymentMethodsViewModel.getChosenCreditCard().setValue(creditCard);
                        }
                    } else {
                        creditCard.setMaskedCardNumber(createMaskCharacters(String.valueOf(binding.textEditCreditCardNumber.getText())));
                        creditCard.setCardNickName(mPaymentMethodsViewModel.mCardHolderNickName.getValue());
                        creditCard.setCardHolderName(mPaymentMethodsViewModel.mCardHolderName.getValue());

                        mPaymentMethodsViewModel.getChosenCreditCard().setValue(creditCard);
                    }
                    assert getFragmentManager() != null;
                    // Pops only when more than one entry is on the back stack, so the previous
                    // screen picks up the card through the shared view model.
                    if (getFragmentManager().getBackStackEntryCount() > 1)
                        getFragmentManager().popBackStack();
                }

            }
        }), 1000);

    }

    public void initiateTextChangeListener() {
        // Each of the three listeners shows an error only when its field is non-empty and invalid,
        // and clears it otherwise, so an emptied field shows no error until the button check.
        binding.textEditCreditCardNumber.setCreditCardTextChangeListener(() -> {

            if (!binding.textEditCreditCardNumber.isCardNumberValid() && binding.textEditCreditCardNumber.getText().length() != 0)
                binding.textEditCreditCardNumber.setError(getString(R.string.card_not_valid));
            else
                binding.textEditCreditCardNumber.setError(null);

        });

        binding.textEditCreditCardExpirationDate.setExpirationDateTextChangeListener(() -> {

            if (!binding.textEditCreditCardExpirationDate.isExpirationDateValid() && binding.textEditCreditCardExpirationDate.getText().length() != 0)
                binding.textEditCreditCardExpirationDate.setError(getString(R.string.date_not_valid));
            else
                binding.textEditCreditCardExpirationDate.setError(null);


        });

        binding.textEditCreditCardCvv.setCvvTextChangeListener(() -> {

            if (!binding.textEditCreditCardCvv.isCvvCodeValid() && binding.textEditCreditCardCvv.getText().length() != 0)
                binding.textEditCreditCardCvv.setError(getString(R.string.cvv_not_valid));
            else
                binding.textEditCreditCardCvv.setError(null);

        });
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.add_payment_method_title);
    }

    /**
     * Removes spaces, keeps the first digit and the last four, and puts stars between them; e.g.
     * "4111 1111 1111 1111" gives 16 digits, the loop adds a star for each i from 1 to 10, and the
     * result is "4**********1111". Needs at least four digits; null input returns null.
     */
    public String createMaskCharacters(String cardNumber) {
        StringBuilder sb = new StringBuilder();
        if (cardNumber != null) {
            cardNumber = cardNumber.replaceAll(" ", "");
            String firstSubstring = cardNumber.substring(0, 1);
            String secondSubstring = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            sb.append(firstSubstring);
            for (int i = 1; i < cardNumber.length() - 5; i++) {
                sb.append("*");
            }
            sb.append(secondSubstring);
            return sb.toString();
        }
        return null;
    }

    /**
     * Reads the current shared payment options, so they must have been loaded before the token
     * request for the endpoint to include the merchant site.
     */
    public String getTokenizedCardConnectURL() {
        StringBuilder sb = new StringBuilder();
        PaymentOptions paymentOptions = mCheckoutViewModel.getPaymentOptions().getValue();
        if (paymentOptions != null) {
            if (paymentOptions.getMerchantRetailersInfo() != null) {
                sb.append("https://");
                sb.append(paymentOptions.getMerchantRetailersInfo().getSite());
                sb.append(".cardconnect.com/");
            }
        }

        return sb.toString();

    }

    /**
     * Returns null when no types are stored; otherwise appends the resource text, then "Please use
     * ", then each type but the last followed by a comma and a space, then " Or " before the last
     * type, and a closing period.
     */
    public String createValidationMessageString() {

        // List of available credit card types in the club.
        List<String> availableCardTypes = AppAdapter.prefs().getAvailableCardTypes();

        if (availableCardTypes != null && availableCardTypes.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getResources().getString(R.string.card_validation_error_message));
            stringBuilder.append("Please use ");

            for (int i = 0; i < availableCardTypes.size(); i++) {
                if (i == availableCardTypes.size() - 1) {
                    stringBuilder.append(" Or ");
                    stringBuilder.append(availableCardTypes.get(i));
                } else {
                    stringBuilder.append(availableCardTypes.get(i));
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append(".");
            return stringBuilder.toString();
        }
        return null;

    }

}
