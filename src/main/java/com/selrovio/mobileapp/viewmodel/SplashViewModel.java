/*
 * Runs the startup network loads and reports each one's outcome through a MediatorLiveData that
 * the screen observes. executeRequests first needs a token. If the token is empty it calls
 * getToken, which re-enters executeRequests once the token request succeeds. With a token, it
 * attaches one source per repository call, and each observer detaches its source on the first
 * SUCCESS or ERROR and sets a payload-less success or an error message. Menu items load only after
 * the profile call finishes. The refresh-token path is separate and sets its result on
 * resourceBearerData.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.login.AuthData;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.data.response.AbstractResponse;
import com.selrovio.mobileapp.data.response.BearerResponse;
import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.ClassesRepository;
import com.selrovio.mobileapp.repository.EventCalendarsRepository;
import com.selrovio.mobileapp.repository.EventCategoryRepository;
import com.selrovio.mobileapp.repository.FavoritesRepository;
import com.selrovio.mobileapp.repository.LocationRepository;
import com.selrovio.mobileapp.repository.LoginRepository;
import com.selrovio.mobileapp.repository.MenuItemsRepository;
import com.selrovio.mobileapp.repository.NotificationRepository;
import com.selrovio.mobileapp.repository.ReservationsRepository;
import com.selrovio.mobileapp.ui.activity.BaseActivity;
import com.selrovio.mobileapp.utils.PendoUtils;
import com.selrovio.mobileapp.utils.TextUtil;

import java.util.HashMap;
import java.util.List;

public class SplashViewModel extends ViewModel {

    /**
     * Sent to loadLocations as its scale argument. It is not used anywhere else.
     */
    private static final int IMAGES_SCALE = 2;
    private final LocationRepository mLocationRepository = new LocationRepository();
    private final MenuItemsRepository mMenuItemsRepository = new MenuItemsRepository();
    private final LoginRepository mLoginRepository = new LoginRepository();
    private final EventCategoryRepository mEventCategoryRepository = new EventCategoryRepository();
    private final EventCalendarsRepository mEventCalendarsRepository = new EventCalendarsRepository();
    private final FavoritesRepository mFavoritesRepository = new FavoritesRepository();
    private final ClassesRepository mClassesRepository = new ClassesRepository();
    private final ReservationsRepository mReservationsRepository = new ReservationsRepository();
    private final NotificationRepository mNotificationRepository = new NotificationRepository();
    /**
     * Shared sink for every startup call. Each finished call sets Resource.success(null) or
     * Resource.error(message) with no data, so an observer sees how many calls have ended and
     * whether each failed, but not which call it was.
     */
    private final MediatorLiveData<Resource<AbstractResponse>> mAbstractLiveData = new MediatorLiveData<>();
    /**
     * Receives the token response from getToken as-is, for both SUCCESS and ERROR.
     */
    private final MediatorLiveData<Resource<AuthData>> resourceAuthData = new MediatorLiveData<>();
    /**
     * Receives the refresh-token response as-is. Its statuses are reported separately from
     * mAbstractLiveData.
     */
    private final MediatorLiveData<Resource<BearerResponse>> resourceBearerData = new MediatorLiveData<>();

    public MediatorLiveData<Resource<AbstractResponse>> getAbstractLiveData() {
        return mAbstractLiveData;
    }

    public MediatorLiveData<Resource<AuthData>> getAuthDataResource() {
        return resourceAuthData;
    }

    public MediatorLiveData<Resource<BearerResponse>> getZERBearerData() {
        return resourceBearerData;
    }

    /**
     * On SUCCESS, the token handed to executeRequests is read from AppAdapter.prefs().getToken(),
     * not from resource.data. If that stored value is still empty, executeRequests comes straight
     * back here. Any status other than SUCCESS or ERROR leaves the source attached, so the
     * observer keeps waiting.
     */
    @MainThread
    private void getToken(BaseActivity activity) {
        LiveData<Resource<AuthData>> apiResponse = mLoginRepository.getToken("");

        resourceAuthData.addSource(apiResponse, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        // Detaching before setValue stops any later emission of this request from
                        // re-running executeRequests.
                        resourceAuthData.removeSource(apiResponse);
                        resourceAuthData.setValue(resource);
                        executeRequests(activity, AppAdapter.prefs().getToken());
                        break;
                    case ERROR:
                        resourceAuthData.removeSource(apiResponse);
                        resourceAuthData.setValue(resource);
                        break;
                }
            }
        });
    }

    /**
     * Must run on the main thread, because addSource and setValue are main-thread-only. Each call
     * creates new repository LiveData objects, so calling it again adds another full set of
     * sources rather than replacing the earlier ones.
     */
    @MainThread
    public void executeRequests(BaseActivity activity, String token) {
        if (TextUtil.isEmpty(token)) {
            getToken(activity);
            return;
        }
        // The notification count and event calendars are requested only when stored bearer data
        // carries an access token. The other loads run with just the token argument.
        if (AppAdapter.prefs().getBearerData() != null && AppAdapter.prefs().getBearerData().getAccess_token() != null) {
            NotificationCountInfo lastNotification = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
            // A missing row and a stored id of 0 both send 0. A stored id of 57 sends
            // lastNotificationId=57.
            int id = (lastNotification == null) || (lastNotification.getLastNotificationId() == 0)? 0 : lastNotification.getLastNotificationId();

            HashMap<String, Object> map = new HashMap<>();
            map.put("lastNotificationId", id);
            // The access token goes to the notification call as-is, while the calendars call below
            // prefixes it with "Bearer ".
            LiveData<? extends Resource<?>> apiResponse = mNotificationRepository.getNotificationCount(map, AppAdapter.prefs().getBearerData().getAccess_token());
            mAbstractLiveData.addSource(apiResponse, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            assert resource.data != null;
                            mAbstractLiveData.removeSource(apiResponse);
                            // The count in resource.data is not used here. Only completion is
                            // signalled.
                            mAbstractLiveData.setValue(Resource.success(null));
                            break;
                        case ERROR:
                            mAbstractLiveData.removeSource(apiResponse);
                            mAbstractLiveData.setValue(Resource.error(resource.errorMessage));
                            break;
                    }
                }
            });
        }

        // Menu items depend on this call: both the SUCCESS and the ERROR branch start
        // loadMenuItems, so menus load whether or not the profile request worked.
        LiveData<Resource<List<ProfileInfo>>> profileApiResponse = new LoginRepository().getProfile(token);
        mAbstractLiveData.addSource(profileApiResponse, profileInfoResource -> {

            if (profileInfoResource != null) {
                switch (profileInfoResource.status) {
                    case SUCCESS:
                        assert profileInfoResource.data != null;
                        if (!profileInfoResource.data.isEmpty()) {
                            // Only the first profile in the list is handed to
                            // PendoUtils.visitorData. An empty list skips that call and still
                            // counts as success.
                            PendoUtils.visitorData(activity, profileInfoResource.data.get(0));
                        }

                        mAbstractLiveData.removeSource(profileApiResponse);
                        mAbstractLiveData.setValue(Resource.success(null));
                        // The profile id is read from prefs when this callback runs, not when
                        // executeRequests started.
                        loadMenuItems(token, AppAdapter.prefs().getProfileId());
                        break;

                    case ERROR:
                        mAbstractLiveData.removeSource(profileApiResponse);
                        mAbstractLiveData.setValue(Resource.error(profileInfoResource.errorMessage));
                        loadMenuItems(token, AppAdapter.prefs().getProfileId());
                        break;

                }
            }
        });

        LiveData<? extends Resource<?>> locationsApiResponse = mLocationRepository.loadLocations(token,  IMAGES_SCALE);
        mAbstractLiveData.addSource(locationsApiResponse, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        mAbstractLiveData.removeSource(locationsApiResponse);
                        mAbstractLiveData.setValue(Resource.success(null));
                        break;
                    case ERROR:
                        mAbstractLiveData.removeSource(locationsApiResponse);
                        // The error message comes from the source's current value, and is null
                        // when that value is null.
                        mAbstractLiveData.setValue(Resource.error(locationsApiResponse.getValue() != null ? locationsApiResponse.getValue().errorMessage : null));
                        break;
                }
            }
        });

        LiveData<? extends Resource<?>> localCategoriesResponse = mEventCategoryRepository.loadEventCategories(token);
        mAbstractLiveData.addSource(localCategoriesResponse, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        mAbstractLiveData.removeSource(localCategoriesResponse);
                        mAbstractLiveData.setValue(Resource.success(null));
                        break;
                    case ERROR:
                        mAbstractLiveData.removeSource(localCategoriesResponse);
                        mAbstractLiveData.setValue(Resource.error(localCategoriesResponse.getValue() != null ? localCategoriesResponse.getValue().errorMessage : null));
                        break;
                }
            }
        });

        if (AppAdapter.prefs().getBearerData() != null && AppAdapter.prefs().getBearerData().getAccess_token() != null) {
            // Unlike the other calls, which take the token argument, this one uses the stored
            // access token with a "Bearer " prefix.
            LiveData<? extends Resource<?>> calendarsResponse = mEventCalendarsRepository.loadEventCalendars("Bearer " + AppAdapter.prefs().getBearerData().getAccess_token());
            mAbstractLiveData.addSource(calendarsResponse, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            mAbstractLiveData.removeSource(calendarsResponse);
                            mAbstractLiveData.setValue(Resource.success(null));
                            break;
                        case ERROR:
                            mAbstractLiveData.removeSource(calendarsResponse);
                            mAbstractLiveData.setValue(Resource.error(calendarsResponse.getValue() != null ? calendarsResponse.getValue().errorMessage : null));
                            break;
                    }
                }
            });
        }

        LiveData<? extends Resource<?>> favoriteLocationsItemsApiResponse = mFavoritesRepository.getFavoriteLocations(token, AppAdapter.prefs().getProfileId());
        mAbstractLiveData.addSource(favoriteLocationsItemsApiResponse, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        mAbstractLiveData.removeSource(favoriteLocationsItemsApiResponse);
                        mAbstractLiveData.setValue(Resource.success(null));
                        break;
                    case ERROR:
                        mAbstractLiveData.removeSource(favoriteLocationsItemsApiResponse);
                        mAbstractLiveData.setValue(Resource.error(resource.errorMessage));
                        break;
                }
            }
        });

        LiveData<? extends Resource<?>> favoriteClassesItemsApiResponse = mFavoritesRepository.getFavoriteClasses(token, AppAdapter.prefs().getProfileId());
        mAbstractLiveData.addSource(favoriteClassesItemsApiResponse, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        mAbstractLiveData.removeSource(favoriteClassesItemsApiResponse);
                        mAbstractLiveData.setValue(Resource.success(null));
                        break;
                    case ERROR:
                        mAbstractLiveData.removeSource(favoriteClassesItemsApiResponse);
                        mAbstractLiveData.setValue(Resource.error(resource.errorMessage));
                        break;
                }
            }
        });

        // Both arguments are null, so this request does not depend on the token or the profile.
        LiveData<? extends Resource<?>> classesItemsApiResponse = mClassesRepository.getClassesList(null, null);
        mAbstractLiveData.addSource(classesItemsApiResponse, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        mAbstractLiveData.removeSource(classesItemsApiResponse);
                        mAbstractLiveData.setValue(Resource.success(null));
                        break;
                    case ERROR:
                        mAbstractLiveData.removeSource(classesItemsApiResponse);
                        mAbstractLiveData.setValue(Resource.error(resource.errorMessage));
                        break;
                }
            }
        });

        LiveData<? extends Resource<?>> reservationsFilterApiResponse = mReservationsRepository.getReservationsFilter(token);
        mAbstractLiveData.addSource(reservationsFilterApiResponse, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        mAbstractLiveData.removeSource(reservationsFilterApiResponse);
                        mAbstractLiveData.setValue(Resource.success(null));
                        break;
                    case ERROR:
                        mAbstractLiveData.removeSource(reservationsFilterApiResponse);
                        mAbstractLiveData.setValue(Resource.error(resource.errorMessage));
                        break;
                }
            }
        });

    }

    /**
     * Called only from the profile observer, so the menu request starts after the profile call
     * ends. It reports into the same mAbstractLiveData with the same detach-then-set pattern.
     */
    private void loadMenuItems(String token, int profileId) {

        LiveData<? extends Resource<?>> menuItemsApiResponse = mMenuItemsRepository.loadMenuItems(token, profileId);
        mAbstractLiveData.addSource(menuItemsApiResponse, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        mAbstractLiveData.removeSource(menuItemsApiResponse);
                        mAbstractLiveData.setValue(Resource.success(null));
                        break;
                    case ERROR:
                        mAbstractLiveData.removeSource(menuItemsApiResponse);
                        mAbstractLiveData.setValue(Resource.error(resource.errorMessage));
                        break;
                }
            }
        });
    }

    /**
     * Both outcomes set the whole resource, so the observer of resourceBearerData must check
     * resource.status itself. It must run on the main thread for addSource and setValue.
     */
    @MainThread
    public void getZERefreshToken(String refreshToken, String clientId) {
        LiveData<Resource<BearerResponse>> apiResponse = mLoginRepository.getZERefreshToken(refreshToken, clientId);

        resourceBearerData.addSource(apiResponse, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        resourceBearerData.removeSource(apiResponse);
                        resourceBearerData.setValue(resource);
                        break;
                    case ERROR:
                        resourceBearerData.removeSource(apiResponse);
                        resourceBearerData.setValue(resource);
                        break;
                }
            }
        });
    }

    /**
     * Only delegates to getZERefreshToken. No startup loads are triggered from here.
     */
    @MainThread
    public void executeZERefreshTokenRequests(String refreshToken, String clientId) {
        getZERefreshToken(refreshToken, clientId);
    }
}
