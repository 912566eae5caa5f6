package com.selrovio.mobileapp.utils;

import com.selrovio.mobileapp.BuildConfig;
import com.selrovio.mobileapp.general.BuildTypesEnum;

import timber.log.Timber;

/**
 * Sets up Timber: debug builds log to logcat, release builds log nothing.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void initLogging() {
        // The application may be created more than once in one process (tests), so the tree is
        // planted only once.
        if (BuildConfig.TYPE == BuildTypesEnum.DEBUG && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
