// Stand-in for Google Pay (play-services-wallet, not served by any registry here):
// creates the payments client.
package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Entry point: the payments client for an activity and options.
 */
public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    /** Client options: the environment (test or production). */
    public static final class WalletOptions {
        private final int mEnvironment;

        private WalletOptions(int environment) {
            mEnvironment = environment;
        }

        public int getEnvironment() {
            return mEnvironment;
        }

        /** Builds WalletOptions; the environment defaults to production. */
        public static final class Builder {
            private int mEnvironment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                mEnvironment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(mEnvironment);
            }
        }
    }
}
