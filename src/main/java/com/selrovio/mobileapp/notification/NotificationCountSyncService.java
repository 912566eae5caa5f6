/*
 * Refreshes the stored notification counts for the current profile in a self-repeating WorkManager
 * loop. Each run sleeps one minute, then reads the last known notification id from the database
 * and asks the server for counts after it. On a usable reply it writes the new counts into the
 * same database row. The request is enqueued, so doWork returns before the reply arrives. Every
 * run that is not interrupted ends by enqueueing a new run of this worker under one unique name,
 * which keeps the loop going.
 */
package com.selrovio.mobileapp.notification;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;
import com.selrovio.mobileapp.data.response.notifications.NotificationLiveDataResponse;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCountSyncService extends Worker {

    private int mNotificationCount = 0;
    private Context mContext;
    private Data outputData;
    private static final String TAG = "WorkManager";

    public NotificationCountSyncService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Blocks the worker thread for 60,000 ms. This sleep is the only spacing between
            // chained runs, since the next request has no delay of its own.
            Thread.sleep(60 * 1000);
            doNotificationSyncProcessingWork();
            outputData = new Data.Builder().
                    putInt("NotificationCount",mNotificationCount).
                    build();
        } catch (InterruptedException e) {
            Log.d("SyncService","Thread sleep failed...");
            e.printStackTrace();
        }
        return Result.success(outputData);
    }

    private void doNotificationSyncProcessingWork() {
        try {
            // With no stored row for this profile, no request is sent, but the next run is still
            // enqueued below.
            NotificationCountInfo dataInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
            if(dataInfo!=null) {
                int lastNotificationId = dataInfo.getLastNotificationId();
                HashMap<String, Integer> convertedParams = new HashMap<>();
                convertedParams.put("lastNotificationId", lastNotificationId);
                // The access token is read from prefs on every run, so a refreshed token is used
                // without restarting the loop.
                AppAdapter.serverApi().getNotificationCount(convertedParams, "Bearer "+AppAdapter.prefs().getBearerData().getAccess_token()).enqueue(new Callback<NotificationLiveDataResponse>() {
                    @Override
                    public void onResponse(Call<NotificationLiveDataResponse> call, Response<NotificationLiveDataResponse> response) {
                        Log.d("onResponse", "onResponse :" + response.body());
                        // A reply that fails, or has no body or data, leaves the stored counts
                        // unchanged.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            dataInfo.setNewNotifications(response.body().getData().getNewNotifications());
                            dataInfo.setLastNotificationId(response.body().getData().getLastNotificationId());
                            dataInfo.setTotalNotifications(response.body().getData().getTotalNotifications());
                            dataInfo.setUnreadNotifications(response.body().getData().getUnreadNotifications());
                            dataInfo.setReadNotifications(response.body().getData().getReadNotifications());
                            // Writes back the same row object read before the call, now holding
                            // the server's counts.
                            AppAdapter.database().notificationsDao().updateNotificationData(dataInfo);
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationLiveDataResponse> call, Throwable t) {
                        Log.d("onResponse", "onFailure :" + t.getLocalizedMessage());
                    }
                });
            }
        } catch (Exception e){
            Log.d("SyncService","Exception :"+e.getLocalizedMessage());
        }
        OneTimeWorkRequest syncFiveMinutes = new OneTimeWorkRequest.Builder(NotificationCountSyncService.class)
                .build();
        // REPLACE under one fixed name keeps at most one pending run. Enqueueing replaces any
        // unfinished work already under that name.
        WorkManager.getInstance().enqueueUniqueWork("PUSH_LOCATION_WORK_TAG", ExistingWorkPolicy.REPLACE, syncFiveMinutes);
    }
}
