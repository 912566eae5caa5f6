package com.selrovio.mobileapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Actions that depend on a runtime permission.
 */
public final class PermissionsUtil {

    private PermissionsUtil() {
    }

    /**
     * Calls the number straight away when the app holds CALL_PHONE. Without it, the number is
     * opened in the dialer, which needs no permission, and the user places the call there.
     */
    public static void requestCallPhonePermission(Activity activity, String phone) {
        if (activity == null || TextUtil.isEmpty(phone)) {
            return;
        }
        Uri uri = Uri.fromParts("tel", phone.trim(), null);
        boolean canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        try {
            activity.startActivity(new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, uri));
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, "Calls are not available on this device", Toast.LENGTH_SHORT).show();
        }
    }
}
