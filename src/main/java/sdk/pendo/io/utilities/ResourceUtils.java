/*
 * Static helpers that resolve Android resources through the application context held by Pendo:
 * view ids given as strings, drawables, colors, strings (including lookups forced to the US
 * locale), locale and right-to-left checks, orientation names and Base64 bitmap conversion. A
 * single Resources instance is cached lazily by getResources and shared by the id, drawable and
 * color lookups, while the locale and string methods read the context's resources afresh. Several
 * lookups fall back to null, -1, an empty string or white when the application context is missing
 * or the resource cannot be found.
 */
package sdk.pendo.io.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.nio.charset.Charset;
import java.util.Locale;

import sdk.pendo.io.Pendo;
import sdk.pendo.io.logging.InsertLogger;

@SuppressWarnings({"PMD.NPathComplexity", "PMD.AvoidUsingHardCodedIP"})
public final class ResourceUtils {

    /**
     * Resources synchronization tool (sync all threads).
     */
    private static final Object LOCK = new Object();

    // Prefix that marks an id string as a framework id, so getIdFromString looks it up in the
    // system resources rather than in the app package.
    private static final String ANDROID_ID_PREFIX = "android:id";

    public static final String EMPTY_DEVICE_LOCAL = "";

    // Lazily filled cache for getResources; volatile so a value written under LOCK is seen by
    // threads that read it without taking the lock.
    private static volatile Resources sResources;

    // JPEG quality on the 0-100 scale used by getBase64StringFromBitmap; a low value, which gives
    // up image detail for a shorter string.
    private static final int IMAGE_BASE_64_CONVERSION_QUALITY = 10;

    private ResourceUtils() {
        //Default constructor.
    }

    // Double-checked locking: the first read skips the lock once the cache is filled, and the
    // second read inside the lock stops two threads from both filling it. Copying into a local
    // keeps the fast path to one volatile read. The first call needs Pendo's application context.
    public static Resources getResources() {
        Resources resources = sResources;
        if (resources == null) {
            synchronized (LOCK) {
                resources = sResources;
                if (resources == null) {
                    sResources = Pendo.getApplicationContext().getResources();
                    resources = sResources;
                }
            }
        }
        return resources;
    }

    // Ids match if they are equal, or if their names after the first slash match and at least one
    // side lacks a ":id/" part. For example "com.app:id/ok" and "ok" match, but "com.app:id/ok"
    // and "android:id/ok" do not, since both carry a package. Two nulls match; a single null does
    // not.
    public static boolean isIdStringEquals(String id1, String id2) {
        //check nulls
        if (id1 == null && id2 == null) {
            return true;
        }
        if (id1 != null && id2 == null) {
            return false;
        }
        if (id1 == null && id2 != null) {
            return false;
        }

        //check actual equals
        if (id1.equals(id2)) {
            return true;
        }
        String id1Name = extractIdName(id1);
        String id2Name = extractIdName(id2);
        if (!id1Name.equals(id2Name)) {
            return false;
        }
        return !id1.contains(":id/") || !id2.contains(":id/");
    }

