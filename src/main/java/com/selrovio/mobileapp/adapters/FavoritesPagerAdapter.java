/*
 * Feeds a FragmentPagerAdapter two list fragments, with TITLES setting both the page count and the
 * tab labels. Each page is built fresh in getItem and given the main-menu flag passed to the
 * constructor.
 */
package com.selrovio.mobileapp.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrovio.mobileapp.ui.fragments.favorite.FavoriteClassesListFragment;
import com.selrovio.mobileapp.ui.fragments.favorite.FavoriteClubsListFragment;

/**
 * The favorites tabs: page 0 the favorite clubs, page 1 the favorite classes. Both pages learn
 * whether the screen was opened from the main menu.
 */
public class FavoritesPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Clubs", "Classes"};

    private final boolean mIsFromMainMenu;

    public FavoritesPagerAdapter(FragmentManager fragmentManager, boolean isFromMainMenu) {
        super(fragmentManager);
        mIsFromMainMenu = isFromMainMenu;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls through to the classes page; with two titles only 0 and
        // 1 are asked for.
        if (position == 0) {
            FavoriteClubsListFragment clubs = new FavoriteClubsListFragment();
            // The flag is set before the fragment is returned, so the pager attaches it already
            // configured.
            clubs.setFromMainMenu(mIsFromMainMenu);
            return clubs;
        }
        FavoriteClassesListFragment classes = new FavoriteClassesListFragment();
        classes.setFromMainMenu(mIsFromMainMenu);
        return classes;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
