// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// the answer of a tokenizing request.
package com.bolt.consumersdk;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;

/**
 * Receives the account token of a card, or the error.
 */
public interface CCConsumerTokenCallback {

    void onCCConsumerTokenResponse(CCConsumerAccount account);

    void onCCConsumerTokenResponseError(CCConsumerError error);
}
