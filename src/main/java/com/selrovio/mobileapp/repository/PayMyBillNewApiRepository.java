package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.paymybill.PayMyBillResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

public class PayMyBillNewApiRepository {
    private final AppExecutors appExecutors;

    public PayMyBillNewApiRepository() {
        appExecutors = new AppExecutors();
    }

    /**
     * amount is an Integer here, while the other payment repositories pass it as a String.
     * Arguments reach payMyBill by position, so their order must match that method's.
     */
    public LiveData<Resource<PayMyBillResponse>> makePaymentWithPayMyBill(
            String cardToken, Integer amount, String invoiceIds, String comment,
            Integer chequeNumber, String identityValue, String securityPin,
            String securityPinNewApi, String customAmount
    ) {
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // The cast holds only for the PayMyBillResponse that createCall requests; another
                // type throws ClassCastException.
                handleSavedResult((PayMyBillResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PayMyBillResponse>> createCall() {
                // Nothing is read from prefs; every value, including both security PINs, comes
                // from the caller.
                return AppAdapter.serverApi().payMyBill(cardToken, amount, invoiceIds,
                        comment, chequeNumber, identityValue, securityPin, securityPinNewApi, customAmount);
            }

            protected void handleSavedResult(@NonNull PayMyBillResponse result) {
            }

            @Override
            protected String getProgressMessage() {
                return "";
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
