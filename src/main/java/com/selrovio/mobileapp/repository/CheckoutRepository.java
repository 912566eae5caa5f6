/*
 * Issues four checkout-related requests, each wrapped in a NetworkResource and returned as
 * LiveData of Resource, with progress shown and no message. Program and class checkout send an id,
 * the profile ids and a payment plan, and class checkout adds a date. The card-add request
 * forwards its four strings. None of the four reads the token from preferences: getPaymentOptions
 * takes it as an argument and the others send none. Only getPaymentOptions keeps anything, storing
 * merchant and card-type data from its response in preferences.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.CheckoutResponse;
import com.selrovio.mobileapp.data.response.CreditCardAddUrlResponse;
import com.selrovio.mobileapp.data.response.PaymentOptionsResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

import java.util.List;

public class CheckoutRepository {
    /**
     * Shared by all four requests made through one repository instance.
     */
    private final AppExecutors appExecutors = new AppExecutors();


    /**
     * Unlike the other repositories, the checkout requests take no token argument.
     */
    public LiveData<Resource<CheckoutResponse>> getProgramCheckout(String programId, List<Integer> profileIds, Integer paymentPlan) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                // The raw NetworkResource hands over a BaseResponse, so it is cast to the type
                // createCall returns.
                saveResponse((CheckoutResponse) item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CheckoutResponse>> createCall() {
                // profileIds and paymentPlan are passed through exactly as the caller gave them.
                return AppAdapter.serverApi().getProgramCheckout(
                        programId,
                        profileIds,
                        paymentPlan
                );
            }

            protected void saveResponse(@NonNull CheckoutResponse item) {
            }

            @Override
            protected String getProgressMessage() {
                // Every request here uses a null message, whereas CheckInHistoryRepository
                // supplies a localized string.
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Same as program checkout, plus date, which is passed through as a single string.
     */
    public LiveData<Resource<CheckoutResponse>> getClassCheckout(String classId, List<Integer> profileIds, Integer paymentPlan, String date) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveResponse((CheckoutResponse) item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CheckoutResponse>> createCall() {
                // The arguments keep the same order as program checkout, with the date string
                // last.
                return AppAdapter.serverApi().getClassCheckout(
                        classId,
                        profileIds,
                        paymentPlan,
                        date
                );
            }

            protected void saveResponse(@NonNull CheckoutResponse item) {
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Here the access token comes from the caller, not from preferences.
     */
    public LiveData<Resource<PaymentOptionsResponse>> getPaymentOptions(String accessToken) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveResponse((PaymentOptionsResponse) item);
            }

            protected void saveResponse(@NonNull PaymentOptionsResponse item) {
                // Needs a non-null data object. Its merchant retailer info and available card
                // types overwrite whatever preferences held from an earlier call.
                AppAdapter.prefs().setMerchantInfo(item.getData().getMerchantRetailersInfo());
                AppAdapter.prefs().setAvailableCardsType(item.getData().getAvailableCardsType());
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PaymentOptionsResponse>> createCall() {
                // The second argument is always true here.
                return AppAdapter.serverApi().getPaymentOptions(
                        accessToken,
                        true
                );
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * The return URL, cancel URL, card type and attribute name are forwarded in that order.
     * Nothing from the response is stored.
     */
    public LiveData<Resource<CreditCardAddUrlResponse>> getCreditCardAddUrl(String returnUrl, String cancelUrl, String cardsType, String attributeName) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveResponse((CreditCardAddUrlResponse) item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CreditCardAddUrlResponse>> createCall() {
                return AppAdapter.serverApi().getCreditCardAddUrl(
                        returnUrl,
                        cancelUrl,
                        cardsType,
                        attributeName
                );
            }

            protected void saveResponse(@NonNull CreditCardAddUrlResponse item) {
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
