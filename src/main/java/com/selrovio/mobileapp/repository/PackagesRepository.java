/*
 * Wraps three package endpoints of the server API. Each public method builds a new NetworkResource
 * subclass per call and returns its asLiveData stream of Resource values. Each subclass supplies
 * the request in createCall and casts the response in saveCallResult to the endpoint's response
 * type. It then hands that response to an empty handleSavedResult, so this repository keeps
 * nothing between calls. Tokens are read from AppAdapter.prefs() inside createCall, and only the
 * history call takes its ids from the caller.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.PackagesResponse;
import com.selrovio.mobileapp.data.response.UsersPurchasedPackagesResponse;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackageHistoryResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

public class PackagesRepository {

    /**
     * Each repository instance builds its own AppExecutors in the constructor and passes it to
     * every NetworkResource it creates.
     */
    private final AppExecutors appExecutors;

    public PackagesRepository() {
        appExecutors = new AppExecutors();
    }

    /**
     * Takes no arguments: the token and the profile id both come from prefs when createCall builds
     * the request.
     */
    public LiveData<Resource<PackagesResponse>> getPackages() {
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // The raw NetworkResource hands over a BaseResponse, so this cast throws
                // ClassCastException if the response is of any type other than PackagesResponse.
                handleSavedResult((PackagesResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PackagesResponse>> createCall() {
                // Sends the plain prefs token with no Bearer prefix, and the selected profile id
                // turned into text by concatenation; an id of 42 becomes "42".
                return AppAdapter.serverApi().getPackages(AppAdapter.prefs().getToken(), AppAdapter.prefs().getSelectedProfileId()+"");
            }

           // Left empty, so the cast response is not kept by this repository.
           protected void handleSavedResult(@NonNull PackagesResponse result){}

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                // Progress is requested while getProgressMessage supplies no message text.
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<UsersPurchasedPackagesResponse>> getUsersPurchasedPackages() {
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                handleSavedResult((UsersPurchasedPackagesResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UsersPurchasedPackagesResponse>> createCall() {
                // The stored access token gets a "Bearer " prefix, so abc becomes "Bearer abc". It
                // goes second, after getProfileId, which is a different prefs value from the
                // getSelectedProfileId that getPackages sends.
                String bearerToken = "Bearer " + AppAdapter.prefs().getBearerData().getAccess_token();
                return AppAdapter.serverApi().getUsersPurchasedPackages(AppAdapter.prefs().getProfileId(), bearerToken);
            }

            protected void handleSavedResult(@NonNull UsersPurchasedPackagesResponse result) {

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
     * Unlike the other two methods, the ids come from the caller and are captured when this method
     * runs, while the access token is still read from prefs when createCall runs.
     */
    public LiveData<Resource<UsersPurchasedPackageHistoryResponse>> getUsersPurchasedPackageHistory(Integer profileId, Integer userPackageId) {
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                handleSavedResult((UsersPurchasedPackageHistoryResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UsersPurchasedPackageHistoryResponse>> createCall() {
                String bearerToken = "Bearer " + AppAdapter.prefs().getBearerData().getAccess_token();
                // profileId and userPackageId go to the server unchanged, and the prefix rule
                // matches getUsersPurchasedPackages.
                return AppAdapter.serverApi().getUsersPurchasedPackageHistory(profileId, userPackageId, bearerToken);
            }

            protected void handleSavedResult(@NonNull UsersPurchasedPackageHistoryResponse result) {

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
