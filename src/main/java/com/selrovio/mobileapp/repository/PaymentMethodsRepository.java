/*
 * Adds, updates and deletes saved credit cards and bank accounts on the server, with one
 * NetworkResource per call. Each createCall forwards the caller's arguments in order, and nothing
 * is read from prefs. Update and delete calls use NetworkResource<BaseResponse> with an empty
 * saveCallResult, so their result stays a plain BaseResponse. The two add calls use the raw type
 * and cast the response to PaymentMethodItemResponse before an empty handler. Card and
 * bank-account methods pair up: update takes the existing item's id where add takes profileId.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.PaymentMethodItemResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

public class PaymentMethodsRepository {

    /**
     * Built once in the constructor and shared by every NetworkResource this instance creates.
     */
    private final AppExecutors appExecutors;

    public PaymentMethodsRepository() {
        appExecutors = new AppExecutors();
    }

    /**
     * All seventeen arguments are forwarded in this exact order, from accessToken first through
     * cardLastFourDigits fifth to stateId last. The Boolean flags are boxed, and nothing here
     * checks any argument for null.
     */
    public LiveData<Resource<BaseResponse>> updateCreditCard(
            String accessToken, Integer cardId, String cardToken, Boolean deleteOldCard,
            String cardLastFourDigits, String expirationDate, Boolean savePaymentMethod,
            String cardHolderName, String street, String city, String stateProvince, String postalcode,
            Boolean makeDefault, String phone, String email, Integer countryId, Integer stateId) {
        return new NetworkResource<BaseResponse>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                // cardId is the second argument, the position where addCreditCard passes
                // profileId.
                return AppAdapter.serverApi().updateCreditCard(accessToken, cardId, cardToken,
                        deleteOldCard, cardLastFourDigits, expirationDate, savePaymentMethod,
                        cardHolderName, street, city, stateProvince, postalcode, makeDefault,
                        phone, email, countryId, stateId);
            }

            @Override
            protected String getProgressMessage() {
                return "";
            }

            // Nothing to cast or store, since the typed NetworkResource already yields a
            // BaseResponse.
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {

            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Uses the same seventeen-argument order as updateCreditCard, with profileId in place of
     * cardId. A new field therefore has to go into both methods and both serverApi calls at
     * matching positions.
     */
    public LiveData<Resource<PaymentMethodItemResponse>> addCreditCard(
            String accessToken, Integer profileId, String cardToken, Boolean deleteOldCard,
            String cardLastFourDigits, String expirationDate, Boolean savePaymentMethod,
            String cardHolderName, String street, String city, String stateProvince, String postalcode,
            Boolean makeDefault, String phone, String email, Integer countryId, Integer stateId) {

        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // The raw NetworkResource passes a BaseResponse, so this cast throws
                // ClassCastException if the add response is of another type.
                handleSavedResult((PaymentMethodItemResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PaymentMethodItemResponse>> createCall() {
                return AppAdapter.serverApi().addCreditCard(accessToken, profileId, cardToken,
                        deleteOldCard, cardLastFourDigits, expirationDate, savePaymentMethod,
                        cardHolderName, street, city, stateProvince, postalcode, makeDefault,
                        phone, email, countryId, stateId);
            }

            // Empty, so the returned PaymentMethodItemResponse is not kept here.
            protected void handleSavedResult(@NonNull PaymentMethodItemResponse result) {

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

    public LiveData<Resource<BaseResponse>> deleteCreditCard(String accessToken, Integer cardId) {
        // accessToken and cardId are passed through as given; nothing is read from prefs.
        return new NetworkResource<BaseResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {

            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().deleteCreditCard(accessToken, cardId);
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

    /**
     * Nine arguments are forwarded in order. routingNumber and accountNumber are strings, so
     * leading zeros reach the server call unchanged.
     */
    public LiveData<Resource<BaseResponse>> updateBankAccount(
            String accessToken, Integer bankAccountId, String ach, Boolean deleteOldAccount,
            String routingNumber, String accountNumber, String accountType, String nickname,
            String bankname) {
        return new NetworkResource<BaseResponse>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                // The second argument is bankAccountId, where addBankAccount passes a profileId in
                // the same position.
                return AppAdapter.serverApi().updateBankAccount(accessToken, bankAccountId, ach,
                        deleteOldAccount, routingNumber, accountNumber, accountType, nickname,
                        bankname);
            }

            @Override
            protected String getProgressMessage() {
                return "";
            }

            // Empty as in updateCreditCard; the BaseResponse needs no cast and is not stored.
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {

            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<PaymentMethodItemResponse>> addBankAccount(
            String accessToken, Integer profileId, String ach, Boolean deleteOldAccount,
            String routingNumber, String accountNumber, String accountType, String nickname,
            String bankname) {

        // The raw type again, so saveCallResult must cast, whereas update and delete avoid the
        // cast by declaring NetworkResource<BaseResponse>.
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                handleSavedResult((PaymentMethodItemResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PaymentMethodItemResponse>> createCall() {
                // Same argument order as updateBankAccount, with profileId in place of
                // bankAccountId.
                return AppAdapter.serverApi().addBankAccount(accessToken, profileId, ach,
                        deleteOldAccount, routingNumber, accountNumber, accountType, nickname,
                        bankname);
            }

            // Empty, so the new bank account's response is not kept by this repository.
            protected void handleSavedResult(@NonNull PaymentMethodItemResponse result) {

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

    /**
     * Mirrors deleteCreditCard: the token and bankAccountId are forwarded unchanged, and the
     * BaseResponse is not stored.
     */
    public LiveData<Resource<BaseResponse>> deleteBankAccount(String accessToken, Integer bankAccountId) {
        return new NetworkResource<BaseResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {

            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().deleteBankAccount(accessToken, bankAccountId);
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
