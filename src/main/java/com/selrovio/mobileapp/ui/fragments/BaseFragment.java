/*
 * Inflates a data-binding layout chosen by the subclass, logs a screen view when a subclass
 * supplies a screen name, and forwards navigation and progress-dialog requests to the hosting
 * activity. onCreateView runs a fixed sequence of the onPrepare hook, analytics, inflation into
 * binding and the setupView hook, then returns the binding's root view. The forwarding listener is
 * captured when the fragment attaches to a BaseFragmentActivity; with any other host, every
 * forwarding method does nothing. When the host is StartActivity and a subclass asks to hide the
 * navigation icon, the back button is turned off in setupView and up navigation is restored in
 * onDestroyView.
 */
package com.selrovio.mobileapp.ui.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.selrovio.mobileapp.databinding.ActivityStartBinding;
import com.selrovio.mobileapp.tools.IFragmentListener;
import com.selrovio.mobileapp.ui.activity.BaseActivity;
import com.selrovio.mobileapp.ui.activity.BaseFragmentActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.ViewsUtil;

public abstract class BaseFragment<Binding extends ViewDataBinding> extends Fragment {

    /**
     * Assigned only in onAttachActivity when the host is a BaseFragmentActivity; while it is null,
     * each replace, add and progress-dialog method below silently skips its call.
     */
    private IFragmentListener mFragmentListener;
    /**
     * Public so the host and subclasses can reach the inflated views; null until initBinding runs
     * inside onCreateView.
     */
    public Binding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: onPrepare() runs before binding exists, so subclasses must not touch binding
        // there; setupView() runs after inflation, when binding is set.
        onPrepare(savedInstanceState);
        initTools();
        initBinding(inflater);
        setupView();
        return binding.getRoot();
    }

    private void initBinding(LayoutInflater inflater) {
        // Inflated with no parent and attachToParent false, so the framework adds the returned
        // root to the fragment's container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
    }

    @CallSuper
    private void initTools() {
        // The default name is null, so plain BaseFragment subclasses log nothing; the same name is
        // passed as both arguments of the analytics call.
        if (getAnalyticsScreenName() != null) {
            AnalyticsUtil.logScreenView(getActivity(),
                    getAnalyticsScreenName(), getAnalyticsScreenName());
        }
    }

    protected abstract int getLayoutId();
    @CallSuper
    protected void onPrepare(Bundle savedInstanceState) {}

    @CallSuper
    protected void setupView() {
        // Subclasses opt in by overriding shouldHideNavigationIcon to return true; the back button
        // is only changed when the host is StartActivity.
        if (shouldHideNavigationIcon() && getBaseActivity() instanceof StartActivity) {
            ((StartActivity) getBaseActivity()).changeBackButton(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors setupView: the same condition restores up navigation before the view is
        // destroyed.
        if (shouldHideNavigationIcon() && getBaseActivity() instanceof StartActivity) {
            ((StartActivity) getBaseActivity()).shouldDisplayHomeUp();
        }
        super.onDestroyView();
    }

    protected String getAnalyticsScreenName() {
        return null;
    }


    /**
     * Returns null while detached; throws ClassCastException if the host activity is not a
     * BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check stops this older overload from repeating the listener setup on API 23 and
        // later, where onAttach(Context) handles it.
        if (Build.VERSION.SDK_INT < 23) {
            //on versions less than marshmallow
            onAttachActivity(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // @TargetApi only silences lint and does not limit when this runs; the cast throws
        // ClassCastException if the context is not a BaseActivity.
        onAttachActivity((BaseActivity) context);
    }

    private void onAttachActivity(Activity activity) {
        if (activity instanceof BaseFragmentActivity) {
            try {
                mFragmentListener = (BaseFragmentActivity) activity;
            } catch (ClassCastException e) {
                throw new IllegalAccessError("Activity MUST implement IFragmentListener");
            }
        }
    }


    /**
     * Passes null arguments to the new fragment; the caller decides on the back stack.
     */
    public void replaceFragment(Class fragmentClass, boolean addToBackStack) {
        if (mFragmentListener != null) {
            mFragmentListener.replaceFragment(fragmentClass.getName(), null, addToBackStack);
        }
    }

    /**
     * Passes null arguments and never adds the transaction to the back stack.
     */
    protected void replaceFragment(Class fragmentClass) {
        if (mFragmentListener != null) {
            mFragmentListener.replaceFragment(fragmentClass.getName(), null, false);
        }
    }

    protected void replaceFragment(String fragmentName, Bundle args, boolean addToBackStack) {
        if (mFragmentListener != null) {
            mFragmentListener.replaceFragment(fragmentName, args, addToBackStack);
        }
    }

    protected void addFragment(String fragmentName, Fragment fragment, int container, Bundle args, boolean addToBackStack) {
        if (mFragmentListener != null) {
            mFragmentListener.addFragment(fragmentName, fragment, container, args, addToBackStack);
        }
    }

    /**
     * isInitial is forwarded unchanged; its effect is decided by the listener.
     */
    protected void replaceFragment(String fragmentName, Bundle args, boolean addToBackStack, boolean isInitial) {
        if (mFragmentListener != null) {
            mFragmentListener.replaceFragment(fragmentName, args, addToBackStack, isInitial);
        }
    }

    protected void showProgressDialog(String message) {
        if (mFragmentListener != null) {
            mFragmentListener.showProgressDialog(message);
        }
    }

    public void hideProgressDialog() {
        if (mFragmentListener != null) {
            mFragmentListener.hideProgressDialog();
        }
    }

    protected void showParentToolbarProgress() {
        // Does nothing for top-level fragments; only a parent that is a BaseToolbarFragment has a
        // toolbar progress indicator to show.
        if (getParentFragment() != null && getParentFragment() instanceof BaseToolbarFragment)
            ((BaseToolbarFragment)getParentFragment()).showToolbarProgress();
    }

    protected void hideParentToolbarProgress() {
        if (getParentFragment() != null && getParentFragment() instanceof BaseToolbarFragment)
            ((BaseToolbarFragment)getParentFragment()).hideToolbarProgress();
    }

    /**
     * Subclasses return true to hide the back button for as long as their view exists.
     */
    public boolean shouldHideNavigationIcon() {
        return false;
    }

    protected void setStartToolbarVisible(boolean isVisible) {
        if (getBaseActivity() instanceof StartActivity) {
            // When visible, the container's top padding equals the toolbar height so content
            // starts below the toolbar; when hidden it is 0 and the toolbar binding is marked
            // invisible alongside.
            int margin = isVisible ? ViewsUtil.getToolbarHeight(getBaseActivity()) : 0;
            ((ActivityStartBinding) ((StartActivity) getBaseActivity()).getBinding()).flContainer.setPadding(0, margin, 0, 0);
            ((StartActivity) getBaseActivity()).getToolbarBinding().setIsVisible(isVisible);
        }
    }
}
