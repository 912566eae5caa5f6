package com.selrovio.mobileapp.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.BaseActivity;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageCategoryListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Package categories (event calendars) for the package filter: loads them into the category
 * list screen and keeps the categories the member ticks there.
 */
public class EventCalendarViewModel extends ViewModel {

    private final MutableLiveData<List<EventCalendars>> mSelectedCategories = new MutableLiveData<>(new ArrayList<>());
    private BaseActivity mActivity;
    private Fragment mFragment;

    public EventCalendarViewModel() {
    }

    public EventCalendarViewModel(BaseActivity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public MutableLiveData<List<EventCalendars>> getSelectedCategories() {
        return mSelectedCategories;
    }

    /**
     * Hands the calendars stored at sign-in to the category list screen this view model was made
     * for. Not refreshed here: rewriting the table makes the package list behind reload, and
     * that closes this screen.
     */
    public void loadCategories() {
        AppAdapter.database().categoryDao().getAllCalendars().observe(mFragment, calendars -> {
            if (calendars != null && mFragment instanceof PackageCategoryListFragment
                    && mFragment.isAdded()) {
                ((PackageCategoryListFragment) mFragment).setAdapter(calendars);
            }
        });
    }
}
