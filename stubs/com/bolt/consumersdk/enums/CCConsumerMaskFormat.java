// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// how the card number field masks the number.
package com.bolt.consumersdk.enums;

/**
 * Card number masks.
 */
public enum CCConsumerMaskFormat {
    /** Only the first and last four digits stay readable. */
    FIRST_LAST_FOUR
}
