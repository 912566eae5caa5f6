package com.selrovio.mobileapp.utils;

/**
 * App-wide constants and the little state that screens hand to each other through it.
 */
public final class Constants {

    /**
     * Spot count that means "no limit" for a class or program; the participants screen never counts
     * it down.
     */
    public static final int UNLIMITED_AVAILABLE_SPOTS_VALUE = -1;

    /**
     * Auto-renew line of the package being bought, set by the package screens and shown by the
     * checkout payment screen.
     */
    public static String autoRenewText;

    private Constants() {
    }
}
