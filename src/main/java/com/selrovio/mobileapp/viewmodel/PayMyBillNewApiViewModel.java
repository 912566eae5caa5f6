package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.paymybill.PayMyBillResponse;
import com.selrovio.mobileapp.repository.PayMyBillNewApiRepository;

/**
 * Pays the member's statement or current balance: the amount and title shown by the bill
 * screens and the payment result.
 */
public class PayMyBillNewApiViewModel extends ViewModel {

    private final PayMyBillNewApiRepository mRepository = new PayMyBillNewApiRepository();
    private final MutableLiveData<String> mPaymentAmount = new MutableLiveData<>();
    private final MutableLiveData<String> mTitle = new MutableLiveData<>();
    private final MediatorLiveData<Resource<PayMyBillResponse>> mPaymentInfo = new MediatorLiveData<>();
    private LiveData<Resource<PayMyBillResponse>> mSource;

    public MutableLiveData<String> getPaymentAmount() {
        return mPaymentAmount;
    }

    public MutableLiveData<String> getTitle() {
        return mTitle;
    }

    public MediatorLiveData<Resource<PayMyBillResponse>> getPaymentInfo() {
        return mPaymentInfo;
    }

    /**
     * balanceType is "statement", "current" or ""; scope "individual" or "combine"; the payment is
     * made with paymentMethodId, googlePayToken or cardConnectToken as paymentType says; with
     * balanceType "" the amount (text without the dollar sign) is paid. The
     * result arrives on getPaymentInfo.
     */
    public void makePaymentWithPayMyBill(String token, Integer profileId, String balanceType, String scope,
                                         Integer paymentMethodId, String googlePayToken, String paymentType,
                                         String cardConnectToken, String amount) {
        if (mSource != null) {
            mPaymentInfo.removeSource(mSource);
        }
        mSource = mRepository.makePaymentWithPayMyBill(token, profileId, balanceType, scope, paymentMethodId,
                googlePayToken, paymentType, cardConnectToken, amount);
        mPaymentInfo.addSource(mSource, mPaymentInfo::setValue);
    }
}
