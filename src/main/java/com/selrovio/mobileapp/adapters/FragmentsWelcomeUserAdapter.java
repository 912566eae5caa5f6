package com.selrovio.mobileapp.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserActivityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of the member screen: page 0 is the activity schedule, page 1 the account menu.
 */
public class FragmentsWelcomeUserAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Activity", "Account"};

    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Both pages are resumed together (the classic pager behaviour), so the account page keeps
     * hearing profile changes while the activity page is shown.
     */
    public FragmentsWelcomeUserAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        mFragments.add(new UserActivityFragment());
        mFragments.add(new UserAccountFragment());
    }

    /**
     * The page fragments in page order; index 1 is the account page.
     */
    public List<Fragment> getFragments() {
        return mFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
