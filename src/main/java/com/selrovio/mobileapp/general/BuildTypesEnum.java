package com.selrovio.mobileapp.general;

/**
 * The build types that BuildConfig.TYPE takes.
 */
public enum BuildTypesEnum {
    DEBUG, RELEASE
}
