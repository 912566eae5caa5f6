/*
 * Lets the user pick package categories for the package filters. onPrepare creates an
 * EventCalendarViewModel and seeds the selection list from the arguments. It then observes the
 * view model's selected categories and merges them into that list. setupView prepares the
 * RecyclerView and asks the view model to load categories. setAdapter builds the adapter from a
 * category list, dropping entries without a title, and shares the selection list with it. On back
 * press, the view model's selection is sent to the target fragment through onActivityResult and
 * the screen is popped.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.packages.PackageCategoriesListAdapter;
import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.data.packages.EventCategoryList;
import com.selrovio.mobileapp.databinding.FragmentCategoriesBinding;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.Interfaces.OnBackPressed;
import com.selrovio.mobileapp.viewmodel.EventCalendarViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PackageCategoryListFragment extends BaseToolbarFragment<FragmentCategoriesBinding> implements OnBackPressed {

    private FragmentCategoriesBinding mFragmentCategoryBinding;
    private EventCalendarViewModel mPackageCategoryListViewModel;
    /**
     * The same list object is handed to the adapter in setAdapter, so items the observer adds also
     * land in the list the adapter received.
     */
    private List<EventCalendars> mSelectedCategories = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categories;
    }

    @Override
    protected void onPrepare(@Nullable Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Calling the factory's create directly builds a new view model owned only by this
        // fragment; it is not shared through a ViewModelProvider.
        mPackageCategoryListViewModel = new ViewModelFactory(getBaseActivity(), this).create(EventCalendarViewModel.class);

        // Arguments are required here; if they are null, the getParcelable call on the next line
        // throws a NullPointerException.
        assert getArguments() != null;
        EventCategoryList eventCategoryList = getArguments().getParcelable("KEY_SELECTED_CATEGORYLIST");
        if (eventCategoryList != null) {
            mSelectedCategories = eventCategoryList.getCategories();
        }

        // Observed with this fragment's lifecycle. Each emission adds, and marks checked, only
        // items not already in the list. Items already present are only logged. The membership
        // test relies on EventCalendars.equals.
        mPackageCategoryListViewModel.getSelectedCategories().observe(
                this,
                eventCalendars -> {
                    for (EventCalendars selectedItem : eventCalendars) {
                        if (mSelectedCategories.contains(selectedItem)) {
                            Log.d("Already Selected" ,selectedItem.getTitle() );
                        } else {
                            selectedItem.setIsChecked(true);
                            mSelectedCategories.add(selectedItem);
                        }
                    }
                });
    }

    @Override
    protected String getToolbarTitle() {

        return getString(R.string.category_title);
    }

    @Override
    protected void setupView() {
        super.setupView();
        mFragmentCategoryBinding = binding;
        mFragmentCategoryBinding.srcPackageCategoriesList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mFragmentCategoryBinding.srcPackageCategoriesList.setLayoutManager(layoutManager);
        mFragmentCategoryBinding.setLifecycleOwner(PackageCategoryListFragment.this);
        // Starts the category load once the list's layout manager and lifecycle owner are in
        // place.
        mPackageCategoryListViewModel.loadCategories();
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_locations_selection);
    }

    /**
     * Categories whose title is null or only whitespace are removed first, so the adapter never
     * sees them.
     */
    public void setAdapter(@NonNull List<EventCalendars> categoryList) {
        categoryList = removeBlankTitleCategory(categoryList);
        PackageCategoriesListAdapter packageCategoriesListAdapter = new PackageCategoriesListAdapter(this, categoryList, mPackageCategoryListViewModel, mSelectedCategories);
        mFragmentCategoryBinding.srcPackageCategoriesList.setAdapter(packageCategoriesListAdapter);
    }

    private List<EventCalendars> removeBlankTitleCategory(@NonNull List<EventCalendars> categoryList) {
        List<EventCalendars> resultCategoryList = new ArrayList<>();
        for (EventCalendars singleCategory : categoryList) {
            if (singleCategory.getTitle() != null && !singleCategory.getTitle().trim().isEmpty()) {
                resultCategoryList.add(singleCategory);
            }
        }
        return resultCategoryList;
    }

    @Override
    public void onBackPressed() {
        EventCategoryList eventCategoryList = new EventCategoryList();
        // Sends the view model's current selection, not mSelectedCategories, as the result.
        eventCategoryList.setCategories(mPackageCategoryListViewModel.getSelectedCategories().getValue());
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_SELECTED_CATEGORYLIST", eventCategoryList);
        bundle.putBoolean("IS_CANCEL_PACKAGE_FILTER",true);
        // The Intent is never started. It only carries the extras bundle into the direct
        // onActivityResult call below.
        Intent intent = new Intent(getContext(), PackageListFiltersFragment.class);
        intent.putExtra("KEY_BUNDLE_CATEGORYLIST", bundle);
        // Delivers request code 100 and result code 1 straight to the target fragment. Without a
        // target fragment, requireNonNull throws before the pop.
        Objects.requireNonNull(getTargetFragment()).onActivityResult(100, 1, intent);
        Objects.requireNonNull(getFragmentManager()).popBackStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only while the filter screen's static container exists. The current activity must
        // be a StartActivity for the cast. Example: a notch height of 80 gives a top margin of 40.
        if (PackageListFiltersFragment.linearLayoutContainer != null) {
            int marginValue = 0;
            if (((StartActivity) getActivity()).getNotchHeight() != 0) {
                marginValue = ((StartActivity) getActivity()).getNotchHeight() / 2;
            }
            //Offset the filter container by half the notch height
            FrameLayout.LayoutParams filterLinearLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            filterLinearLayoutParams.setMargins(0, marginValue, 0, 0);
            PackageListFiltersFragment.linearLayoutContainer.setLayoutParams(filterLinearLayoutParams);
        }
    }
}
