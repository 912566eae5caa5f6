package com.selrovio.mobileapp.tools;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collection;

/**
 * Swaps fragments in the host's container by class name (the tag). The callers' "animate" flag
 * means add-to-back-stack.
 */
public class FragmentManagerHelper {

    private final FragmentActivity mActivity;
    private final FragmentManager mFragmentManager;

    public FragmentManagerHelper(FragmentActivity activity, FragmentManager fragmentManager) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
    }

    private Fragment create(String fragmentTag, Bundle data) {
        Fragment fragment = mFragmentManager.getFragmentFactory()
                .instantiate(mActivity.getClassLoader(), fragmentTag);
        fragment.setArguments(data);
        return fragment;
    }

    private void commit(FragmentTransaction transaction, String fragmentTag, boolean addToBackStack) {
        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Puts the given fragment (arguments replaced by data) into the container.
     */
    public void replaceFragment(String fragmentTag, Fragment fragmentStub, int fragmentContainer,
                                Bundle data, boolean animate) {
        fragmentStub.setArguments(data);
        commit(mFragmentManager.beginTransaction().replace(fragmentContainer, fragmentStub, fragmentTag),
                fragmentTag, animate);
    }

    /**
     * With show (an initial screen), the back stack is cleared first.
     */
    public void replaceFragment(String fragmentTag, Bundle data, boolean animate, boolean show,
                                int containerId, int customEnterAnim, int popExitAnim) {
        if (show) {
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        replaceFragment(fragmentTag, data, animate, containerId, customEnterAnim, popExitAnim);
    }

    public void replaceFragment(String fragmentTag, Bundle data, boolean animate, int containerId,
                                int customEnterAnim, int popExitAnim) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (customEnterAnim != 0 || popExitAnim != 0) {
            transaction.setCustomAnimations(customEnterAnim, 0, 0, popExitAnim);
        }
        commit(transaction.replace(containerId, create(fragmentTag, data), fragmentTag), fragmentTag, animate);
    }

    /**
     * Adds the screen over the current one, which is hidden and receives its result as the target
     * fragment with the given request code.
     */
    public void showFragment(String fragmentTag, Bundle data, boolean animate, int containerId,
                             Fragment fragmentStub, int fragmentContainer) {
        Fragment fragment = create(fragmentTag, data);
        fragment.setTargetFragment(fragmentStub, fragmentContainer);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (fragmentStub.isAdded()) {
            transaction.hide(fragmentStub);
        }
        commit(transaction.add(containerId, fragment, fragmentTag), fragmentTag, animate);
    }

    public boolean hideFragment(String fragmentTag, int popEnterAnim, int popExitAnim) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            return false;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (popEnterAnim != 0 || popExitAnim != 0) {
            transaction.setCustomAnimations(popEnterAnim, popExitAnim);
        }
        transaction.hide(fragment).commitAllowingStateLoss();
        return true;
    }

    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        mFragmentManager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
    }

    public boolean isFragmentVisible(String fragmentTag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
        return fragment != null && fragment.isVisible();
    }

    public boolean removeFragment(String fragmentTag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            return false;
        }
        mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        return true;
    }

    public void removeFragments(Collection<String> fragmentTagList) {
        for (String tag : fragmentTagList) {
            removeFragment(tag);
        }
    }

    public boolean detachFragment(String fragmentTag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            return false;
        }
        mFragmentManager.beginTransaction().detach(fragment).commitAllowingStateLoss();
        return true;
    }

    /**
     * False when the back stack is empty (nothing to pop).
     */
    public boolean popBackStack() {
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        mFragmentManager.popBackStack();
        return true;
    }
}
