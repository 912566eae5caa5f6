/*
 * Holds the try-us form state as separate LiveData fields, which screens read and write directly
 * through the getters. sendTryUs does not read that state: it takes every value as a parameter and
 * returns a new LiveData per call for the caller to observe. clearData resets all six fields to
 * null, and observers receive that null as a new value.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

/**
 * The "Try us" form: the location picked in the location list or on a location's details, the
 * typed fields kept while the picker is open, and the request sent to the club.
 */
public class TryUsViewModel extends ViewModel {

    /**
     * Set through setChosenLocation or directly through the getter; clearData sets it back to
     * null.
     */
    private final MutableLiveData<Location> mChosenLocation = new MutableLiveData<>();
    private final MutableLiveData<Location> mDetailsLocation = new MutableLiveData<>();
    private final MutableLiveData<String> mFirstName = new MutableLiveData<>();
    private final MutableLiveData<String> mLastName = new MutableLiveData<>();
    private final MutableLiveData<String> mEmail = new MutableLiveData<>();
    private final MutableLiveData<String> mPhone = new MutableLiveData<>();
    private final AppExecutors mAppExecutors = new AppExecutors();

    /**
     * The MutableLiveData itself is returned, so callers can also set it without going through
     * setChosenLocation.
     */
    public MutableLiveData<Location> getChosenLocation() {
        return mChosenLocation;
    }

    public void setChosenLocation(Location location) {
        // setValue must run on the main thread; a background caller would need postValue instead.
        mChosenLocation.setValue(location);
    }

    public MutableLiveData<Location> getDetailsLocation() {
        return mDetailsLocation;
    }

    public void setDetailsLocation(Location location) {
        mDetailsLocation.setValue(location);
    }

    /**
     * Returned as MutableLiveData so the form can write typed text straight into it; sendTryUs
     * never reads these four fields and gets its values as arguments.
     */
    public MutableLiveData<String> getFirstName() {
        return mFirstName;
    }

    public MutableLiveData<String> getLastName() {
        return mLastName;
    }

    public MutableLiveData<String> getEmail() {
        return mEmail;
    }

    public MutableLiveData<String> getPhone() {
        return mPhone;
    }

    /**
     * phone is digits only.
     */
    public LiveData<Resource<BaseResponse>> sendTryUs(String token, int locationId, String firstName,
                                                      String lastName, String email, String phone) {
        // A new request and LiveData are built on every call and nothing is kept here, so calling
        // twice sends the form twice.
        return new NetworkResource<BaseResponse>(mAppExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                // Values come from the captured parameters, so later edits to the form fields do
                // not change this request.
                return AppAdapter.serverApi().sendTryUs(token, locationId, firstName, lastName, email, phone);
            }

            @Override
            protected String getProgressMessage() {
                // The progress text is looked up from resources each time this method is called.
                return AppAdapter.resources().getString(R.string.sending);
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Forgets the typed fields and both picked locations.
     */
    public void clearData() {
        // These are all setValue calls, so clearData must also run on the main thread; each
        // observer gets one null update per field.
        mFirstName.setValue(null);
        mLastName.setValue(null);
        mEmail.setValue(null);
        mPhone.setValue(null);
        mChosenLocation.setValue(null);
        mDetailsLocation.setValue(null);
    }
}
