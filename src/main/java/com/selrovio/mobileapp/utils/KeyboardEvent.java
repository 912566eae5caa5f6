package com.selrovio.mobileapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Soft keyboard height tracking: screens pad their content by the reported height so the fields
 * stay above the keyboard.
 */
public final class KeyboardEvent {

    private KeyboardEvent() {
    }

    /**
     * Receives the keyboard height in pixels (0 when hidden) and the screen orientation.
     */
    public interface KeyboardHeightObserver {

        void onKeyboardHeightChanged(int height, int orientation);
    }

    /**
     * Watches the activity's window: the keyboard height is the part of the window hidden below the
     * visible frame, less what the system bars always hide there. start() after the layout is ready,
     * close() when the screen goes away.
     */
    public static class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

        private final Activity mActivity;
        private final Rect mVisibleFrame = new Rect();
        private View mRootView;
        private KeyboardHeightObserver mObserver;
        /**
         * The smallest hidden height seen, taken as the system bars with no keyboard.
         */
        private int mBarsHeight = Integer.MAX_VALUE;
        private int mLastHeight = -1;

        public KeyboardHeightProvider(Activity activity) {
            mActivity = activity;
        }

        public void start() {
            if (mRootView != null || mActivity == null || mActivity.getWindow() == null) {
                return;
            }
            mRootView = mActivity.getWindow().getDecorView();
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        public void close() {
            if (mRootView != null) {
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mRootView = null;
            }
            mObserver = null;
        }

        public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
            mObserver = observer;
        }

        @Override
        public void onGlobalLayout() {
            if (mRootView == null) {
                return;
            }
            mRootView.getWindowVisibleDisplayFrame(mVisibleFrame);
            int hidden = Math.max(0, mRootView.getRootView().getHeight() - mVisibleFrame.bottom);
            mBarsHeight = Math.min(mBarsHeight, hidden);
            int height = hidden - mBarsHeight;
            if (height != mLastHeight) {
                mLastHeight = height;
                if (mObserver != null) {
                    mObserver.onKeyboardHeightChanged(height, mActivity.getResources().getConfiguration().orientation);
                }
            }
        }
    }
}