    // Names starting with "android:id" are looked up in the system resources, others in the app's
    // own package. getIdentifier returns 0 when nothing is found, which is mapped to -1; ids must
    // not be null.
    public static int getIdFromString(String ids) {
        String idResourceName = extractIdName(ids);


        if (ids.startsWith(ANDROID_ID_PREFIX)) {
            int id = Resources.getSystem().getIdentifier(idResourceName, "id", "android");
            if (id != 0) {
                return id;
            }
        } else {
            int id = getResources().getIdentifier(idResourceName, "id",
                    Pendo.getApplicationContext().getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return -1;
    }

    // Returns the text after the first slash, so "android:id/title" gives "title". With no slash,
    // or a slash as the last character, the input comes back unchanged.
    private static String extractIdName(String id) {
        //extract var name
        int indexOfSlash = id.indexOf("/");
        if (indexOfSlash != -1 && ++indexOfSlash < id.length()) {
            return id.substring(indexOfSlash);
        }
        return id;
    }

    @Nullable
    public static Drawable getDrawable(@DrawableRes int resourceId) {
        Context context = Pendo.getApplicationContext();
        if (context != null) {
            // Context.getDrawable exists only from API 21; older versions go through the
            // deprecated Resources call.
            if (Build.VERSION.SDK_INT >= 21) {
                return context.getDrawable(resourceId);
            } else {
                return getResources().getDrawable(resourceId);
            }
        }
        return null;
    }

    // Returns Locale.toString, such as "en_US", or an empty string when any link of the
    // context-to-locale chain is null.
    public static String getCurrentUserPreferenceOnLocale() {
        Context ctx = Pendo.getApplicationContext();
        if (ctx != null &&
                ctx.getResources() != null &&
                ctx.getResources().getConfiguration() != null &&
                ctx.getResources().getConfiguration().locale != null) {
            Locale currentLocale = ctx.getResources().getConfiguration().locale;
            return currentLocale.toString();
        }

        return "";
    }

    @ColorInt
    public static int getColor(@ColorRes int resourceId) {
        if (Pendo.getApplicationContext() != null) {
            return getResources().getColor(resourceId);
        }
        // White is the fallback when there is no application context.
        return Color.WHITE;
    }

    @SuppressWarnings("deprecation")
    @Nullable
    public static String getStringForUSLocale(@StringRes int resourceId) {
        Context ctx = Pendo.getApplicationContext();
        if (ctx != null) {
            Resources res = ctx.getResources();
            // Copying the configuration leaves the app's own Resources untouched; the separate
            // Resources built from the copy serves strings as the US locale would see them.
            Configuration conf = new Configuration(res.getConfiguration());
            conf.locale = Locale.US;
            Resources usRes = new Resources(res.getAssets(), res.getDisplayMetrics(), conf);

            try {
                return usRes.getString(resourceId);
            } catch (Resources.NotFoundException e) {
                InsertLogger.d(e.getMessage());
                return null;
            }
        }

        return null;
    }

    @Nullable
    public static String getStringForUSLocale(String resourceName) {
        Context ctx = Pendo.getApplicationContext();

        // Keeps only the part after the first slash, so "string/welcome" gives "welcome"; with
        // more slashes only the second segment is used.
        if (resourceName.contains("/")) {
            resourceName = resourceName.split("/")[1];
        }

        if (ctx != null) {
            Resources res = ctx.getResources();
            Configuration conf = new Configuration(res.getConfiguration());
            conf.locale = Locale.US;
            @SuppressWarnings("deprecation")
            final Resources usRes = new Resources(res.getAssets(), res.getDisplayMetrics(), conf);

            try {
                // An unknown name makes getIdentifier return 0, and getString then throws
                // NotFoundException, which is logged and turned into null.
                return usRes.getString(usRes.getIdentifier(resourceName, "string", ctx.getPackageName()));
            } catch (Resources.NotFoundException e) {
                InsertLogger.e(e, e.getMessage());
                return null;
            }
        }

        return null;
    }

    @Nullable
    public static String getStringFromResource(@StringRes int stringResourceId) {
        Context applicationContext = Pendo.getApplicationContext();

        // Id 0 is never a valid resource, so it returns null without a lookup.
        if (applicationContext != null && stringResourceId != 0) {
            return applicationContext.getString(stringResourceId);
        }

        return null;
    }

    public static Bitmap getBitmapFromBase64String(String base64String) {
        // Decodes with Base64.DEFAULT; BitmapFactory returns null if the bytes are not a decodable
        // image.
        byte[] decodedString = Base64.decode(base64String.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    public static String getBase64StringFromBitmap(Bitmap bitmapImage) {
        return ViewUtils.convertBitmapToBase64(Bitmap.CompressFormat.JPEG, IMAGE_BASE_64_CONVERSION_QUALITY, bitmapImage);
    }

    public static boolean isRTL() {
        return isRTL(Locale.getDefault());
    }

    public static boolean isRTL(Locale locale) {
        // Judges direction from the first character of the locale's display name, which is
        // rendered in the default display locale; an empty display name would make charAt throw.
        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    public static String orientationToString(int orientation) {
        String currentOrientation;
        // Any value other than landscape or portrait, including ORIENTATION_UNDEFINED, maps to
        // "Undefined".
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                currentOrientation = "Landscape";
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                currentOrientation = "Portrait";
                break;
            default:
                currentOrientation = "Undefined";
                break;
        }
        return currentOrientation;
    }
}
