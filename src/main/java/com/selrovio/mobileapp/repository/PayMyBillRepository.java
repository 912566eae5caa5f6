/*
 * Posts a payment on account through paymentOnAccount, building one NetworkResource per call. Five
 * values come from the caller, and a sixth, isIndividual, is read from prefs when createCall runs.
 * The response is cast to PaymentOnAccountResponse and dropped by an empty handler.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.PaymentOnAccountResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

public class PayMyBillRepository {
    private final AppExecutors appExecutors;

    public PayMyBillRepository() {
        appExecutors = new AppExecutors();
    }

    /**
     * amount is passed as text and goes to the server unchanged, like paymentType and
     * paymentMethodId.
     */
    public LiveData<Resource<PaymentOnAccountResponse>> makePaymentOnAccount(
            String token, Integer profileId, String amount, String paymentType,
            Integer paymentMethodId) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // A response of another type than PaymentOnAccountResponse makes this cast throw
                // ClassCastException.
                handleSavedResult((PaymentOnAccountResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PaymentOnAccountResponse>> createCall() {
                // isIndividual is not a parameter of this method; it comes from prefs and is
                // appended as the last argument.
                return AppAdapter.serverApi().paymentOnAccount(token, profileId, amount, paymentType, paymentMethodId,
                        AppAdapter.prefs().isIndividual());
            }

            // Empty, so this repository keeps nothing from the response.
            protected void handleSavedResult(@NonNull PaymentOnAccountResponse result) {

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
