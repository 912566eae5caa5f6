/*
 * Hosts the favourites screen: a view pager of child list pages with tabs, plus a menu action that
 * leads to adding favourites. onPrepare reads whether the screen was opened from the main menu;
 * setupView passes that flag to the pager adapter and links the tabs to the pages, and the plus
 * action forwards it to FavoriteClubsSelectFragment so both work on the same profile. In
 * single-location mode the tabs are hidden, the title names classes, and a menu tap goes to the
 * class list. Page changes are logged to analytics as a toggle between clubs and classes.
 */
package com.selrovio.mobileapp.ui.fragments.favorite;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.FavoritesPagerAdapter;
import com.selrovio.mobileapp.databinding.FragmentFavoritesListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesListFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;

public class FavoritesListFragment extends BaseToolbarFragment<FragmentFavoritesListBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Stays false when the argument is absent, which means the selected profile is used rather
     * than the signed-in one.
     */
    private boolean mIsFromMainMenu;

    @Override
    protected String getToolbarTitle() {
        return AppAdapter.prefs().isSingleLocation() ? getString(R.string.favorite_classes) : getString(R.string.favorites);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.plus_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In single-location mode any item selected here opens the class list, and the method
        // still reports the item as handled.
        if (AppAdapter.prefs().isSingleLocation())
            goToClassesList();
        else
        if (item.getItemId() == R.id.menuPlus) {
            // Tab 0 is clubs and tab 1 is classes, matching the analytics events that
            // onPageSelected logs.
            switch (binding.tabLayout.getSelectedTabPosition()) {
                case 0:
                    AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_favorite_clubs_plus_click);
                    // The choice is saved for the profile whose favourites this list shows.
                    Bundle data = new Bundle();
                    data.putBoolean("EXTRA_FAVORITES_IS_FROM_MAIN_MENU", mIsFromMainMenu);
                    replaceFragment(FavoriteClubsSelectFragment.class.getName(), data, true);
                    break;
                case 1:
                    goToClassesList();
                    break;
                default:
                    break;
            }
        }

        return true;
    }

    private void goToClassesList() {
        AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_favorite_classes_plus_click);
        // The filter is reset and all locations applied on the activity-scoped view model before
        // switching, so the class list opens unfiltered.
        ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).resetFilter();
        ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class).applyAllLocations();
        replaceFragment(ClassesListFragment.class, true);
    }

    @Override
    protected void onPrepare(Bundle bundle) {
        super.onPrepare(bundle);
        if (getArguments() != null) {
            if (getArguments().containsKey("EXTRA_FAVORITES_IS_FROM_MAIN_MENU")) {
                mIsFromMainMenu = getArguments().getBoolean("EXTRA_FAVORITES_IS_FROM_MAIN_MENU");
            }
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        binding.viewPagerFragments.setAdapter(new FavoritesPagerAdapter(getChildFragmentManager(), mIsFromMainMenu));
        final int colorFull = ResourceUtil.getColor(R.color.profileScreenOnText);
        // An alpha of 120 out of 255 draws unselected tab text at about 47% of the full colour's
        // opacity.
        final int colorHalf = ColorUtils.setAlphaComponent(colorFull, 120);
        binding.tabLayout.setTabTextColors(colorHalf, colorFull);
        // In single-location mode the tabs are hidden and never linked to the pager, so only
        // swiping changes pages.
        if (AppAdapter.prefs().isSingleLocation())
            binding.tabLayout.setVisibility(View.GONE);
        else
            binding.tabLayout.setupWithViewPager(binding.viewPagerFragments);


        // The fragment listens to its own pager so that page switches get logged; only
        // onPageSelected does any work.
        binding.viewPagerFragments.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 is logged as the classes tab.
        AnalyticsUtil.logSimpleEvent(getActivity(), position == 0 ? R.string.analytics_event_toggle_select_favorite_clubs : R.string.analytics_event_toggle_select_favorite_classes);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_favorites);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites_list;
    }
}
