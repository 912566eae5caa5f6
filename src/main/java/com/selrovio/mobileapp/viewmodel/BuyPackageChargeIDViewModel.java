package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BuyPackageResponse;
import com.selrovio.mobileapp.repository.BuyPackagePaymentPlanRepository;

import java.util.HashMap;

/**
 * Buys a package for the member; the answer carries the charge ids of the purchase.
 */
public class BuyPackageChargeIDViewModel extends ViewModel {

    private final BuyPackagePaymentPlanRepository mRepository = new BuyPackagePaymentPlanRepository();

    /**
     * request is the buy-package body (package, rate, dates, payment type and method, plan); raw,
     * as screens pass a raw map.
     */
    public LiveData<Resource<BuyPackageResponse>> getBuyPackageChargeId(int profileId, HashMap request) {
        return mRepository.getChargeId(profileId, request);
    }
}
