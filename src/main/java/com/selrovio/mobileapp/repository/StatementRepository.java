/*
 * Loads the user's balance, fetches account statements and sends statements by email. The balance
 * is cached in prefs and refreshed from the server whenever the network is up. Statement calls are
 * not cached. Every server call takes the token and the selected profile id from prefs at the
 * moment the call is created.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.UserBalance;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.StatementResponse;
import com.selrovio.mobileapp.data.response.UserBalanceResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StatementRepository {

    private final AppExecutors mAppExecutors;
    /**
     * Formats only the year and month, with an English locale, so any two dates in the same month
     * produce the same string.
     */
    private static final SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);

    {
        // The instance initializer gives each repository its own executor set.
        mAppExecutors  = new AppExecutors();
    }

    public LiveData<Resource<UserBalance>> getUserBalance() {

        return new NetworkBoundResource<UserBalance, UserBalanceResponse>(mAppExecutors){

            @Override
            protected void saveCallResult(@NonNull UserBalanceResponse item) {
                // The balance is kept in prefs, not the database, and loadFromDb reads it back
                // from there.
                AppAdapter.prefs().setUserBalance(item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable UserBalance data) {
                // Whether to refresh depends only on connectivity and not on the cached value, so
                // online calls always reach the server.
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<UserBalance> loadFromDb() {
                // The cached balance is read once into a new LiveData; nothing else here updates
                // that LiveData later.
                MutableLiveData<UserBalance> livaData = new MutableLiveData<>();
                livaData.setValue(AppAdapter.prefs().getUserBalance());
                return livaData;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UserBalanceResponse>> createCall() {
                // The selected profile id is turned into a String by concatenating it with an
                // empty string.
                return AppAdapter.serverApi().getUserBalance(AppAdapter.prefs().getToken(), AppAdapter.prefs().getSelectedProfileId() + "");
            }
        }.asLiveData();
    }


    public LiveData<Resource<StatementResponse>> getUserStatement(String startDate, String endDate){

        // Statements are neither cached nor stored, and no progress indicator is requested.
        return new NetworkResource(mAppExecutors){


            @NonNull
            @Override
            protected LiveData<ApiResponse<StatementResponse>> createCall() {

                String.valueOf(AppAdapter.prefs().getProfileId());
                String.valueOf(AppAdapter.prefs().getSelectedProfileId());
                return AppAdapter.serverApi().getUserStatement(AppAdapter.prefs().getToken(),
                        String.valueOf(AppAdapter.prefs().getSelectedProfileId()),
                        startDate,
                        endDate);
            }

            protected void onStatementResult(@NonNull StatementResponse response) {
                response.toString();
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                onStatementResult((StatementResponse) response);
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Each date is reduced to a year-month string before the request is built, so the call sends
     * months, not days; passing no dates sends an empty array.
     */
    public LiveData<Resource<BaseResponse>> sendStatement(String email, String subject, Date... dates) {
        List<String> formatDates = new ArrayList<>();
        for (Date date : dates) {
            formatDates.add(SERVER_DATE_FORMAT.format(date));
        }
        return new NetworkResource<BaseResponse>(mAppExecutors){

            @Override
            protected String getProgressMessage() {
                // The progress text comes from a string resource, unlike the repository's other
                // calls, which use fixed literals or null.
                return AppAdapter.resources().getString(R.string.sending);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().sendStatement(AppAdapter.prefs().getToken(),
                        AppAdapter.prefs().getSelectedProfileId() + "", email, subject,
                        formatDates.toArray(new String[formatDates.size()]));
            }

            // Nothing is stored after the statement is sent.
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {

            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
