/*
 * Feeds the add-payment-method pager the given fragments in list order and titles each tab by the
 * fragment's class.
 */
package com.selrovio.mobileapp.adapters.paymentmethods;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddBankAccountFragment;

import java.util.List;

/**
 * Pages of the add-payment-method screen, in the order given; each page's tab title follows its
 * kind (bank account or card).
 */
public class AddPaymentMethodPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public AddPaymentMethodPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position indexes the caller's list directly, and the fragments returned are those
        // same instances.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only an AddBankAccountFragment is titled "Bank Account"; any other fragment gets "Credit
        // Card".
        return mFragments.get(position) instanceof AddBankAccountFragment ? "Bank Account" : "Credit Card";
    }
}
