/*
 * Turns incoming Firebase data messages into system notifications. It reads title, body, deeplink,
 * type and customData from the payload. A "Waitlist Confirmation" type gets a notification with
 * accept and decline buttons, and every other type gets a plain one. Afterwards it sends a local
 * broadcast so in-app listeners learn a push arrived. Both notification paths open StartActivity.
 * Each chooses login or detail extras from the stored profile id and token, and picks task flags
 * by whether the app is in the foreground. Both post to the channel "notify_channel", which is
 * created on Android 8 and above.
 */
package com.selrovio.mobileapp.notification.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.response.notifications.NotificationType;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public class NotifyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "NotifyFCMService";

    /**
     * Keys into the message's data map. Any of them may be absent, giving a null value that is
     * passed on unchanged.
     */
    private static final String NOTIFY_TITLE_DATA_KEY = "title";
    private static final String NOTIFY_BODY_DATA_KEY = "body";
    private static final String NOTIFY_DEEP_LINK_DATA_KEY = "deeplink";
    private static final String NOTIFY_TYPE = "type";
    private static final String NOTIFY_CUSTOM_DATA = "customData";

    @Override
    public void onMessageReceived(RemoteMessage message) {

        String from = message.getFrom();

        // Get message fields
        Log.d(TAG, "Message Firebase: " + message.getData().toString());
        // Only the data map is read, so a message's notification section, if any, plays no part
        // here.
        Map<String, String> messageData = message.getData();
        String title = messageData.get(NOTIFY_TITLE_DATA_KEY);
        String body = messageData.get(NOTIFY_BODY_DATA_KEY);
        String deeplink = messageData.get(NOTIFY_DEEP_LINK_DATA_KEY);
        String type = messageData.get(NOTIFY_TYPE);
        String customData = messageData.get(NOTIFY_CUSTOM_DATA);

        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Body: " + body);
        // Handle message by showing a notification

        if (type != null && type.equals("Waitlist Confirmation")) {
            sendWaitListNotification(title, body, deeplink, customData);
        } else {
            sendNotification(title, body, deeplink);
        }

        // Sent for both paths after the notification is posted. It stays inside this app's
        // process.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("KEY_PUSH_NOTIFICATION_RECEIVED");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
    }


    private void sendNotification(String title, String body, String deeplink) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent splashIntent = new Intent(this, StartActivity.class);
        // Marks every intent from this path, whatever the deeplink holds.
        splashIntent.putExtra("NotificationMessage", "NotificationMessage");
        // Only the deeplink "homepage" adds routing extras. Any other value, including null, adds
        // neither HOMEPAGE nor LOGINPAGE.
        if ("homepage".equals(deeplink)){
            // The user counts as logged in only with a non-zero profile id and a non-empty token.
            // Otherwise StartActivity is pointed at the login page.
            if(AppAdapter.prefs().getProfileId() != 0 && !AppAdapter.prefs().getToken().equals("")){
                splashIntent.putExtra("HOMEPAGE", deeplink);
            }else {
                splashIntent.putExtra("LOGINPAGE", "loginPage");
            }
        }
        // In the foreground, CLEAR_TASK makes the tap restart the task at StartActivity. In the
        // background, setFlags replaces any earlier flags with NEW_TASK and SINGLE_TOP.
        if (ViewsUtil.isForeground(getApplicationContext())){
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else {
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // FLAG_UPDATE_CURRENT gives the tap this message's extras, not those of an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        // The builder is made without a channel id. The id is only attached below on Android 8 and
        // above.
        NotificationCompat.Builder notificationBuilder = (NotificationCompat.Builder) new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_notification_icon)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(body)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "notify_channel";

        //Set notification manager for oreo and above devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "CHANNEL_NAME";
            // Sound, lights, vibration and badge set on the channel only take effect when it is
            // first created. Later calls with the same id keep the existing settings.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setSound(defaultSoundUri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
            // Configure the notification channel.
            notificationChannel.setShowBadge(true);

            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The cast keeps the low 32 bits of the millisecond clock, so the id can be negative.
        // Notifications posted in different milliseconds get different ids and stack instead of
        // replacing each other.
        notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notificationBuilder.build());
    }


    private void sendWaitListNotification(String title, String body, String deeplink, String customData) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // One bundle is shared by the open, accept and decline intents, so all three carry
        // identical waitlist data.
        final Bundle bundle = new Bundle();
        bundle.putString("notificationTitle", title);
        bundle.putString("notificationDetail", deeplink);
        // One value serves as the notification id, the request code of all three PendingIntents
        // and the NotificationId extra. This ties every tap back to this notification.
        final int SPLASH_REQUEST_CODE = (int) System.currentTimeMillis();
        Map<String, Object> customDataMap;
        ObjectMapper mapper = new ObjectMapper();
        try {
            // customData is parsed as a JSON object. If it is missing or parsing fails, the
            // bundle carries only the title and deeplink.
            customDataMap = mapper.readValue(customData, Map.class);
            // String.valueOf accepts a numeric scheduleId, and a missing key yields "null". The
            // fields below are converted to String, and a missing key yields null.
            bundle.putString("scheduleId", String.valueOf(customDataMap.get("scheduleId")));
            bundle.putString("eventId", Objects.toString(customDataMap.get("eventId"), null));
            bundle.putString("date", Objects.toString(customDataMap.get("date"), null));
            bundle.putString("notificationContent", Objects.toString(customDataMap.get("fullContent"), null));
            bundle.putString("declineButton", Objects.toString(customDataMap.get("declineButton"), null));
            bundle.putString("acceptButton", Objects.toString(customDataMap.get("acceptButton"), null));
            // These last three entries are only added when customData parsed. On failure, the
            // bundle has no isFromLockScreen, type id or NotificationId.
            bundle.putBoolean("isFromLockScreen", true);
            bundle.putInt("KEY_NOTIFICATION_TYPE_ID", NotificationType.ROSTER_SEND_PUSH_NOTIFICATION_CONFIRMATION.toInt());
            bundle.putInt("NotificationId", SPLASH_REQUEST_CODE);
        } catch (IOException | IllegalArgumentException e) {
            // Parsing errors are only printed, and the notification is still posted with the
            // partial bundle.
            e.printStackTrace();
        }

        Intent splashIntent = new Intent(this, StartActivity.class);
        // The actions "0", "1" and "2" keep the open, accept and decline intents distinct. All
        // three PendingIntents use this notification's request code, and without different actions
        // they would resolve to one PendingIntent.
        splashIntent.setAction(String.valueOf(0));
        splashIntent.putExtra("WAITLIST_BUNDLE", bundle);

        // Unlike the plain path, routing extras are added whatever the deeplink is. A logged-in
        // user gets the deeplink as notificationDetail both here and in the bundle.
        if(AppAdapter.prefs().getProfileId() != 0 && !AppAdapter.prefs().getToken().equals("")){
            splashIntent.putExtra("notificationDetail", deeplink);

        }else {
            splashIntent.putExtra("LOGINPAGE", "loginPage");
        }
        // Same flag choice as the plain path. setFlags and addFlags give the same result here,
        // because a new intent starts with no flags.
        if (ViewsUtil.isForeground(getApplicationContext())){
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else {
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        }
        // The request code is this notification's own id, so each waitlist notification keeps its
        // own bundle; FLAG_UPDATE_CURRENT only refreshes the extras of this same notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, SPLASH_REQUEST_CODE /* Request code */, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Action 1 accepts the waitlist spot
        Intent acceptIntent = new Intent(this, StartActivity.class);
        acceptIntent.setAction(String.valueOf(1));
        acceptIntent.putExtra("WAITLIST_BUNDLE", bundle);

        // Action 2 declines the waitlist spot
        Intent declineIntent = new Intent(this, StartActivity.class);
        declineIntent.setAction(String.valueOf(2));
        declineIntent.putExtra("WAITLIST_BUNDLE", bundle);

        // Accept and decline get the same login-or-detail routing as the open intent.
        if(AppAdapter.prefs().getProfileId() != 0 && !AppAdapter.prefs().getToken().equals("")){
            acceptIntent.putExtra("notificationDetail", deeplink);
            declineIntent.putExtra("notificationDetail", deeplink);
        }else {
            acceptIntent.putExtra("LOGINPAGE", "loginPage");
            declineIntent.putExtra("LOGINPAGE", "loginPage");
        }


        if (ViewsUtil.isForeground(getApplicationContext())){
            acceptIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            declineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else {
            acceptIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            declineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // These differ from the open PendingIntent only by action. The action is what keeps the
        // three buttons' extras from overwriting each other under FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntentAccept = PendingIntent.getActivity(this, SPLASH_REQUEST_CODE /* Request code */, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntentDecline = PendingIntent.getActivity(this, SPLASH_REQUEST_CODE /* Request code */, declineIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // setDeleteIntent(null) and setOngoing(false) leave the defaults in place. setAutoCancel
        // dismisses the notification on a body tap, while tapping an action button does not
        // dismiss it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setDeleteIntent(null)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.ic_ok_yellow, getString(R.string.button_accept), pendingIntentAccept)
                .addAction(R.drawable.ic_delete, getString(R.string.button_decline), pendingIntentDecline);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Same channel id and settings as the plain path, so both kinds of notification share one
        // channel. Its importance and sound are fixed by whichever path creates it first.
        String NOTIFICATION_CHANNEL_ID = "notify_channel";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "CHANNEL_NAME";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setSound(defaultSoundUri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
            // Configure the notification channel.
            notificationChannel.setShowBadge(true);

            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Log.d("requestID", String.valueOf(SPLASH_REQUEST_CODE));
        // Posted under the same id as the request code. A later notification that got the same
        // millisecond value would replace this one and its PendingIntents.
        notificationManager.notify(SPLASH_REQUEST_CODE /* ID of notification */, notificationBuilder.build());
    }
}
