package com.selrovio.mobileapp.tools;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Navigation and progress calls that screens hand to their host activity. The "animate" flag of
 * the callers is the add-to-back-stack flag.
 */
public interface IFragmentListener {

    void replaceFragment(String fragmentTag, Bundle data, boolean animate);

    void replaceFragment(String fragmentTag, Bundle data, boolean animate, boolean show);

    void addFragment(String fragmentTag, Fragment fragmentStub, int fragmentContainer, Bundle data, boolean animate);

    void showProgressDialog(String message);

    void hideProgressDialog();
}
