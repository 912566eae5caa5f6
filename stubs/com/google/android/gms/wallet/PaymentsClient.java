// Stand-in for Google Pay (play-services-wallet, not served by any registry here):
// the client that asks for payment data. Google Pay is not available here, so every request
// fails with ERROR_CODE_SERVICE_UNAVAILABLE and nothing is paid.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Asks Google Pay for payment data; here the answer is always "service unavailable".
 */
public class PaymentsClient {

    private final Activity mActivity;
    private final Wallet.WalletOptions mOptions;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        mActivity = activity;
        mOptions = options;
    }

    /** A task that has already failed: Google Pay is not available, nothing is paid. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(
                WalletConstants.ERROR_CODE_SERVICE_UNAVAILABLE, "Google Pay is not available")));
    }
}
