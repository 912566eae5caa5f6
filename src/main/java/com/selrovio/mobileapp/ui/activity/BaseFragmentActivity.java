/*
 * Abstract activity base that hosts fragments and routes add, replace, hide, remove and dialog
 * calls through one FragmentManagerHelper. That helper is built in initComponents, so these calls
 * work only once onCreate has reached that step. It also owns one modal progress dialog and custom
 * back handling. On back, checkFragment first lets certain fragments anywhere in the manager take
 * the press. If none does, a filters fragment in the container is tried, then the helper's back
 * stack, and finally the default activity behaviour.
 */
package com.selrovio.mobileapp.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.tools.FragmentManagerHelper;
import com.selrovio.mobileapp.tools.IFragmentListener;
import com.selrovio.mobileapp.ui.dialogs.SSOErrorDialogFragment;
import com.selrovio.mobileapp.ui.fragments.locations.PackageLocationListFragment;
import com.selrovio.mobileapp.ui.fragments.login.SSOLoginFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.BuyPackageCheckoutFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageCategoryListFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageListDetailFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageListFiltersFragment;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.TextUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class BaseFragmentActivity<Binding extends ViewDataBinding> extends
        BaseActivity<Binding> implements IFragmentListener {

    /**
     * Null until initComponents runs, so any fragment method called before that throws a
     * NullPointerException.
     */
    private FragmentManagerHelper mFragmentManagerHelper;
    /**
     * Holds at most one dialog: showProgressDialog dismisses the previous one before creating
     * another.
     */
    private ProgressDialog mProgressDialog;

    protected abstract int getContainerId();

    @Override
    protected void initComponents() {
        // The helper is built here, before initBinding and setupViews, so those later steps can
        // already use fragment operations.
        super.initComponents();
        mFragmentManagerHelper = new FragmentManagerHelper(this,
                getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        KeyboardUtil.hideKeyboard(this);
        // checkFragment returns true when it handled the press. Otherwise the fragment in the
        // container is tried, then the back stack.
        if (!checkFragment()) {
            if (getCurrentFragment() instanceof PackageListFiltersFragment) {
                ((PackageListFiltersFragment) getCurrentFragment()).onBackPressed();
            } else if (mFragmentManagerHelper.popBackStack()) {
            } else {
                // Reached only when the helper had nothing to pop, so the press falls through to
                // the default AppCompatActivity handling.
                super.onBackPressed();
            }
        } else {
            // checkFragment already handled the press here. This loop only sets titles, and
            // because it never stops early, the last matching fragment in list order sets the
            // title that remains. Each checkout fragment also triggers the default back handling.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment: fragments) {
                if (fragment instanceof BuyPackageCheckoutFragment) {
                    setTitle(getResources().getString(R.string.checkout_title));
                    super.onBackPressed();
                } else if (fragment instanceof PackageListDetailFragment) {
                    setTitle(getResources().getString(R.string.package_details));
                } else if (fragment instanceof PackageListFiltersFragment) {
                    setTitle(getResources().getString(R.string.package_filters));
                }
            }

        }
    }

    /**
     * Scans every fragment in the manager, not only the one in the container, and stops at the
     * first match in list order. Most matched types get their own onBackPressed. A checkout
     * fragment is only reported as handled. An SSO error dialog casts this activity to
     * StartActivity and shows the guest menu, so that branch requires a StartActivity. An empty
     * list, or one with no match, returns false.
     */
    public boolean checkFragment() {
        Fragment fragment;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            fragment = (Fragment) it.next();
            if (fragment instanceof SuccessScreenFragment) {
                ((SuccessScreenFragment) fragment).onBackPressed();
                return true;
            } else if (fragment instanceof PackageLocationListFragment) {
                ((PackageLocationListFragment) fragment).onBackPressed();
                return true;
            } else if (fragment instanceof PackageCategoryListFragment) {
                ((PackageCategoryListFragment) fragment).onBackPressed();
                return true;
            } else if (fragment instanceof BuyPackageCheckoutFragment) {
                return true;
            } else if (fragment instanceof SSOErrorDialogFragment) {
                ((StartActivity) this).initGuestMenu(true);
                return true;
            } else if (fragment instanceof SSOLoginFragment) {
                ((SSOLoginFragment) fragment).onBackPressed();
                return true;
            }
        }
        return false;
    }

    public void replaceFragment(Class _class) {
        // Uses the class's fully qualified name as the tag, with no arguments and no animation, in
        // the default container.
        replaceFragment(_class.getName(), null, false);
    }

    public void replaceFragment(String fragmentTag, Fragment fragmentStub,
                                int fragmentContainer, Bundle data, int animId, boolean animate) {
        // Hands the given fragment instance and container straight to the helper instead of using
        // getContainerId.
        mFragmentManagerHelper.replaceFragment(fragmentTag, fragmentStub, fragmentContainer,
                data, animate);
    }

    @Override
    public void replaceFragment(String fragmentTag, Bundle data, boolean animate,
                                boolean show) {
        // Uses the default container and passes 0 for both custom animation ids.
        mFragmentManagerHelper.replaceFragment(fragmentTag, data, animate, show, getContainerId(), 0, 0);
    }

    @Override
    public void replaceFragment(String fragmentTag, Bundle data, boolean animate) {
        mFragmentManagerHelper.replaceFragment(fragmentTag, data, animate, getContainerId(), 0, 0);
    }

    public void replaceFragment(String fragmentTag, Bundle data, boolean animate,
                                int containerId) {
        mFragmentManagerHelper.replaceFragment(fragmentTag, data, animate, containerId, 0, 0);
    }

    public void replaceFragment(String fragmentTag, Bundle data, boolean animate,
                                int containerId, int customEnterAnim, int popExitAnim) {
        mFragmentManagerHelper.replaceFragment(fragmentTag, data, animate, containerId, customEnterAnim,
                popExitAnim);
    }

    @Override
    public void addFragment(String fragmentTag, Fragment fragmentStub,
                            int fragmentContainer, Bundle data, boolean animate) {
        // The target is always R.id.fl_container, not getContainerId; the caller's
        // fragmentContainer is passed separately.
        mFragmentManagerHelper.showFragment(fragmentTag, data, animate, R.id.fl_container, fragmentStub,
                fragmentContainer);
    }

    public boolean hideFragment(String fragmentTag, int popEnterAnim, int popExitAnim) {
        return mFragmentManagerHelper.hideFragment(fragmentTag, popEnterAnim,
                popExitAnim);
    }

    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        mFragmentManagerHelper.showDialogFragment(dialogFragment, tag);
    }

    public boolean isFragmentVisible(String fragmentTag) {
        return mFragmentManagerHelper.isFragmentVisible(fragmentTag);
    }

    public boolean removeFragment(String fragmentTag) {
        return mFragmentManagerHelper.removeFragment(fragmentTag);
    }

    public void removeFragments(Collection<String> fragmentTagList) {
        mFragmentManagerHelper.removeFragments(fragmentTagList);
    }

    public boolean detachFragment(String fragmentTag) {
        return mFragmentManagerHelper.detachFragment(fragmentTag);
    }

    Fragment getCurrentFragment() {
        // Only looks at the container view, so it is null when that container holds no fragment.
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    @Override
    public void showProgressDialog(String message) {
        if (mProgressDialog != null) {
            hideProgressDialog();
        }
        mProgressDialog = new ProgressDialog(this);
        // The message is set only when TextUtil does not report it empty; otherwise the dialog
        // shows without text.
        if (!TextUtil.isEmpty(message)) {
            mProgressDialog.setMessage(message);
        }
        // Back presses and outside taps cannot close it, so hideProgressDialog must be called to
        // remove it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so that repeated calls do nothing and a later showProgressDialog does not
            // dismiss the same dialog again.
            mProgressDialog = null;
        }
    }

    public void popStackAndReplaceFragment(String fragmentTag, Bundle data, boolean animate) {
        // The pop result is ignored, so the replacement happens even when the stack was empty.
        mFragmentManagerHelper.popBackStack();
        replaceFragment(fragmentTag, data, animate);
    }

    public void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry. popBackStack is
        // asynchronous, so the stack empties when pending transactions next run.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
