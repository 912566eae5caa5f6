// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// the API that turns a card into an account token. No tokenizing service is reachable here, so
// every request answers with an error and nothing is paid or stored.
package com.bolt.consumersdk;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.domain.CCConsumerError;

/**
 * Card tokenizing API; it answers every request with an error.
 */
public class CCConsumerApi {

    private String mEndPoint;

    CCConsumerApi() {
    }

    /** The tokenizer's base URL. */
    public void setEndPoint(String endPoint) {
        mEndPoint = endPoint;
    }

    /**
     * Answers through callback.onCCConsumerTokenResponseError: the card's own fault when it is
     * invalid or no endpoint is set, otherwise that the tokenizing service is not available.
     */
    public void generateAccountForCard(CCConsumerCardInfo cardInfo,
            CCConsumerTokenCallback callback) {
        String message;
        if (cardInfo == null || !cardInfo.isCardValid()) {
            message = "The card details are not valid.";
        } else if (mEndPoint == null || mEndPoint.isEmpty()) {
            message = "No tokenizer endpoint is set.";
        } else {
            message = "The card service is not available. The card was not saved.";
        }
        callback.onCCConsumerTokenResponseError(new CCConsumerError(message));
    }
}
