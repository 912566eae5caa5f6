/*
 * Abstract activity base that locks the screen to portrait and runs a fixed setup order in
 * onCreate: the restore check, component setup, data binding of the subclass layout, then view
 * setup. Subclasses supply the layout id and override the package-private hooks. The binding
 * exists only after initBinding, so restoreActivityState and initComponents must not call
 * getBinding.
 */
package com.selrovio.mobileapp.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<Binding extends ViewDataBinding> extends AppCompatActivity {

    private Binding mBinding;
    private boolean mIsActivityRestored;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        restoreActivityState(savedInstanceState);
        initComponents();
        initBinding();
        setupViews();
        initDialogs();
    }

    private void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
    }

    public Binding getBinding() {
        return mBinding;
    }

    public boolean isIsActivityRestored() {
        return mIsActivityRestored;
    }

    @CallSuper
    void restoreActivityState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Set only when the system passes a saved bundle, meaning the activity is being
            // recreated; nothing resets it to false.
            mIsActivityRestored = true;
        }
    }

    void initComponents() {

    }

    void setupViews() {

    }

    private void initDialogs() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
