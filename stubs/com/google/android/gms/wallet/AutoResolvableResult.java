// Stand-in for Google Pay (play-services-wallet, not served by any registry here):
// a result that AutoResolveHelper can hand back through onActivityResult.
package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * A result AutoResolveHelper can put into a result intent.
 */
public interface AutoResolvableResult {

    /** Puts this result into data. */
    void putIntoIntent(Intent data);
}
