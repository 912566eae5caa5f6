/*
 * Exposes one MediatorLiveData that screens keep observing across repeated loads. Each
 * getAllCategories call swaps in the repository's newest LiveData as its only source, so observers
 * keep a single subscription while requests are replaced.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.EventCategory;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.repository.EventCategoryRepository;

import java.util.List;

/**
 * The class and program categories, stored locally and refreshed from the server on request.
 */
public class EventCategoriesViewModel extends ViewModel {

    private final EventCategoryRepository mRepository = new EventCategoryRepository();
    private final MediatorLiveData<Resource<List<EventCategory>>> mCategoriesLiveData = new MediatorLiveData<>();
    /**
     * The request currently feeding mCategoriesLiveData; null until the first getAllCategories
     * call.
     */
    private LiveData<Resource<List<EventCategory>>> mSource;

    public MediatorLiveData<Resource<List<EventCategory>>> getCategoriesLiveData() {
        return mCategoriesLiveData;
    }

    public void getAllCategories(String token) {
        // Detaching the previous request first stops its later emissions from overwriting the
        // newer result.
        if (mSource != null) {
            mCategoriesLiveData.removeSource(mSource);
        }
        mSource = mRepository.loadEventCategories(token);
        mCategoriesLiveData.addSource(mSource, mCategoriesLiveData::setValue);
    }
}
