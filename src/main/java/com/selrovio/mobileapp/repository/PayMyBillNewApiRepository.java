/*
 * Submits a bill payment through the server's payMyBill call, with every value supplied by the
 * caller. A new NetworkResource is built per call, and its createCall captures the nine arguments.
 * Its saveCallResult casts the response to PayMyBillResponse and hands it to an empty handler, so
 * the repository stores nothing.
 */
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
    /**
     * Built once in the constructor and shared by every NetworkResource this instance creates.
     */
    private final AppExecutors appExecutors;

    public PayMyBillNewApiRepository() {
        appExecutors = new AppExecutors();
    }

    /**
     * Arguments reach payMyBill by position, so their order must match that method's.
     */
    public LiveData<Resource<PayMyBillResponse>> makePaymentWithPayMyBill(
            String accessToken, Integer profileId, String balanceType, String scope,
            Integer paymentMethodId, String googlePayToken, String paymentType,
            String cardConnectToken, String amount
    ) {
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // A response that is not a PayMyBillResponse makes this cast throw
                // ClassCastException.
                handleSavedResult((PayMyBillResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PayMyBillResponse>> createCall() {
                // Nothing is read from prefs; every value comes from the caller.
                return AppAdapter.serverApi().payMyBill(accessToken, profileId, balanceType,
                        scope, paymentMethodId, googlePayToken, paymentType, cardConnectToken, amount);
            }

            // Empty, so the payment result reaches nothing beyond what NetworkResource itself does
            // with it.
            protected void handleSavedResult(@NonNull PayMyBillResponse result) {
            }

            @Override
            protected String getProgressMessage() {
                // Progress is requested with an empty message rather than null.
                return "";
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
