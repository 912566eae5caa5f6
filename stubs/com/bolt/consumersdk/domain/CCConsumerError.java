// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// a tokenizing error.
package com.bolt.consumersdk.domain;

/**
 * A tokenizing error with its message.
 */
public class CCConsumerError {

    private final String mResponseMessage;

    public CCConsumerError(String responseMessage) {
        mResponseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return mResponseMessage;
    }
}
