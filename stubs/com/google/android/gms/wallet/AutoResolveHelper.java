// Stand-in for Google Pay (play-services-wallet, not served by any registry here):
// delivers a task's outcome to the activity's onActivityResult, as RESULT_OK with the result or
// RESULT_ERROR with the failure's Status.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

/**
 * Turns a payment task into an activity result for requestCode.
 */
public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    /**
     * When task completes, sends activity the result for requestCode: RESULT_OK with the result
     * on success, otherwise RESULT_ERROR with the failure's Status.
     */
    public static <T extends AutoResolvableResult> void resolveTask(Task<T> task,
            final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
                if (completed.getResult() != null) {
                    completed.getResult().putIntoIntent(data);
                }
            } else {
                resultCode = RESULT_ERROR;
                Exception e = completed.getException();
                data.putExtra(EXTRA_STATUS, e instanceof ApiException
                        ? new Status(((ApiException) e).getStatusCode(),
                        ((ApiException) e).getStatusMessage())
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e)));
            }
            PendingIntent result = activity.createPendingResult(requestCode, data,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            if (result != null) {
                try {
                    result.send(resultCode);
                } catch (PendingIntent.CanceledException ignored) {
                    // the activity is gone: nobody waits for the result
                }
            }
        });
    }

    /** The Status put into data for RESULT_ERROR, or null. */
    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }
}
