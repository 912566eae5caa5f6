package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.PackageListDetailResponse;
import com.selrovio.mobileapp.repository.PackageListDetailRepository;

/**
 * Details of one package for sale (rates, sessions, included activities).
 */
public class PackageListDetailViewModel extends ViewModel {

    private final PackageListDetailRepository mRepository = new PackageListDetailRepository();
    private String mLastPackageId;
    private LiveData<Resource<PackageListDetailResponse>> mLastDetail;

    /**
     * The same package id gives back the same LiveData (so its observers can be removed through a
     * second call); another id starts a new request.
     */
    public LiveData<Resource<PackageListDetailResponse>> getPackagesListDetail(String packageId) {
        if (mLastDetail == null || packageId == null || !packageId.equals(mLastPackageId)) {
            mLastPackageId = packageId;
            mLastDetail = mRepository.getPackageDetail(packageId);
        }
        return mLastDetail;
    }
}
