package com.selrovio.mobileapp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selrovio.mobileapp.data.location.Location;

/**
 * Hands data to other apps: the share sheet, maps, mail and the clipboard.
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    /**
     * Opens the share sheet with the given text (which carries the event's link).
     */
    public static void shareEventLink(Activity activity, String text) {
        if (activity == null || text == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        start(activity, Intent.createChooser(send, null));
    }

    /**
     * Shows the club's address in a maps app, labelled with the club's name.
     */
    public static void goToMapView(Activity activity, String address, Location location) {
        if (activity == null || TextUtil.isEmpty(address)) {
            return;
        }
        String query = address;
        if (location != null && !TextUtil.isEmpty(location.getTitle())) {
            query = address + " (" + location.getTitle() + ")";
        }
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query))));
    }

    /**
     * Copies the text under the given label and confirms with a toast, e.g. "Phone copied".
     */
    public static void copyToClipboard(Activity activity, String label, String text) {
        if (activity == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
            Toast.makeText(activity, (label == null ? "Text" : label) + " copied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a new mail to the address in the user's mail app.
     */
    public static void openMail(Activity activity, String email) {
        if (activity == null || TextUtil.isEmpty(email)) {
            return;
        }
        start(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.trim())));
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can handle this action", Toast.LENGTH_SHORT).show();
        }
    }
}
