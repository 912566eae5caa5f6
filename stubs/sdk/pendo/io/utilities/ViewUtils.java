// Stand-in for the Pendo analytics SDK (not served by any registry here): its view helpers.
package sdk.pendo.io.utilities;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * View and bitmap helpers of the SDK.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Compresses bitmap with format and quality (0-100) and returns the bytes as Base64. */
    public static String convertBitmapToBase64(Bitmap.CompressFormat format, int quality,
            Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
