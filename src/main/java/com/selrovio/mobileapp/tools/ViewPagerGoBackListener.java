package com.selrovio.mobileapp.tools;

/**
 * Lets a page of a pager leave the whole screen that hosts the pager, not only its own tab.
 */
public interface ViewPagerGoBackListener {

    void goBackFromPagerScreen();
}
