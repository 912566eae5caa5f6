package com.selrovio.mobileapp.general;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.work.Configuration;

import com.selrovio.mobileapp.BuildConfig;
import com.selrovio.mobileapp.utils.LogUtil;
import com.selrovio.mobileapp.utils.PendoUtils;

import net.hockeyapp.android.CrashManager;

/**
 * App entry point that initialises logging and wires the context into AppAdapter.
 */
public class BaseApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        // Screens set their toolbar title when their view is made and when it goes; the fragment
        // library's older state manager destroys the leaving view before the next screen's is made.
        FragmentManager.enableNewStateManager(false);

        LogUtil.initLogging();
        PendoUtils.init(this);
        // AppAdapter throws until this runs. Anything in onCreate that uses its accessors must
        // come after this line.
        AppAdapter.setApplicationContext(this);

        if (BuildConfig.TYPE != BuildTypesEnum.DEBUG && "riversideClub".equals("summitAthletics")) {
            CrashManager.register(this);
        }
    }

    /**
     * WorkManager starts on first use with the default setup (StartActivity enqueues the count sync).
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
