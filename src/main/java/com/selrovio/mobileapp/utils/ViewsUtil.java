package com.selrovio.mobileapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.List;

/**
 * View helpers: unit conversion, system bar sizes, the brand gradient and snackbars.
 */
public final class ViewsUtil {

    private ViewsUtil() {
    }

    public static int convertDpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Height of the system navigation bar in pixels, 0 when the system declares none.
     */
    public static int getNavBarHeight() {
        Resources resources = AppAdapter.resources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Height of the activity's action bar from its theme (actionBarSize), 0 when the theme has none.
     */
    public static int getToolbarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * The brand gradient sized to a view, from the main colour to the primary one. The full-screen
     * form runs diagonally from the top-left corner to the bottom-right one; the other runs left to
     * right, for a header strip.
     */
    public static Drawable generateGradient(int width, int height, boolean isFullScreen) {
        int start = ResourceUtil.getColor(R.color.main);
        int end = ResourceUtil.getColor(R.color.mainPrimary);
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.getPaint().setShader(new LinearGradient(0, 0, width, isFullScreen ? height : 0,
                start, end, Shader.TileMode.CLAMP));
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        return drawable;
    }

    /**
     * True while one of the app's activities is in front of the user.
     */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a success message at the top of the screen on the positive colour.
     */
    public static void showTopSnackbar(View view, @StringRes int messageRes) {
        showTopSnackbar(view, messageRes, R.color.positive);
    }

    public static void showTopSnackbar(View view, @StringRes int messageRes, @ColorRes int colorRes) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ResourceUtil.getColor(colorRes));
        ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        }
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }

    /**
     * Confirms a payment method change at the bottom of the screen on the positive colour.
     */
    public static void showPaymentMethodSnackbar(View view, @StringRes int messageRes) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ResourceUtil.getColor(R.color.positive));
        snackbar.show();
    }
}
