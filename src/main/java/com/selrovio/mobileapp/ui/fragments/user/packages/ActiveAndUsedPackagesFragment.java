/*
 * Shows the user's packages in two tabs, one for the active section and one for the inactive
 * section, both in a single RecyclerView. onPrepare observes an activity-scoped PackagesViewModel.
 * On success it builds one flat list of header rows, package rows and empty-marker rows, then
 * splits it into the two tab lists. setupView creates the tabs, the tab listener and the adapter.
 * The observer and the tab listener both read the two tab lists and write to the same adapter, so
 * setupView must have created mAdapter before a SUCCESS result is delivered. Tapping a package
 * opens PackageDetailsFragment.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.packages.PackagesAdapter;
import com.selrovio.mobileapp.data.response.PackageItem;
import com.selrovio.mobileapp.databinding.FragmentActiveAndUsedPackagesBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.network.ApiPath;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.PackagesViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActiveAndUsedPackagesFragment extends BaseToolbarFragment<FragmentActiveAndUsedPackagesBinding> implements PackagesAdapter.IOnPackageClickListener {

    /**
     * Created only when null, so the same adapter and its current list carry over to each new
     * RecyclerView that setupView attaches it to.
     */
    private PackagesAdapter mAdapter;
    /**
     * List for tab 0: the active header row, then the active packages or one empty-marker row. It
     * stays null until a success carries data.
     */
    List<PackageItem> activePackages;

    /**
     * List for tab 1, taken as a subList view over the tail of the combined list that was built
     * for the active tab.
     */
    List<PackageItem> inactivePackages;

    @Override
    protected void onPrepare(@Nullable Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // The view model is scoped to the activity, so fragments of the same activity share one
        // instance and its latest result. Observing with this fragment's lifecycle stops delivery
        // once the fragment is destroyed.
        ViewModelProviders.of(getActivity(), new ViewModelFactory(getBaseActivity(), this))
                .get(PackagesViewModel.class)
                .getPackages()
                .observe(this, resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case LOADING:
                                showToolbarProgress();
                                break;
                            case SUCCESS:
                                hideToolbarProgress();
                                // Trace: with two active packages and no inactive ones, the list
                                // becomes [Active header, a1, a2], copied as activePackages (size
                                // 3), then [.., Inactive header, empty marker], so
                                // inactivePackages is subList(3, 5).
                                List<PackageItem> packageItemList = new ArrayList<>();
                                if (resource.data != null) {
                                    List<PackageItem> active = resource.data.getData().getActive();
                                    PackageItem packageItem = new PackageItem();
                                    packageItem.setCategory(getString(R.string.package_category_active));
                                    packageItemList.add(packageItem);
                                    // A null or empty section still gets one row flagged empty, so
                                    // each tab list holds its header plus at least one row.
                                    if (active != null && !active.isEmpty()) {
                                        packageItemList.addAll(active);
                                    } else {
                                        PackageItem emptyPackageItem = new PackageItem();
                                        emptyPackageItem.setEmpty(true);
                                        packageItemList.add(emptyPackageItem);
                                    }
                                    // Each tab shows its own part of the list: its header and packages.
                                    activePackages = new ArrayList<>(packageItemList);
                                    packageItem = new PackageItem();
                                    packageItem.setCategory(getString(R.string.package_category_inactive));
                                    packageItemList.add(packageItem);
                                    List<PackageItem> inactive = resource.data.getData().getInactive();
                                    if (inactive != null && !inactive.isEmpty()) {
                                        packageItemList.addAll(inactive);
                                    } else {
                                        PackageItem emptyPackageItem = new PackageItem();
                                        emptyPackageItem.setEmpty(true);
                                        packageItemList.add(emptyPackageItem);
                                    }
                                    // subList returns a view backed by packageItemList. That list
                                    // is not changed after this line, and the next success builds
                                    // a new one, so the view stays consistent.
                                    inactivePackages = packageItemList.subList(activePackages.size(), packageItemList.size());
                                }
                                // If tab 0 is already selected, TabLayout reports a reselect
                                // rather than a select, and onTabSelected does not run. The
                                // adapter is therefore updated directly below.
                                binding.tabLayout.getTabAt(0).select();
                                if (activePackages != null) {
                                    mAdapter.setPackageItemList(activePackages);
                                }
                                break;
                            case ERROR:
                                hideToolbarProgress();
                                Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    protected void setupView() {
        super.setupView();
        AppAdapter.prefs().clearIsFrom();

        //observe name
        AppAdapter.database()
                .userDao()
                .findUserById(AppAdapter.prefs().getSelectedProfileId())
                .observe(
                        this,
                        myProfile -> {
                            if (myProfile != null) {
                                String firstName = myProfile.getFirstName();
                                if (!TextUtil.isEmpty(firstName)) {
                                    getActivity().setTitle(getString(R.string.packages_title, firstName));
                                }
                            }
                        });

        binding.tabLayout.setVisibility(View.VISIBLE);
        // Swaps the whole adapter list instead of filtering it. Position 0 is the first tab added
        // below; any other position shows the inactive list.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    if (activePackages != null) {
                        mAdapter.setPackageItemList(activePackages);
                    }
                } else {
                    if (inactivePackages != null) {
                        mAdapter.setPackageItemList(inactivePackages);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ApiPath.USER_PACKAGES_TYPE.ACTIVE.getType().equals("active");

        // Tabs are added only while the layout has none, so running this setup again does not
        // duplicate them. The first tab is added selected.
        if (binding.tabLayout.getTabCount() == 0) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(R.string.package_category_active);
            binding.tabLayout.addTab(tab, true);
            tab = binding.tabLayout.newTab();
            tab.setText(R.string.package_category_inactive);
            binding.tabLayout.addTab(tab, false);
            int activeTextColor = ResourceUtil.getColor(R.color.statementsScreenOnText);
            // An alpha of 120 out of 255 makes unselected tab text about 47% opaque, while the
            // selected tab keeps the full color.
            int inActiveTextColor = ColorUtils.setAlphaComponent(activeTextColor, 120);
            binding.tabLayout.setTabTextColors(inActiveTextColor, activeTextColor);
        }

        if (mAdapter == null) {
            mAdapter = new PackagesAdapter(new ArrayList<>(), getActivity(),this);
        }
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_packages);
    }

    public ActiveAndUsedPackagesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving this screen pops every entry on this fragment manager's back stack, not only
        // this one, except once the state is saved (rotation, activity finishing), where popping
        // would throw.
        if (!getFragmentManager().isStateSaved()) {
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onPackageClicked() {
        replaceFragment(PackageDetailsFragment.class, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_and_used_packages;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }
}
