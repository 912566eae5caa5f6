// Stand-in for Google Pay (play-services-wallet, not served by any registry here):
// the constants the app and this stand-in read.
package com.google.android.gms.wallet;

/**
 * Google Pay environments and error codes.
 */
public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    /** The Google Pay service cannot be reached. */
    public static final int ERROR_CODE_SERVICE_UNAVAILABLE = 402;

    private WalletConstants() {
    }
}
