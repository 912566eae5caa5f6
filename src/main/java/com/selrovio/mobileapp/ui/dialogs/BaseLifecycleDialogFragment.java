package com.selrovio.mobileapp.ui.dialogs;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.ui.activity.BaseActivity;

/**
 * Dialog base whose subclasses use either BaseDialogFragment's hooks (onPreInflate, setupViews,
 * getLayoutId) or the onPrepare / initViews / getLayoutResId set; both run in the same order.
 */
public abstract class BaseLifecycleDialogFragment<B extends ViewDataBinding> extends BaseDialogFragment<B> {

    @Override
    protected void onPreInflate(Bundle savedInstanceState) {
        super.onPreInflate(savedInstanceState);
        onPrepare(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        initViews();
    }

    protected void onPrepare(Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void replaceFragment(String fragmentName, Bundle args, boolean addToBackStack) {
        showFragment(fragmentName, args, addToBackStack);
    }

    protected BaseActivity getBaseContext() {
        return getBaseActivity();
    }
}
