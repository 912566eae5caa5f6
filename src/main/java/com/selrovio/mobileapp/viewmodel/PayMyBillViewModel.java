package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.PaymentOnAccountResponse;
import com.selrovio.mobileapp.repository.PayMyBillRepository;

/**
 * Pays an amount the member typed onto the account: the amount and title shown by the payment
 * screens and the payment result.
 */
public class PayMyBillViewModel extends ViewModel {

    private final PayMyBillRepository mRepository = new PayMyBillRepository();
    private final MutableLiveData<String> mPaymentAmount = new MutableLiveData<>();
    private final MutableLiveData<String> mTitle = new MutableLiveData<>();
    private final MediatorLiveData<Resource<PaymentOnAccountResponse>> mPaymentInfo = new MediatorLiveData<>();
    private LiveData<Resource<PaymentOnAccountResponse>> mSource;

    public MutableLiveData<String> getPaymentAmount() {
        return mPaymentAmount;
    }

    public MutableLiveData<String> getTitle() {
        return mTitle;
    }

    public MediatorLiveData<Resource<PaymentOnAccountResponse>> getPaymentInfo() {
        return mPaymentInfo;
    }

    /**
     * amount is text without the dollar sign; paymentType and paymentMethodId name the card or
     * account paid with. The result arrives on getPaymentInfo.
     */
    public void makePaymentOnAccount(String token, Integer profileId, String amount, String paymentType,
                                     Integer paymentMethodId) {
        if (mSource != null) {
            mPaymentInfo.removeSource(mSource);
        }
        mSource = mRepository.makePaymentOnAccount(token, profileId, amount, paymentType, paymentMethodId);
        mPaymentInfo.addSource(mSource, mPaymentInfo::setValue);
    }
}
