package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.PackageListResponse;
import com.selrovio.mobileapp.repository.PackageListRepository;

import java.util.ArrayList;

/**
 * Packages for sale to a member, filtered by locations and categories.
 */
public class PackageListViewModel extends ViewModel {

    private final PackageListRepository mRepository = new PackageListRepository();
    private String mLastKey;
    private LiveData<Resource<PackageListResponse>> mLastPackages;

    /**
     * The same arguments give back the same LiveData (so its observers can be removed through a
     * second call); other arguments start a new request.
     */
    public LiveData<Resource<PackageListResponse>> getPackagesList(ArrayList<Integer> locationIds,
                                                                  ArrayList<Integer> categoryIds, int userId) {
        String key = locationIds + "|" + categoryIds + "|" + userId;
        if (mLastPackages == null || !key.equals(mLastKey)) {
            mLastKey = key;
            mLastPackages = mRepository.getPackages(new ArrayList<>(locationIds),
                    categoryIds == null ? null : new ArrayList<>(categoryIds), userId);
        }
        return mLastPackages;
    }
}
