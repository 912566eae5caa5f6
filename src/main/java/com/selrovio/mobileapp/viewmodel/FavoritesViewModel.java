/*
 * Holds the selected profile's favorite clubs and classes in LiveData that screens share, and
 * sends favorite updates through FavoritesRepository. Favorite locations set on
 * getFavoriteLocations drive parseFavoriteLocations, which joins them with the stored locations
 * table. Each update call replaces the previous request as the only source of its result mediator.
 * It also unwraps the response body, so observers get the favorites list directly.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.FavoriteClass;
import com.selrovio.mobileapp.data.FavoriteLocation;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.FavoritesRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The selected profile's favorite clubs and classes as the screens share them, and the updates
 * of those favorites sent to the server.
 */
public class FavoritesViewModel extends ViewModel {

    private final FavoritesRepository mRepository = new FavoritesRepository();
    private final MutableLiveData<List<FavoriteLocation>> mFavoriteLocations = new MutableLiveData<>();
    private final MutableLiveData<List<FavoriteClass>> mFavoriteClasses = new MutableLiveData<>();
    private final MediatorLiveData<Resource<List<FavoriteLocation>>> mSendFavoriteLocationsData = new MediatorLiveData<>();
    private final MutableLiveData<Resource<List<FavoriteLocation>>> mReceivedFavoriteLocationsData = new MutableLiveData<>();
    private final MediatorLiveData<Resource<List<FavoriteClass>>> mFavoriteClassesData = new MediatorLiveData<>();
    /**
     * switchMap re-subscribes to the locations table each time mFavoriteLocations changes, and map
     * re-filters whenever the table emits, so the result follows both inputs; like any LiveData
     * chain it does nothing until observed.
     */
    private final LiveData<List<Location>> mParsedFavoriteLocations = Transformations.switchMap(mFavoriteLocations,
            favorites -> Transformations.map(AppAdapter.database().locationDao().getAll(),
                    locations -> favoriteLocationsOf(locations, favorites)));
    /**
     * The mapped requests currently feeding the two result mediators, kept so the next update can
     * detach them.
     */
    private LiveData<Resource<List<FavoriteLocation>>> mSendLocationsSource;
    private LiveData<Resource<List<FavoriteClass>>> mFavoriteClassesSource;

    public MutableLiveData<List<FavoriteLocation>> getFavoriteLocations() {
        return mFavoriteLocations;
    }

    public MutableLiveData<List<FavoriteClass>> getFavoriteClasses() {
        return mFavoriteClasses;
    }

    /**
     * The favorite clubs as stored locations; follows getFavoriteLocations (always the same LiveData).
     */
    public LiveData<List<Location>> parseFavoriteLocations() {
        return mParsedFavoriteLocations;
    }

    public MediatorLiveData<Resource<List<FavoriteLocation>>> getSendFavoriteLocationsData() {
        return mSendFavoriteLocationsData;
    }

    public MutableLiveData<Resource<List<FavoriteLocation>>> getReceivedFavoriteLocationsData() {
        return mReceivedFavoriteLocationsData;
    }

    public MediatorLiveData<Resource<List<FavoriteClass>>> getFavoriteClassesData() {
        return mFavoriteClassesData;
    }

    /**
     * Replaces the profile's favorite clubs with locationIds; the answer (the stored favorites)
     * arrives on getSendFavoriteLocationsData.
     */
    public void updateFavoriteLocations(String token, int profileId, Integer... locationIds) {
        // Detaching the previous request keeps its later emissions from reaching the mediator once
        // a newer update has started.
        if (mSendLocationsSource != null) {
            mSendFavoriteLocationsData.removeSource(mSendLocationsSource);
        }
        // An earlier answer must not reach an observer added after this call.
        mSendFavoriteLocationsData.setValue(null);
        // Status, messages and code pass through unchanged, while data becomes the list inside the
        // response body (null when the body is null), so observers see
        // Resource<List<FavoriteLocation>> rather than the response wrapper.
        mSendLocationsSource = Transformations.map(mRepository.updateFavoriteLocations(token, profileId, locationIds),
                resource -> resource == null ? null : new Resource<>(resource.status,
                        resource.data == null ? null : resource.data.getData(),
                        resource.errorMessage, resource.progressMessage, resource.code));
        mSendFavoriteLocationsData.addSource(mSendLocationsSource, mSendFavoriteLocationsData::setValue);
    }

    /**
     * Replaces the profile's favorite classes with classIds; the answer arrives on
     * getFavoriteClassesData.
     */
    public void updateFavoriteClasses(String token, int profileId, List<Integer> classIds) {
        if (mFavoriteClassesSource != null) {
            mFavoriteClassesData.removeSource(mFavoriteClassesSource);
        }
        // Same unwrapping as for locations; here the mediator is not reset first, so it keeps its
        // last value until this request emits.
        mFavoriteClassesSource = Transformations.map(mRepository.updateFavoriteClasses(token, profileId, classIds),
                resource -> resource == null ? null : new Resource<>(resource.status,
                        resource.data == null ? null : resource.data.getData(),
                        resource.errorMessage, resource.progressMessage, resource.code));
        mFavoriteClassesData.addSource(mFavoriteClassesSource, mFavoriteClassesData::setValue);
    }

    /**
     * Keeps the stored locations whose id appears among the favorites, in the table's order; a
     * null table or null favorites gives an empty list, and a duplicated favorite id matches once.
     * Example: favorites with ids 3 and 7 over locations 1, 3, 5, 7 give [3, 7].
     */
    private static List<Location> favoriteLocationsOf(List<Location> locations, List<FavoriteLocation> favorites) {
        List<Location> result = new ArrayList<>();
        if (locations == null || favorites == null) {
            return result;
        }
        // A set makes each lookup constant-time, so the join is linear in both lists rather than
        // their product.
        Set<Integer> ids = new HashSet<>();
        for (FavoriteLocation favorite : favorites) {
            ids.add(favorite.getLocationId());
        }
        for (Location location : locations) {
            if (ids.contains(location.getId())) {
                result.add(location);
            }
        }
        return result;
    }
}
