// Stand-in for the Pendo analytics SDK (not served by any registry here): follows the host app's
// activities to know which one is visible.
package sdk.pendo.io.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tracks the resumed activity of the application.
 */
public final class ApplicationObservers implements Application.ActivityLifecycleCallbacks {

    private static final ApplicationObservers INSTANCE = new ApplicationObservers();

    private WeakReference<Activity> mVisibleActivity = new WeakReference<>(null);
    private Application mApplication;

    private ApplicationObservers() {
    }

    public static ApplicationObservers getInstance() {
        return INSTANCE;
    }

    /** Starts following application's activities (once per application). */
    public synchronized void register(Application application) {
        if (mApplication == application) {
            return;
        }
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The activity that is resumed now, or null. */
    public synchronized Activity getCurrentVisibleActivity() {
        return mVisibleActivity.get();
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        mVisibleActivity = new WeakReference<>(activity);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        if (mVisibleActivity.get() == activity) {
            mVisibleActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
