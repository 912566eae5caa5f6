package com.selrovio.mobileapp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selrovio.mobileapp.ui.activity.StartActivity;

/**
 * Navigation between the app's activities and out to the browser.
 */
public final class NavigateUtil {

    private NavigateUtil() {
    }

    /**
     * Opens the main screen host. The caller finishes itself when it should leave the back stack.
     */
    public static void goToStartActivity(Activity activity) {
        activity.startActivity(new Intent(activity, StartActivity.class));
    }

    /**
     * Opens the link in the browser. A bare host such as "a.example/x" gets "https://" first.
     */
    public static void openLink(Context context, String url) {
        if (context == null || TextUtil.isEmpty(url)) {
            return;
        }
        String link = url.trim();
        if (!link.contains("://")) {
            link = "https://" + link;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app can open " + link, Toast.LENGTH_SHORT).show();
        }
    }
}
