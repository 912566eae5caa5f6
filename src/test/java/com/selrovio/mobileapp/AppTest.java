package com.selrovio.mobileapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.selrovio.clubserver.ClubServer;
import com.selrovio.mobileapp.databinding.FragmentHomeUnauthorizedBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.SplashActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Base of the app's tests: the stand-in club server runs in this JVM and the app's custom-server
 * setting points at it; the app is started from its launcher as a device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ClubServer server;
    private static final List<Activity> activities = new ArrayList<>();

    private static class ActivityRecorder implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle state) { activities.add(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /** Whether each test starts on a freshly seeded server; false keeps one for the whole class. */
    protected boolean freshServerEachTest() {
        return true;
    }

    /** A freshly seeded server, so that a test does not see what earlier tests changed. */
    private static void restartServer() {
        if (server != null) {
            server.stop();
        }
        try {
            server = new ClubServer(0).start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts a freshly seeded server (see freshServerEachTest), points the app at it, and sets
     * WorkManager up as its start-up provider would on a device (Robolectric runs no manifest
     * providers), except that work never runs.
     */
    @Before
    public void pointAppAtServer() {
        if (server == null || freshServerEachTest()) {
            restartServer();
        }
        activities.clear();
        // The event bus is process-wide: sticky events of an earlier test are not this one's.
        EventBus.getDefault().removeAllStickyEvents();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityRecorder());
        AppAdapter.prefs().setIsCustomServer(true);
        AppAdapter.prefs().setCustomUrl(server.getBaseUrl());
        Configuration config = new Configuration.Builder().setExecutor(work -> { }).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /**
     * Ends the test's activities, so that answers still on their way cannot reach a finished
     * test's screens in the next one.
     */
    @After
    public void endActivities() {
        for (Activity activity : activities) {
            if (!activity.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        WorkManagerImpl.setDelegate(null);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches SplashActivity, lets the splash finish and opens the StartActivity it starts. */
    protected static StartActivity launchApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        Intent[] next = new Intent[1];
        waitFor("the splash to open the next screen", () ->
                (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(StartActivity.class, next[0]).setup().get();
    }

    /** Launches the app and signs in through the guest home's login form; ends on the member home. */
    protected static StartActivity launchAndLogin(String login, String password) {
        StartActivity app = launchApp();
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        FragmentHomeUnauthorizedBinding home = ((HomeUnauthorizedFragment) currentScreen(app)).binding;
        home.textFieldLogin.setText(login);
        home.textFieldPassword.setText(password);
        home.buttonLogin.performClick();
        waitFor("the member home", () -> currentScreen(app) instanceof UserFragment);
        return app;
    }

    /** Turns the device: the activity is re-created, and the new one is returned. */
    protected static StartActivity turn(StartActivity app) {
        app.recreate();
        waitFor("the turned screen", () -> activities.get(activities.size() - 1) != app);
        return (StartActivity) activities.get(activities.size() - 1);
    }

    /** The fragment showing in StartActivity's container. */
    protected static Fragment currentScreen(StartActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The toolbar title as drawn. */
    protected static String toolbarTitle(StartActivity app) {
        return app.getToolbarBinding().textViewTitle.getText().toString();
    }

    /** The visible texts of a view tree, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The topmost visible text view showing exactly this text, or null. */
    static TextView findText(View view, String text) {
        return find(view, text::equals, true);
    }

    /** The first visible text view under root, in child order, showing exactly text, or null. */
    static TextView firstText(View root, String text) {
        return find(root, text::equals, false);
    }

    /** The first shown view with this text, case aside (all-caps labels). */
    static View findTextAnyCase(View view, String text) {
        return find(view, text::equalsIgnoreCase, false);
    }

    /** The first visible text view whose text matches, children walked last-first when topmostFirst. */
    private static TextView find(View view, Predicate<String> matches, boolean topmostFirst) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && matches.test(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) {
                TextView found = find(group.getChildAt(topmostFirst ? group.getChildCount() - 1 - n : n), matches, topmostFirst);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows this text, or the nearest clickable view around it. */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        require(v, "a clickable view with " + text).performClick();
    }

    /** What the club server sent on (mails, requests), read from its state. */
    static List<Map<String, Object>> outbox() {
        return serverState("outbox");
    }

    /**
     * The first day, from in fromDays days on, on which the seed's class of that name meets (its
     * weekdays as the server loaded them: 1 is Monday).
     */
    static LocalDate classDay(String name, int fromDays) {
        List<?> weekdays = serverState("classes").stream().filter(c -> name.equals(c.get("name")))
                .map(c -> (List<?>) c.get("days")).findFirst().orElseThrow();
        LocalDate day = LocalDate.now().plusDays(fromDays);
        while (!weekdays.contains(day.getDayOfWeek().getValue())) {
            day = day.plusDays(1);
        }
        return day;
    }

    /** A list of the club server's state (its seeded club or what it recorded). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> serverState(String name) {
        try {
            Field state = ClubServer.class.getDeclaredField("state");
            state.setAccessible(true);
            Object club = state.get(server);
            Field list = club.getClass().getDeclaredField(name);
            list.setAccessible(true);
            return (List<Map<String, Object>>) list.get(club);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The contrast ratio (1 to 21) of a colour (drawn over the background) and an opaque background. */
    static double contrast(int a, int b) {
        float la = Color.luminance(ColorUtils.compositeColors(a, b)), lb = Color.luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    protected static <T> T require(T value, String what) {
        assertNotNull(what, value);
        return value;
    }
}
