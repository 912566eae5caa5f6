// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// the tokenized account of a card.
package com.bolt.consumersdk.domain;

/**
 * A tokenized card: type code ("visa", "mc", "disc", "amex"), last four digits, expiry (MMYY)
 * and token.
 */
public class CCConsumerAccount {

    private final String mAccountType;
    private final String mLast4;
    private final String mExpirationDate;
    private final String mToken;

    public CCConsumerAccount(String accountType, String last4, String expirationDate,
            String token) {
        mAccountType = accountType;
        mLast4 = last4;
        mExpirationDate = expirationDate;
        mToken = token;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public String getLast4() {
        return mLast4;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public String getToken() {
        return mToken;
    }
}
