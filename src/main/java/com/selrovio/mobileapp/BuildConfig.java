package com.selrovio.mobileapp;

import com.selrovio.mobileapp.general.BuildTypesEnum;

/**
 * Build constants (written by hand: no Android Gradle plugin runs in this build).
 */
public final class BuildConfig {
    public static final BuildTypesEnum TYPE = BuildTypesEnum.DEBUG;
}
