/*
 * Splash screen that refreshes the API token when it is near expiry, then waits a fixed delay
 * before starting the view model's startup requests. It advances a progress bar one step per
 * finished request and moves on when the bar is full or authentication fails. A deep link in the
 * launching intent decides the next screen. A class or program link loads that item and passes it
 * to StartActivity as a parcelable extra; otherwise StartActivity opens directly. All delayed work
 * goes through one Handler whose callbacks onDestroy drops.
 */
package com.selrovio.mobileapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Base64;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.biometricAuthentication.BiometricUtils;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.databinding.ActivitySplashBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ApiCredentials;
import com.selrovio.mobileapp.utils.NavigateUtil;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.selrovio.mobileapp.viewmodel.SplashViewModel;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Added per finished request. goNext fires once the bar reaches its max, so with a step of 1
     * the bar's max is the number of completions awaited.
     */
    private final static int PROGRESS_STEP = 1;

    private SplashViewModel mSplashViewModel;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    private LoginViewModel mLoginViewModel;
    /**
     * Shared by the startup delay and every progress step so that onDestroy can cancel all of them
     * at once.
     */
    private final Handler mHandler = new Handler();

    /**
     * Set only by handleIntent from a deep link; null ids mean there is no deep link target.
     */
    private Integer mProgramId;
    private Integer mClassId;
    private String mClassDate;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw under the system bars; setSystemBarHeight sizes fakeBottomView to
        // the navigation bar so content clears it.
        getWindow().addFlags((WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handleIntent(intent);
        }
    }

    /**
     * Runs first in BaseActivity.onCreate, before the binding exists, so nothing here or in the
     * delayed work may depend on views being ready at this point.
     */
    @Override
    protected void restoreActivityState(Bundle savedInstanceState) {
        super.restoreActivityState(savedInstanceState);

        if (getIntent() != null) {
            // The deep link is read on every creation, including restored ones; onNewIntent covers
            // intents delivered while the activity already exists.
            handleIntent(getIntent());
        }

        mSplashViewModel = ViewModelProviders.of(SplashActivity.this).get(SplashViewModel.class);
        final Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();

        // Refresh runs only when a generation time was stored and more than 82,800,000 ms have
        // passed. For example, a token made 24 hours ago gives 86,400,000, which triggers it.
        if (AppAdapter.prefs().getZETokenGenerationTime() > 0 && timeInMillis - AppAdapter.prefs().getZETokenGenerationTime()
                > 82800000) { //23 hr
            // HTTP Basic credentials: client id and secret joined by a colon, UTF-8 encoded, then
            // Base64 without line breaks.
            String clientCredentials = "Basic " + Base64.encodeToString(
                    (ApiCredentials.getClientId() + ":" + ApiCredentials.getClientSecret()).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            mSplashViewModel.getZERefreshToken(AppAdapter.prefs().getRefreshToken(), clientCredentials);
            mSplashViewModel.getZERBearerData().observe(this, bearerResponse -> {
                if (bearerResponse != null) {
                    // calendar was captured before the request, so the stored time is when the
                    // refresh started, not when the response came.
                    long tokenTime = calendar.getTimeInMillis();
                    AppAdapter.prefs().setZETokenGenerationTime(tokenTime);
                }
            });
        }

        // Everything in this block starts 3500 ms after restore, so the splash stays up at least
        // that long before any startup request.
        mHandler.postDelayed(() -> {

            mSplashViewModel.getAbstractLiveData().observe(this, abstractResource -> {
                if (abstractResource != null) {
                    switch (abstractResource.status) {
                        // Success and error both count as a finished step; loading and any other
                        // status leave the bar unchanged.
                        case SUCCESS:
                        case ERROR:
                            updateProgress();
                            break;
                        default:
                            break;
                    }
                }
            });

            mSplashViewModel.getAuthDataResource().observe(this, abstractResource -> {
                if (abstractResource != null) {
                    // An authentication error skips the remaining steps and leaves the splash at
                    // once.
                    if (abstractResource.status == Status.ERROR) {
                        goNext();
                    }
                }
            });
            mSplashViewModel.executeRequests(this, AppAdapter.prefs().getToken());
        }, 3500);

    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setSystemBarHeight();
        getBinding().setShowWelcomeText(getResources().getBoolean(R.bool.showWelcomeText));
        BiometricUtils.checkDeviceBiometric(this);
    }

    private void initLayoutListener(RelativeLayout layout) {
        mLayoutListener = () -> {
            if (layout.getBackground() == null) {
                layout.setBackground(ViewsUtil.generateGradient(layout.getWidth(), layout.getHeight(), true));
            }
        };
    }

    private void setSystemBarHeight() {
        int height = ViewsUtil.getNavBarHeight();
        // A height of zero or less keeps the spacer's layout height unchanged.
        if (height > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    getBinding().fakeBottomView.getLayoutParams();
            params.height = height;
            getBinding().fakeBottomView.setLayoutParams(params);
        }
    }

    private void updateProgress() {
        // Each step lands 3500 ms after its request finishes, so the bar lags behind the actual
        // results.
        mHandler.postDelayed(() -> {
            ProgressBar bar = getBinding().splashProgress;
            // Steps still pending when the bar got full must not open the next screen again.
            if (bar.getProgress() >= bar.getMax()) {
                return;
            }
            bar.setProgress(bar.getProgress() + PROGRESS_STEP);
            Timber.e("Progress is %d", bar.getProgress());
            if (bar.getProgress() >= bar.getMax()) {
                goNext();
            }
        }, 3500);
    }

    private void goNext() {
        ProgressBar bar = getBinding().splashProgress;
        // Filling the bar makes pending updateProgress callbacks return early. Removing the
        // observer stops new steps from being queued, so goNext does not run twice from progress.
        bar.setProgress(bar.getMax());
        mSplashViewModel.getAbstractLiveData().removeObservers(this);

        // A class link takes precedence when both ids are set.
        if (mClassId != null) {
            getClassInfo();
        } else if (mProgramId != null) {
            getProgramInfo();
        } else {
            NavigateUtil.goToStartActivity(this);
            finish();
        }
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        if (action != null && action.equals(Intent.ACTION_VIEW) && data != null) {
            // Only links whose host and scheme match the configured deep-link values and whose
            // text contains the share prefix are read.
            if (data.getHost().equals(AppAdapter.context().getString(R.string.dp_base_host))
                    && data.getScheme().equals(AppAdapter.context().getString(R.string.dp_base_scheme))
                    && data.toString().contains(AppAdapter.context().getString(R.string.share_path_prefix))) {
                // Plain substring checks on the whole link, with "/class" tested before
                // "/program".
                if (data.toString().contains("/class")) {
                    mClassId = getDeeplinkEventId(data.toString());
                    // The class date is the last path segment; getClassInfo parses it as
                    // yyyy-MM-dd.
                    mClassDate = data.toString().substring(data.toString().lastIndexOf("/") + 1);
                } else if (data.toString().contains("/program")) {
                    mProgramId = getDeeplinkEventId(data.toString());
                }
            }
        }
    }

    private void getClassInfo() {
        // Registered before loadClassInfo. It removes itself on the first non-loading result,
        // success or error, and StartActivity opens either way, with the extra only when data came
        // back.
        ViewModelProviders.of(this).get(ClassesViewModel.class).getClassInfoData().observe(this, newResource -> {
            if (newResource != null && newResource.status != Status.LOADING) {
                ViewModelProviders.of(this).get(ClassesViewModel.class).getClassInfoData()
                        .removeObservers(this);
                AppAdapter.prefs().clearTempUser();
                final Intent intent = new Intent(this, StartActivity.class);
                if (newResource.data != null) {
                    intent.putExtra("EXTRA_CLASS_INFO", (Parcelable) newResource.data);
                }
                startActivity(intent);
                finish();
            }
        });
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date parsedDate = null;
        try {
            // If parsing fails, parsedDate stays null and is still passed to loadClassInfo.
            parsedDate = dateFormat.parse(mClassDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ViewModelProviders.of(this).get(ClassesViewModel.class).loadClassInfo(mClassId, parsedDate);
    }

    private void getProgramInfo() {
        // Uses the same self-removing observer pattern as getClassInfo: any non-loading result
        // opens StartActivity, with the program extra only when data exists.
        ViewModelProviders.of(this).get(ProgramsViewModel.class).getChosenSearchedProgram().observe(this, newResource -> {
            if (newResource != null && newResource.status != Status.LOADING) {
                ViewModelProviders.of(this).get(ProgramsViewModel.class).getChosenSearchedProgram()
                        .removeObservers(this);
                AppAdapter.prefs().clearTempUser();
                final Intent intent = new Intent(this, StartActivity.class);
                if (newResource.data != null) {
                    intent.putExtra("EXTRA_PROGRAM_INFO", (Parcelable) newResource.data);
                }
                startActivity(intent);
                finish();
            }
        });
        ViewModelProviders.of(this).get(ProgramsViewModel.class).getProgramInfo(AppAdapter.prefs().getToken(), mProgramId);

    }

    /**
     * Takes the text after the last "id/" up to the next "/" or the end; e.g. ".../id/42/x" gives
     * 42. A non-numeric value gives null.
     */
    private Integer getDeeplinkEventId(String link) {
        Integer eventId = null;
        // The added "/" gives indexOf a terminator when the id is the last segment. If the link
        // has no "id/", lastIndexOf returns -1 and reading starts at index 2.
        String tempString = link.substring(link.lastIndexOf("id/") + 3) + "/";
        try {
            eventId = Integer.valueOf(tempString.substring(0, tempString.indexOf("/")));
        } catch (NumberFormatException e) {
            //nop
        }
        return eventId;
    }

    @Override
    protected void onDestroy() {
        // Drops the startup and progress callbacks so that none of them runs against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        getBinding().splashProgress.setProgress(0);
        super.onDestroy();
    }

}
