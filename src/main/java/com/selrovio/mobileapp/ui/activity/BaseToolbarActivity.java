package com.selrovio.mobileapp.ui.activity;

import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.databinding.ViewToolbarBinding;

/**
 * A fragment host with the app's toolbar (the included view_toolbar) as its action bar; the
 * activity title is shown in the toolbar's title view.
 */
public abstract class BaseToolbarActivity<B extends ViewDataBinding> extends BaseFragmentActivity<B> {

    public abstract ViewToolbarBinding getToolbarBinding();

    @Override
    void setupViews() {
        super.setupViews();
        setSupportActionBar(getToolbarBinding().toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (getBinding() != null) {
            getToolbarBinding().textViewTitle.setText(title);
        }
    }
}
