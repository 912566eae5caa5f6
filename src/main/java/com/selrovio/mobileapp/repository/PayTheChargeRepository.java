/*
 * Pays a set of charges through payTheCharge, using one NetworkResource per call whose createCall
 * forwards all six caller values in the order received. Both token and bearerToken come from the
 * caller, and nothing is read from prefs. The response is cast to PaymentOnAccountResponse, the
 * same type PayMyBillRepository uses, and given to an empty handler.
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

import java.util.List;

public class PayTheChargeRepository {
    private final AppExecutors appExecutors;

    public PayTheChargeRepository() {
        appExecutors = new AppExecutors();
    }

    /**
     * chargeIds is captured by reference and not copied, so the list the caller passed is the very
     * one createCall forwards.
     */
    public LiveData<Resource<PaymentOnAccountResponse>> makePaymentOnChargeIds(
            String token,
            Integer profileId,
            String amount,
            String comment,
            List<Integer> chargeIds,
            String bearerToken
    ) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // A response of any other type than PaymentOnAccountResponse makes this cast throw
                // ClassCastException.
                handleSavedResult((PaymentOnAccountResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PaymentOnAccountResponse>> createCall() {
                return AppAdapter.serverApi().payTheCharge(
                        token, profileId, amount, comment, chargeIds, bearerToken);
            }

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
