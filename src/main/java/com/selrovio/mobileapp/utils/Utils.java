package com.selrovio.mobileapp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Miscellaneous helpers: messages, server error codes, HTML content, device data and list clean-up.
 */
public final class Utils {

    /**
     * Server error code for a participant already booked into another class at the same time.
     */
    private static final String CODE_TIME_CONFLICT = "9";
    /**
     * Server error code for a participant who reached the waitlist limit.
     */
    private static final String CODE_WAITLIST_LIMIT = "11";

    private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>|&[a-zA-Z]+;|&#\\d+;");

    private Utils() {
    }

    /**
     * An alert with the message and an OK button.
     */
    public static void showAlertMessage(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || message == null) {
            return;
        }
        DialogHelper.createAlert(activity, message).show();
    }

    /**
     * A short toast.
     */
    public static void showMessage(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The bearer token step of the login failed: when no bearer token is stored, the half-made
     * session (token, profile) is cleared so the app stays logged out.
     */
    public static void clearDataIfBearerTokenNotFound(Fragment fragment, BaseActivity activity) {
        if (AppAdapter.prefs().getBearerData() == null) {
            AppAdapter.prefs().clearAuthData();
        }
    }

    /**
     * The error code at the end of a server message, after its last colon and trimmed, e.g.
     * "Registration limit reached: 10" gives "10". A message without a colon is returned trimmed;
     * null gives "".
     */
    public static String getStringFromColon(String message) {
        if (message == null) {
            return "";
        }
        return message.substring(message.lastIndexOf(':') + 1).trim();
    }

    /**
     * Alert for a failed class checkout: code "9" means a participant is already booked at that
     * time, "10" that a participant reached the registration limit.
     */
    public static void showClassRegisterDoubleLimitAlertMessage(Activity activity, String code, int participantsCount) {
        String who = participantsCount > 1 ? "One of the selected participants" : "You";
        String message;
        if (CODE_TIME_CONFLICT.equals(code)) {
            message = who + (participantsCount > 1 ? " is" : " are")
                    + " already registered for another class at this time.";
        } else {
            message = who + (participantsCount > 1 ? " has" : " have")
                    + " reached the registration limit for this class.";
        }
        showLimitAlert(activity, message);
    }

    /**
     * Alert for a failed class registration: code "10" means the registration limit was reached,
     * "11" the waitlist limit.
     */
    public static void showClassRegisterLimitAlertMessage(Activity activity, String code, int participantsCount) {
        String who = participantsCount > 1 ? "One of the selected participants has" : "You have";
        String message = CODE_WAITLIST_LIMIT.equals(code)
                ? who + " reached the waitlist limit for this class."
                : who + " reached the registration limit for this class.";
        showLimitAlert(activity, message);
    }

    private static void showLimitAlert(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogHelper.createSingleButtonDialog(activity, "Registration limit " + getEmojiByUnicode(0x1F62C),
                message, activity.getString(android.R.string.ok), (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * True when the text holds an HTML tag or entity, e.g. "<p>Hi</p>" or "Tom &amp; Ann".
     */
    public static boolean isHTMLContent(String text) {
        return text != null && HTML_TAG.matcher(text).find();
    }

    /**
     * Turns each span opened by openTag and closed by the next closeTag into an <u> element, which
     * Html.fromHtml underlines: "<span style=..>a</span>" gives "<u>a</u>".
     */
    public static String replaceHTMLUnderlineTag(String html, String openTag, String closeTag) {
        if (html == null || openTag == null || closeTag == null || openTag.isEmpty()) {
            return html;
        }
        StringBuilder result = new StringBuilder();
        int position = 0;
        int open;
        while ((open = html.indexOf(openTag, position)) >= 0) {
            int close = html.indexOf(closeTag, open + openTag.length());
            if (close < 0) {
                break;
            }
            result.append(html, position, open)
                    .append("<u>")
                    .append(html, open + openTag.length(), close)
                    .append("</u>");
            position = close + closeTag.length();
        }
        return result.append(html.substring(position)).toString();
    }

    public static String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Drops repeated values and keeps the first occurrence order: [3, 1, 3] gives [3, 1].
     */
    public static <T> ArrayList<T> removeDuplicates(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(new LinkedHashSet<>(list));
    }
}
