/*
 * Makes each screen drive a toolbar owned by its activity: it sets the activity title from
 * getToolbarTitle, shows the toolbar, toggles a progress indicator and offsets the StartActivity
 * content container by a top margin. setupView applies the toolbar state and margin after the base
 * setup; onDestroyView hides progress, resets the title and removes the margin, with named
 * fragment classes excluded from the margin handling. The options menu is enabled but emptied each
 * time it is built. The analytics name is the concrete class's simple name, so every subclass logs
 * a screen view.
 */
package com.selrovio.mobileapp.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.ActivityStartBinding;
import com.selrovio.mobileapp.databinding.ViewToolbarBinding;
import com.selrovio.mobileapp.ui.activity.BaseToolbarActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.user.paymybill.ActivityDetailFragment;

import java.util.Objects;

public abstract class BaseToolbarFragment<B extends ViewDataBinding> extends BaseFragment<B> {

    /**
     * Returning null leaves the activity title untouched here and in both progress methods.
     */
    protected abstract String getToolbarTitle();

    /**
     * Captured from the current title in showToolbarProgress(String) and overwritten with
     * getToolbarTitle() when progress is hidden.
     */
    private CharSequence mTitle;

    /**
     * Null when the host is not a BaseToolbarActivity, so callers check before use.
     */
    public ViewToolbarBinding getToolbarBinding() {
        if (getActivity() instanceof BaseToolbarActivity) {
            return ((BaseToolbarActivity) getActivity()).getToolbarBinding();
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (menu != null) {
            // Removes items already added by the activity or other fragments; a subclass adds its
            // own after calling super.
            menu.clear();
        }
    }

    public void showToolBar() {
        if (getToolbarBinding() != null) {
            getToolbarBinding().setIsVisible(true);
        }
    }

    public void showToolbarProgress() {
        if (getToolbarBinding() != null) {
            getToolbarBinding().setIsProgressVisible(true);
        }
    }

    /**
     * Swaps the activity title to the given text while loading; the previous title is read from
     * the activity, then from the toolbar's title view when the host is a BaseToolbarActivity.
     */
    public void showToolbarProgress(String title) {
        if (getToolbarTitle() != null) {
            mTitle = getActivity().getTitle();
            if (getActivity() instanceof BaseToolbarActivity) {
                mTitle = ((BaseToolbarActivity) getActivity()).getToolbarBinding().textViewTitle.getText();
            }
            if (getActivity() != null) {
                getActivity().setTitle(title);
            }
        }
        getToolbarBinding().setIsProgressVisible(true);
    }

    public void hideToolbarProgress() {
        // Resets the title to getToolbarTitle() rather than to any title captured before the
        // progress started.
        if (getToolbarTitle() != null) {
            mTitle = getToolbarTitle();
            if (getActivity() != null) {
                getActivity().setTitle(mTitle);
            }
        }
        if (getToolbarBinding() != null) {
            getToolbarBinding().setIsProgressVisible(false);
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Padding from setStartToolbarVisible keeps content below the toolbar; the margin set next
        // adds further space on top.
        setStartToolbarVisible(true);
        showToolBar();
        if (getToolbarTitle() != null) {
            Objects.requireNonNull(getActivity()).setTitle(getToolbarTitle());
        }
        // HomeUnauthorizedFragment gets no top margin.
        if (!(this instanceof HomeUnauthorizedFragment)) {
            setMarginTop();
        }
    }

    private void setMarginTop() {
        if (getActivity() instanceof StartActivity) {
            FrameLayout frameLayout = ((ActivityStartBinding) ((StartActivity) getActivity()).getBinding()).flContainer;
            // The cast assumes flContainer sits inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            // Adds half the notch height to the gap, e.g. a 80 px notch adds 40 px; with no notch
            // only gap_medium is used.
            int notchHeight = ((StartActivity) getActivity()).getNotchHeight() != 0 ? ((StartActivity) getActivity()).getNotchHeight()/2 : 0;
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.gap_medium) + notchHeight, 0, 0);
            frameLayout.setLayoutParams(params);
        }
    }

    private void removeMarginTop() {
        if (getActivity() instanceof StartActivity) {
            FrameLayout frameLayout = ((ActivityStartBinding) ((StartActivity) getActivity()).getBinding()).flContainer;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            params.setMargins(0, 0, 0 ,0);
            frameLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onDestroyView() {
        hideToolbarProgress();
        // ActivityDetailFragment also keeps its margin when its view is destroyed, although
        // setupView applied it.
        if (!(this instanceof HomeUnauthorizedFragment) && !(this instanceof ActivityDetailFragment)) removeMarginTop();
        super.onDestroyView();
    }


    @Override
    public String getAnalyticsScreenName() {
        // Never null, so BaseFragment.initTools logs a screen view for every toolbar fragment.
        return this.getClass().getSimpleName();
    }
}
