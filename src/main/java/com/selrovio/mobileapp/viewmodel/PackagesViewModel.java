/*
 * Loads package data for the packages screen and pushes the user's purchased packages, as a list
 * split into sections, straight into the fragment's adapter. getUsersPurchasedPackages observes
 * the repository with the activity as lifecycle owner. It drives the fragment's progress view and
 * groups purchases by status into an active section and an inactive section. Each section starts
 * with a header entry and gets a blank entry when it is empty. The other methods hand repository
 * LiveData or the tab flag straight to callers.
 */
package com.selrovio.mobileapp.viewmodel;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.PackagesResponse;
import com.selrovio.mobileapp.data.response.UsersPurchasedPackagesResponse;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackage;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackageHistoryResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.PackagesRepository;
import com.selrovio.mobileapp.ui.activity.BaseActivity;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackagesFragment;

import java.util.ArrayList;
import java.util.List;

public class PackagesViewModel extends ViewModel {
    private final PackagesRepository mPackagesRepository;
    /**
     * Returned by isActiveTabPosition; nothing in this class writes it.
     */
    private final MutableLiveData<Boolean> mTab = new MutableLiveData<>();
    public MutableLiveData<List<UsersPurchasedPackage>> mPackageList = new MutableLiveData<>();
    private BaseActivity mActivity;
    private Fragment mFragment;


    public PackagesViewModel(BaseActivity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        mPackagesRepository = new PackagesRepository();
    }

    public LiveData<Resource<PackagesResponse>> getPackages() {
        return mPackagesRepository.getPackages();
    }

    public void getUsersPurchasedPackages() {
        // The activity is the lifecycle owner, so the observer stays registered until the activity
        // is destroyed. Each call adds another observer.
        mPackagesRepository.getUsersPurchasedPackages().observe(mActivity, response -> {
            if (response != null) {
                switch (response.status) {
                    case SUCCESS:
                        if (mFragment instanceof PackagesFragment) {
                            ((PackagesFragment) mFragment).hideProgress();
                        }

                        List<UsersPurchasedPackage> list = new ArrayList<>();
                        List<UsersPurchasedPackage> listActive = new ArrayList<>();
                        List<UsersPurchasedPackage> listPending = new ArrayList<>();
                        List<UsersPurchasedPackage> listInactive = new ArrayList<>();

                        // With null data no sections are built, and an empty list still reaches
                        // the adapter.
                        if (response.data != null) {
                            for(UsersPurchasedPackage upp : response.data.getData()) {
                                // Status 1 goes to the active group, and 3 or 4 go to the inactive
                                // group. Any other code is left out of both shown sections.
                                switch (upp.getUserPackageStatus()) {
                                    case 1:
                                        listActive.add(upp);
                                        break;
                                    case 2:
                                        listPending.add(upp);
                                        break;
                                    case 3:
                                        listInactive.add(upp);
                                        break;
                                    case 4:
                                        listInactive.add(upp);
                                        break;
                                    default:
                                }
                            }

                            // Add active list
                            UsersPurchasedPackage upp1 = new UsersPurchasedPackage();
                            // Each header is an entry marked empty that carries only the category
                            // text. For example, two active packages give the header, then A, then
                            // B.
                            upp1.setEmpty(true);
                            upp1.setPackageCategory(mActivity.getString(R.string.package_category_active));
                            list.add(upp1);
                            if (!listActive.isEmpty()) {
                                list.addAll(listActive);
                            } else {
                                // With no active package, a second blank entry follows the header,
                                // so the section still shows a placeholder row.
                                upp1 = new UsersPurchasedPackage();
                                upp1.setEmpty(true);
                                list.add(upp1);
                            }

                            // Add inactive list
                            upp1 = new UsersPurchasedPackage();
                            upp1.setEmpty(true);
                            upp1.setPackageCategory(mActivity.getString(R.string.package_category_inactive));
                            list.add(upp1);
                            if (!listInactive.isEmpty()) {
                                list.addAll(listInactive);
                            } else {
                                // An empty inactive section also gets the placeholder entry and a
                                // background color change on the purchased-packages list.
                                upp1 = new UsersPurchasedPackage();
                                upp1.setEmpty(true);
                                list.add(upp1);
                                ((PackagesFragment) mFragment).mFragmentPurchasedPackagesBinding.rvPaidPackages.setBackgroundColor(AppAdapter.resources().getColor(R.color.main));
                            }
                        }
                        ((PackagesFragment) mFragment).mAdapter.setPackageItemList(list);
                        break;
                    case ERROR:
                        if (mFragment instanceof PackagesFragment) {
                            ((PackagesFragment) mFragment).hideProgress();
                        }
                        // Errors show the repository message in a short toast, and no list update
                        // is made.
                        Toast.makeText(mActivity, response.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    case LOADING:
                        if (mFragment instanceof PackagesFragment) {
                            ((PackagesFragment) mFragment).showProgress("Loading...");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Returns the mutable flag itself, so callers can set it as well as observe it.
     */
    public MutableLiveData<Boolean> isActiveTabPosition() {
        return mTab;
    }

    // Purchase History
    public LiveData<Resource<UsersPurchasedPackageHistoryResponse>> getUsersPurchasedPackageHistory(int profileId, int userPackageId) {
        // profileId and userPackageId (the purchased package) are passed unchanged.
        return mPackagesRepository.getUsersPurchasedPackageHistory(profileId, userPackageId);
    }
}
