package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.PaymentMethodItem;
import com.selrovio.mobileapp.data.response.CreditCardAddUrlResponse;
import com.selrovio.mobileapp.data.response.PaymentOptionsResponse;
import com.selrovio.mobileapp.repository.CheckoutRepository;
import com.selrovio.mobileapp.tools.CreateCreditCardListener;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;

/**
 * State shared by the checkout and payment screens: the member's payment options, the chosen card
 * or payment method, the package price and plan being paid, and the host screens' listeners.
 */
public class CheckoutViewModel extends ViewModel {

    private final CheckoutRepository mRepository = new CheckoutRepository();
    private final MutableLiveData<ToolbarProgressListener> mToolbarProgressListener = new MutableLiveData<>();
    private final MutableLiveData<ViewPagerGoBackListener> mPaymentFinishListener = new MutableLiveData<>();
    private final MutableLiveData<CreateCreditCardListener> mCreateCardListener = new MutableLiveData<>();
    private final MediatorLiveData<Resource<PaymentOptionsResponse>> mPaymentOptionsData = new MediatorLiveData<>();
    private final MutableLiveData<PaymentOptions> mPaymentOptions = new MutableLiveData<>();
    private final MutableLiveData<CreditCard> mChosenCreditCard = new MutableLiveData<>();
    private final MutableLiveData<PaymentMethodItem> mChosenMethod = new MutableLiveData<>();
    private final MutableLiveData<String> mPackagePriceOnPayButton = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mSelectedFullPaymentPlan = new MutableLiveData<>();
    private final MutableLiveData<String> mBuyPackageRequest = new MutableLiveData<>();
    private LiveData<Resource<PaymentOptionsResponse>> mPaymentOptionsSource;

    public MutableLiveData<ToolbarProgressListener> getToolbarProgressListener() {
        return mToolbarProgressListener;
    }

    /**
     * The host screen to go back to once a payment is done.
     */
    public MutableLiveData<ViewPagerGoBackListener> getPaymentFinishListener() {
        return mPaymentFinishListener;
    }

    public MutableLiveData<CreateCreditCardListener> getCreateCardListener() {
        return mCreateCardListener;
    }

    public MediatorLiveData<Resource<PaymentOptionsResponse>> getPaymentOptionsData() {
        return mPaymentOptionsData;
    }

    /**
     * The last payment options the screens took from getPaymentOptionsData.
     */
    public MutableLiveData<PaymentOptions> getPaymentOptions() {
        return mPaymentOptions;
    }

    /**
     * Requests the member's saved cards, bank accounts and gateway settings; the answer arrives on
     * getPaymentOptionsData.
     */
    public void getPaymentOptions(String token) {
        if (mPaymentOptionsSource != null) {
            mPaymentOptionsData.removeSource(mPaymentOptionsSource);
        }
        mPaymentOptionsSource = mRepository.getPaymentOptions(token);
        mPaymentOptionsData.addSource(mPaymentOptionsSource, mPaymentOptionsData::setValue);
    }

    public MutableLiveData<CreditCard> getChosenCreditCard() {
        return mChosenCreditCard;
    }

    /**
     * The card or bank account chosen to pay the bill with.
     */
    public MutableLiveData<PaymentMethodItem> getChosenMethod() {
        return mChosenMethod;
    }

    /**
     * The package amount shown on the pay button, with the dollar sign.
     */
    public MutableLiveData<String> getPackagePriceOnPayButton() {
        return mPackagePriceOnPayButton;
    }

    public MutableLiveData<Boolean> getmSelectedFullPaymentPlan() {
        return mSelectedFullPaymentPlan;
    }

    /**
     * The buy-package request last sent, as JSON.
     */
    public MutableLiveData<String> getmBuyPackageRequest() {
        return mBuyPackageRequest;
    }

    /**
     * URL of the payment processor's card form, which returns the card token in attributeName.
     */
    public LiveData<Resource<CreditCardAddUrlResponse>> getCreditCardAddUrl(String returnUrl, String cancelUrl,
                                                                          String cardsType, String attributeName) {
        return mRepository.getCreditCardAddUrl(returnUrl, cancelUrl, cardsType, attributeName);
    }
}
