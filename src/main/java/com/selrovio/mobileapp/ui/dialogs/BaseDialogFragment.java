/*
 * Builds a dialog from a data-binding layout. onCreateView runs onPreInflate, inflates the layout
 * from getLayoutId() into binding, then calls setupViews and returns the binding root. On attach,
 * the host activity is kept as the fragment listener when it is a BaseFragmentActivity. The
 * navigation and progress helpers forward to that listener and do nothing when none was stored.
 * Subclasses supply the layout id and may override the two hooks.
 */
package com.selrovio.mobileapp.ui.dialogs;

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
import androidx.fragment.app.DialogFragment;

import com.selrovio.mobileapp.tools.IFragmentListener;
import com.selrovio.mobileapp.ui.activity.BaseActivity;
import com.selrovio.mobileapp.ui.activity.BaseFragmentActivity;

public abstract class BaseDialogFragment<Binding extends ViewDataBinding> extends DialogFragment {

    /**
     * Null until onCreateView inflates the layout, so subclasses can only use it from setupViews
     * on.
     */
    Binding binding;
    private IFragmentListener mFragmentListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onPreInflate(savedInstanceState);
        initBinding(inflater);
        setupViews();

        return binding.getRoot();
    }

    private void initBinding(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, because the dialog window hosts the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload also stores the listener; from 23 on only the Context
        // overload does.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachActivity(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
     * Passes only the class name with no arguments, so the target fragment gets a null bundle.
     */
    protected void navigateToFragment(Class fragmentClass, boolean addToBackStack) {
        if (mFragmentListener != null) {
            mFragmentListener.replaceFragment(fragmentClass.getName(), null, addToBackStack);
        }
    }

    void showFragment(String className, Bundle bundle, boolean addToBackStack) {
        if (mFragmentListener != null) {
            mFragmentListener.replaceFragment(className, bundle, addToBackStack);
        }
    }

    void showProgressDialog(String msg) {
        if (mFragmentListener != null) {
            mFragmentListener.showProgressDialog(msg);
        }
    }

    void hideProgressDialog() {
        if (mFragmentListener != null) {
            mFragmentListener.hideProgressDialog();
        }
    }

    BaseActivity getBaseActivity() {
        return ((BaseActivity) getActivity());
    }

    /**
     * Runs after inflation, so overrides can read binding; the base body is empty.
     */
    @CallSuper
    void setupViews() {
    }

    /**
     * Runs before inflation, so binding is still null inside overrides.
     */
    @CallSuper
    void onPreInflate(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();
}
