/*
 * Wraps the authentication and profile server calls in LiveData of Resource. The token requests
 * use raw NetworkResource subclasses, and getToken and getBearerToken remap their results into the
 * caller's Resource type. login, bearerInfo and getZERefreshToken use NetworkBoundResource with
 * prefs as the local source, so the auth or bearer data they save is what loadFromDb reads back.
 * getProfile caches profile rows through the database user DAO. updateProfile sends the edited
 * fields with a progress message and stores nothing. Prefs and the database are reached through
 * AppAdapter and shared with other repositories.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.login.AuthData;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.BearerResponse;
import com.selrovio.mobileapp.data.response.LoginResponse;
import com.selrovio.mobileapp.data.response.ProfileInformationResponse;
import com.selrovio.mobileapp.data.response.UpdateProfileResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.utils.ApiCredentials;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

public class LoginRepository {

    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * authCode must not be null. NetworkResource is used raw here, so saveCallResult receives a
     * BaseResponse and casts it to LoginResponse; that cast holds because createCall returns a
     * LoginResponse call.
     */
    private LiveData<Resource<LoginResponse>> getTokenResponse(String authCode) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveAuthResponse((LoginResponse) item);
            }

            // Neither a message nor a progress display is used, so this request runs silently,
            // unlike updateProfile.
            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return false;
            }

            protected void saveAuthResponse(@NonNull LoginResponse apiResponse) {
                // Only the response's data part is stored in prefs, which is the same AuthData
                // that login saves.
                AppAdapter.prefs().setAuthData(apiResponse.getData());
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<LoginResponse>> createCall() {
                // An empty authCode sends "public" with an empty code string; any other value
                // sends null there and passes the code instead. Email and password are null in
                // both branches, unlike login.
                if (authCode.equals("")) {
                    return AppAdapter.serverApi().login(null, null, ApiCredentials.getClientId(),
                            ApiCredentials.getClientSecret(), "public", "");
                } else {
                    return AppAdapter.serverApi().login(null, null, ApiCredentials.getClientId(),
                            ApiCredentials.getClientSecret(), null, authCode);
                }

            }
        }.asLiveData();
    }

    /**
     * Requests a bearer token using only the client id, the client secret and fixed values, so
     * nothing from the caller is sent.
     */
    private LiveData<Resource<BearerResponse>> getBearerTokenResponse() {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveBearerResponse((BearerResponse) item);
            }

            protected void saveBearerResponse(@NonNull BearerResponse apiResponse) {
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return false;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BearerResponse>> createCall() {
                // The fixed arguments include the form-urlencoded content type, and the last
                // argument is an empty string where bearerInfo may pass an SSO user id.
                return AppAdapter.serverApi().getBearerToken(null, null, ApiCredentials.getClientId(),
                        ApiCredentials.getClientSecret(), "", "public",
                        "application/x-www-form-urlencoded", "");
            }
        }.asLiveData();
    }

    /**
     * Maps the LoginResponse resource to one that carries only its AuthData, so callers never see
     * the response wrapper. Loading and error states are rebuilt from their progress and error
     * messages.
     */
    public LiveData<Resource<AuthData>> getToken(String authCode) {
        return Transformations.map(getTokenResponse(authCode), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    return Resource.success(resource.data.getData());
                case LOADING:
                    return Resource.loading(resource.progressMessage);
                case ERROR:
                    return Resource.error(resource.errorMessage);
            }
            // Reached only when status matches none of the three cases; the mapped LiveData then
            // emits null.
            return null;
        });
    }

    /**
     * Uses the same remapping as getToken, but keeps the whole BearerResponse as the success data.
     */
    public LiveData<Resource<BearerResponse>> getBearerToken() {
        return Transformations.map(getBearerTokenResponse(), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    return Resource.success(resource.data);
                case LOADING:
                    return Resource.loading(resource.progressMessage);
                case ERROR:
                    return Resource.error(resource.errorMessage);
            }
            return null;
        });
    }

    /**
     * email and password are sent only when authCode is empty, and authCode must not be null.
     */
    public LiveData<Resource<AuthData>> login(String email, String password, String authCode) {
        return new NetworkBoundResource<AuthData, LoginResponse>(appExecutors) {
            @Override
            protected boolean shouldFetch(@Nullable AuthData data) {
                // Returns true whatever AuthData is stored, so the saved value never decides
                // whether a request is made.
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull LoginResponse item) {
                // Only the data part of the response is written, and it goes to the prefs entry
                // that loadFromDb observes.
                AppAdapter.prefs().setAuthData(item.getData());
            }

            @NonNull
            @Override
            protected LiveData<AuthData> loadFromDb() {
                // The local source is prefs rather than the database, and it is the same store
                // that saveCallResult writes to.
                return AppAdapter.prefs().getAuthLiveData();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<LoginResponse>> createCall() {
                // An empty authCode means an email and password login with "private"; otherwise
                // the code alone is sent, matching the non-empty branch of getTokenResponse.
                if (authCode.equals("")) {
                    return AppAdapter.serverApi().login(email, password, ApiCredentials.getClientId(),
                            ApiCredentials.getClientSecret(), "private", null);
                } else {
                    return AppAdapter.serverApi().login(null, null, ApiCredentials.getClientId(),
                            ApiCredentials.getClientSecret(), null, authCode);
                }
            }
        }.asLiveData();
    }

    /**
     * Fetches bearer data and saves the whole response to prefs, where loadFromDb reads it back.
     * username, password and authorization come straight from the caller, and ssoUserId chooses
     * the grant as described in createCall.
     */
    public LiveData<Resource<BearerResponse>> bearerInfo(String username, String password, String authorization, String ssoUserId) {
        return new NetworkBoundResource<BearerResponse, BearerResponse>(appExecutors) {

            @Override
            protected boolean shouldFetch(@Nullable BearerResponse data) {
                // shouldFetchBearer returns true, so the stored bearer data never affects this
                // decision.
                return shouldFetchBearer(data);
            }

            @Override
            protected void saveCallResult(@NonNull BearerResponse item) {
                saveBearerResponse(item);
            }

            protected boolean shouldFetchBearer(@Nullable BearerResponse data) {
                return true;
            }

            protected void saveBearerResponse(@NonNull BearerResponse apiResponse) {
                // The whole response object is stored, not just its access token, so later readers
                // such as the package repositories can take the token from it.
                AppAdapter.prefs().setBearerData(apiResponse);
            }

            @NonNull
            @Override
            protected LiveData<BearerResponse> loadFromDb() {
                return AppAdapter.prefs().getBearerLiveData();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BearerResponse>> createCall() {
                // ssoUserId must not be null. An empty ssoUserId selects the "password" grant;
                // otherwise the "sso" grant is sent with the SSO user id. Username, password and the
                // Authorization header are sent in both cases.
                if (ssoUserId.equals("")) {
                    return AppAdapter.serverApi().getBearerToken(username, password, "password", "private",
                            "", authorization, "application/x-www-form-urlencoded", "");
                } else {
                    return AppAdapter.serverApi().getBearerToken(username, password, "sso", "private",
                            "", authorization, "application/x-www-form-urlencoded", ssoUserId);
                }
            }
        }.asLiveData();

    }

    /**
     * Profile rows are kept through the database user DAO and replaced as a whole on each
     * successful response.
     */
    public LiveData<Resource<List<ProfileInfo>>> getProfile(String accessToken) {
        return new NetworkBoundResource<List<ProfileInfo>, ProfileInformationResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull ProfileInformationResponse item) {
                // Deleting first leaves the table with just this response's users, so profiles
                // missing from the response do not stay behind.
                AppAdapter.database().userDao().deleteAll();
                AppAdapter.database().userDao().saveUsers(item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<ProfileInfo> data) {
                // The stored profiles are not consulted; only network availability is checked.
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<ProfileInfo>> loadFromDb() {
                return AppAdapter.database().userDao().getAllUsers();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ProfileInformationResponse>> createCall() {
                return AppAdapter.serverApi().getProfileInfo(2, accessToken);
            }
        }.asLiveData();
    }

    /**
     * Every field is forwarded in the same order to the update call. Nothing is checked or stored
     * locally, so the outcome reaches callers only through the returned LiveData.
     */
    public LiveData<Resource<UpdateProfileResponse>> updateProfile(String accessToken, Integer profileId, String email,
                                                                   String firstName, String middleName, String lastName, String address1,
                                                                   String address2, String city, String state, String zip,
                                                                   String dateOfBirth, String gender, String cellPhone, String homePhone,
                                                                   String workPhone, String otherPhone, String emergencyPhone,
                                                                   String emergencyContact, String emergencyRelation,
                                                                   String specialNeeds) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveUpdateProfileResponse((UpdateProfileResponse) item);
            }

            @Override
            protected String getProgressMessage() {
                // This is the one request in this class that shows progress, and its message is a
                // localized string from resources.
                return AppAdapter.resources().getString(R.string.updating_user_profile);
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            protected void saveUpdateProfileResponse(@NonNull UpdateProfileResponse apiResponse) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UpdateProfileResponse>> createCall() {
                return AppAdapter.serverApi().updateProfile(accessToken, profileId, email, firstName, middleName, lastName,
                        address1, address2, city, state, zip, dateOfBirth, gender, cellPhone, homePhone, workPhone, otherPhone,
                        emergencyPhone, emergencyContact, emergencyRelation, specialNeeds);
            }
        }.asLiveData();
    }

    /**
     * Exchanges a refresh token for new bearer data, using the "refresh_token" grant and the
     * caller's Authorization value. Like bearerInfo, it saves the result over the bearer data in
     * prefs.
     */
    public LiveData<Resource<BearerResponse>> getZERefreshToken(String refreshToken, String authorization) {
        return new NetworkBoundResource<BearerResponse, BearerResponse>(appExecutors) {

            @Override
            protected boolean shouldFetch(@Nullable BearerResponse data) {
                return shouldFetchBearer(data);
            }

            @Override
            protected void saveCallResult(@NonNull BearerResponse item) {
                saveBearerResponse(item);
            }

            protected boolean shouldFetchBearer(@Nullable BearerResponse data) {
                return true;
            }

            protected void saveBearerResponse(@NonNull BearerResponse apiResponse) {
                AppAdapter.prefs().setBearerData(apiResponse);
            }

            @NonNull
            @Override
            protected LiveData<BearerResponse> loadFromDb() {
                return AppAdapter.prefs().getBearerLiveData();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BearerResponse>> createCall() {
                // This is a five-argument getBearerToken, unlike the eight-argument form above, so
                // no username, password or SSO user id is sent.
                return AppAdapter.serverApi().getBearerToken("refresh_token", "private",
                        refreshToken, authorization, "application/x-www-form-urlencoded");
            }
        }.asLiveData();
    }
}
