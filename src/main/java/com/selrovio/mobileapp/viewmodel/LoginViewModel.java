/*
 * Signs a user in and refreshes profile data by chaining repository LiveData sources onto
 * MediatorLiveData outputs. login waits for the credential request, then the bearer request, then
 * stores the token time and biometric data. It then takes menu items, locations, favorites, recent
 * classes, reservation filters, event categories, event calendars and the notification count in
 * that fixed order, and publishes the profile list on the login output last. updateProfile saves
 * the profile fields and reloads profiles into the shared profile output before it reports the
 * save result. The activity and fragment given to the two-argument constructor are read for
 * resources, biometric key creation, error handling and navigation.
 */
package com.selrovio.mobileapp.viewmodel;

import android.annotation.SuppressLint;
import android.util.Base64;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.biometricAuthentication.BiometricUtils;
import com.selrovio.mobileapp.biometricAuthentication.RSACryptography;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.login.AuthData;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.data.response.BearerResponse;
import com.selrovio.mobileapp.data.response.UpdateProfileResponse;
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
import com.selrovio.mobileapp.ui.dialogs.ReLoginDialogFragment;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.utils.ApiCredentials;
import com.selrovio.mobileapp.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Each output is a MediatorLiveData, so an attached source feeds it only while the output has an
 * active observer. Every step detaches its source once that source reaches a final state.
 */
public class LoginViewModel extends ViewModel {
    /**
     * Login output. It carries progress messages while the steps run, an error if the credential
     * or bearer request fails, and otherwise the final profile resource.
     */
    private final MediatorLiveData<Resource<List<ProfileInfo>>> mLoginData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<UpdateProfileResponse>> mUpdateProfileData = new MediatorLiveData<>();
    private final LoginRepository mLoginRepository = new LoginRepository();
    private final LocationRepository mLocationRepository = new LocationRepository();
    private final FavoritesRepository mFavoritesRepository = new FavoritesRepository();
    private final ClassesRepository mClassesRepository = new ClassesRepository();
    private final MenuItemsRepository mMenuItemsRepository = new MenuItemsRepository();
    private final EventCategoryRepository mEventCategoryRepository = new EventCategoryRepository();
    private final EventCalendarsRepository mEventCalendarsRepository = new EventCalendarsRepository();
    private final ReservationsRepository mReservationsRepository = new ReservationsRepository();
    private final NotificationRepository mNotificationRepository = new NotificationRepository();

    /**
     * Profile list shared by getProfiles and updateProfile. updateProfile writes it only after a
     * successful reload.
     */
    private final MediatorLiveData<Resource<List<ProfileInfo>>> mProfilesLiveData = new MediatorLiveData<>();

    /**
     * Set by the two-argument constructor; the activity can later be replaced through
     * getBaseContextUpdate.
     */
    private Fragment mFragment;
    private BaseActivity mActivity;

    /**
     * Leaves the activity and fragment null. The bearer step of login reads the activity, and the
     * click handlers do nothing unless the fragment is one of their two types.
     */
    public LoginViewModel() {
    }

    public LoginViewModel(BaseActivity context, Fragment fragment) {
        mFragment = fragment;
        mActivity = context;
    }

    public MediatorLiveData<Resource<UpdateProfileResponse>> getUpdateProfileData() {
        return mUpdateProfileData;
    }

    /**
     * Exposed read-only; writes go through setLoginData, clearData or login.
     */
    public LiveData<Resource<List<ProfileInfo>>> getLoginData() {
        return mLoginData;
    }

    public MediatorLiveData<Resource<List<ProfileInfo>>> getProfilesLiveData() {
        return mProfilesLiveData;
    }

    /**
     * Passes the repository LiveData straight through; it is not attached to any output here.
     */
    public LiveData<Resource<AuthData>> getToken(String code) {
        return mLoginRepository.getToken(code);
    }

    public LiveData<Resource<BearerResponse>> getBearerToken() {
        return mLoginRepository.getBearerToken();
    }

    /**
     * Overwrites the login output directly. It uses setValue, so it must be called on the main
     * thread.
     */
    public void setLoginData(Resource<List<ProfileInfo>> resource) {
        mLoginData.setValue(resource);
    }

    /**
     * Runs the whole sign-in flow on the login output. Callbacks read mActivity and mFragment when
     * they run, not when login is called. The captured username, password and ssoUserId are reused
     * by the bearer request and by the biometric encryption. NO_WRAP keeps the Base64 header value
     * on one line with no trailing newline.
     */
    @MainThread
    public void login(String username, String password,String ssoUserId) {

//      Basic auth header built from the client id and secret
        String base64EncodedCredentials = "Basic " + Base64.encodeToString((ApiCredentials.getClientId()+ ":" + ApiCredentials.getClientSecret()).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        // First step is the credential login. The bearer request starts only after this reports
        // SUCCESS, and it reuses the same username, password and SSO user id.
        LiveData<Resource<AuthData>> source = mLoginRepository.login(username, password,ssoUserId);
        // Null emissions are ignored. LOADING shows the login progress string, ERROR detaches and
        // forwards the repository message, and SUCCESS starts the bearer request.
        mLoginData.addSource(source, loginResource -> {
            if (loginResource != null) {
                switch (loginResource.status) {
                    case SUCCESS:
                        // Created only inside the login SUCCESS branch, so the bearer call never
                        // starts before the credential login succeeds. Its callback reads
                        // loginResource for the token and profile id used below.
                        LiveData<Resource<BearerResponse>> bearerSource = mLoginRepository.bearerInfo(username, password, base64EncodedCredentials,ssoUserId);
                        mLoginData.addSource(bearerSource, resource -> {
                            if(resource != null) {
                                switch (resource.status) {
                                    case SUCCESS:
                                        // Recorded as wall-clock milliseconds as soon as the
                                        // bearer request succeeds, before any biometric work or
                                        // data loading.
                                        long tokenGeneratedTime = Calendar.getInstance().getTimeInMillis();
                                        AppAdapter.prefs().setZETokenGenerationTime(tokenGeneratedTime);
                                        // Encrypting the username and password using PublicKey/PrivateKey
                                        if (!username.isEmpty()) {
                                            // A new RSA key pair is made and the credentials
                                            // re-encrypted only when no primary user is saved yet,
                                            // or when this is the same user and SSO user id as the
                                            // last login. Any other user keeps the stored
                                            // biometric data and gets the toggle hidden. An empty
                                            // username skips both branches.
                                            if ((!AppAdapter.prefs().isPrimaryUserDataSaved()) || (BiometricUtils.isLastLoggedInUser(mActivity.getBaseContext(), username, ssoUserId))) {
                                                AppAdapter.prefs().setBiometricToggleVisibility(true);
                                                RSACryptography rsaCryptography = new RSACryptography();
                                                // The activity is passed to key creation, so
                                                // mActivity must be non-null here. Username,
                                                // password and SSO user id are encrypted with the
                                                // new key pair.
                                                BiometricUtils.encryptLoginData(rsaCryptography.createRSAKeyPair(mActivity), username, password, ssoUserId);
                                            } else {
                                                // A different user keeps the stored biometric data
                                                // untouched. Only these two preference flags change.
                                                AppAdapter.prefs().setIsBiometricPermissionGranted(true);
                                                AppAdapter.prefs().setBiometricToggleVisibility(false);
                                            }
                                        }
                                        // The credential source is detached only here or on a
                                        // login error. Until then it keeps feeding the outer
                                        // callback while the bearer request runs.
                                        mLoginData.removeSource(source);
                                        // Null login data gives a null token and profile id 0.
                                        // Both are passed unchanged to the loaders below.
                                        String token = loginResource.data == null ? null : loginResource.data.getToken();
                                        int profileId = loginResource.data == null ? 0 : loginResource.data.getProfileId();
                                        // Gives an empty string when no bearer data is stored,
                                        // otherwise "Bearer " plus the access token. Only the
                                        // event calendar loader uses this prefixed form.
                                        String bearerToken = AppAdapter.prefs().getBearerData() == null ? "" : "Bearer " + AppAdapter.prefs().getBearerData().getAccess_token();

                                        // Read straight from the local database, keyed by the
                                        // profile id stored in prefs rather than the id returned
                                        // by this login.
                                        NotificationCountInfo notificationCountData = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
                                        // A missing row and a stored id of 0 both send 0. For
                                        // example, a stored last id of 57 sends 57.
                                        int lastNotificationId = notificationCountData == null || notificationCountData.getLastNotificationId() == 0 ? 0 : notificationCountData.getLastNotificationId();

                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("lastNotificationId", lastNotificationId);

                                        // Takes the raw access token from the stored bearer data,
                                        // not the "Bearer " header form used for calendars.
                                        LiveData<? extends Resource<?>> notificationSource = mNotificationRepository.getNotificationCount(params, AppAdapter.prefs().getBearerData().getAccess_token());

                                        // Every loader LiveData is created here. Each is attached
                                        // only after the previous one reaches a final state, so
                                        // results are consumed in a fixed order, and this profile
                                        // source is attached last.
                                        LiveData<Resource<List<ProfileInfo>>> profileSource = mLoginRepository.getProfile(token);
                                        LiveData<? extends Resource<?>> locationSource = mLocationRepository.loadLocations(token, 2);

                                        LiveData<? extends Resource<?>> eventsCategoryData = mEventCategoryRepository.loadEventCategories(token);
                                        LiveData<? extends Resource<?>> eventsCalendarsData = mEventCalendarsRepository.loadEventCalendars(bearerToken);

                                        LiveData<? extends Resource<?>> menuItemsSource = mMenuItemsRepository.loadMenuItems(token, profileId);
                                        LiveData<? extends Resource<?>> favoriteLocationSource = mFavoritesRepository.getFavoriteLocations(token, profileId);
                                        LiveData<? extends Resource<?>> favoriteClassesSource = mFavoritesRepository.getFavoriteClasses(token, profileId);
                                        // Requested with two null arguments, so it does not depend
                                        // on the login token or profile id.
                                        LiveData<? extends Resource<?>> recentClasses = mClassesRepository.getClassesList(null, null);
                                        LiveData<? extends Resource<?>> reservationFilterLiveData = mReservationsRepository.getReservationsFilter(token);

                                        // Replaces the login-progress value with the
                                        // profile-progress message for the length of the chain.
                                        mLoginData.setValue(Resource.loading(AppAdapter.resources().getString(R.string.profile_progress_message)));

                                        // First load menu items
                                        mLoginData.addSource(menuItemsSource, menuItemsResource -> {
                                            // Each step waits for a non-null, non-LOADING value.
                                            // SUCCESS and ERROR both move on, so a failed loader
                                            // does not stop the chain, and no loader result except
                                            // the profile is published.
                                            if (menuItemsResource != null && (menuItemsResource.status != Status.LOADING)) {
                                                // Detaching before attaching the next source keeps
                                                // exactly one loader attached at a time.
                                                mLoginData.removeSource(menuItemsSource);
                                                // Load locations source
                                                mLoginData.addSource(locationSource, stateResource -> {
                                                    if (stateResource != null && (stateResource.status != Status.LOADING)) {
                                                        mLoginData.removeSource(locationSource);
                                                        mLoginData.addSource(favoriteLocationSource, favoriteLocationsResource -> {
                                                            if (favoriteLocationsResource != null && (favoriteLocationsResource.status != Status.LOADING)) {
                                                                mLoginData.removeSource(favoriteLocationSource);
                                                                // Load favorite classes source
                                                                mLoginData.addSource(favoriteClassesSource, favoriteClassesResource -> {
                                                                    if (favoriteClassesResource != null && (favoriteClassesResource.status != Status.LOADING)) {
                                                                        mLoginData.removeSource(favoriteClassesSource);
                                                                        // Load classes
                                                                        mLoginData.addSource(recentClasses, classesResource -> {
                                                                            if (classesResource != null && (classesResource.status != Status.LOADING)) {
                                                                                mLoginData.removeSource(recentClasses);
                                                                                // Load source for reservation filter
                                                                                mLoginData.addSource(reservationFilterLiveData, reservationFilterResource -> {
                                                                                    if (reservationFilterResource != null && (reservationFilterResource.status != Status.LOADING)) {
                                                                                        mLoginData.removeSource(reservationFilterLiveData);
                                                                                        mLoginData.addSource(eventsCategoryData, eventsCategoryResource -> {
                                                                                            if (eventsCategoryResource != null && (eventsCategoryResource.status != Status.LOADING)) {
                                                                                                mLoginData.removeSource(eventsCategoryData);
                                                                                                mLoginData.addSource(eventsCalendarsData, eventsCalendarsResponse -> {
                                                                                                    if (eventsCalendarsResponse != null && (eventsCalendarsResponse.status != Status.LOADING)) {
                                                                                                        mLoginData.removeSource(eventsCalendarsData);
                                                                                                        mLoginData.addSource(notificationSource, notificationCountResponseResource -> {
                                                                                                            if (notificationCountResponseResource != null && (notificationCountResponseResource.status != Status.LOADING)) {
                                                                                                                mLoginData.removeSource(notificationSource);
                                                                                                                // Load profile source
                                                                                                                mLoginData.addSource(profileSource, profileInfo -> {
                                                                                                                    if (profileInfo != null && (profileInfo.status != Status.LOADING)) {
                                                                                                                        mLoginData.removeSource(profileSource);
                                                                                                                        // The profile resource, whether SUCCESS or ERROR,
                                                                                                                        // becomes the final login value that observers see.
                                                                                                                        mLoginData.setValue(profileInfo);
                                                                                                                    }
                                                                                                                });
                                                                                                            }
                                                                                                        });
                                                                                                    }
                                                                                                });
                                                                                            }
                                                                                        });
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });

                                            }
                                        });
                                        break;
                                    // A failed bearer request always reports the account-locked
                                    // string and ignores the server's message. It then hands the
                                    // fragment and activity to
                                    // Utils.clearDataIfBearerTokenNotFound.
                                    case ERROR:
                                        mLoginData.removeSource(source);
                                        mLoginData.setValue(Resource.error(mActivity.getResources().getString(R.string.user_account_locked_message)));
                                        Utils.clearDataIfBearerTokenNotFound(mFragment, mActivity);

                                    default:
                                        break;
                                }
                            }
                        });
                        break;
                    case ERROR:
                        mLoginData.removeSource(source);
                        mLoginData.setValue(Resource.error(loginResource.errorMessage));
                        // A failed credential login also resets the club capacity modal flag in
                        // prefs.
                        AppAdapter.prefs().setClubCapacityModal(false);
                        break;
                    case LOADING:
                        mLoginData.setValue(Resource.loading(AppAdapter.resources().getString(R.string.login_progress_message)));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Saves the profile, then reloads profiles with the same access token. The save response
     * reaches mUpdateProfileData only after the reload succeeds, so observers can treat that value
     * as completion with the shared profile list already refreshed.
     */
    @MainThread
    public void updateProfile(String accessToken, Integer profileId, String email, String firstName, String middleName,
                              String lastName, String address1, String address2, String city, String state,
                              String zip, String dateOfBirth, String gender, String cellPhone,
                              String homePhone, String workPhone, String otherPhone, String emergencyPhone, String emergencyContact,
                              String emergencyRelation, String specialNeeds) {
        LiveData<Resource<UpdateProfileResponse>> source1 = mLoginRepository.updateProfile(accessToken, profileId, email, firstName, middleName, lastName, address1, address2, city, state, zip, dateOfBirth, gender, cellPhone, homePhone, workPhone, otherPhone, emergencyPhone, emergencyContact, emergencyRelation, specialNeeds);
        mUpdateProfileData.addSource(source1, updateProfileResponseResource -> {
            if (updateProfileResponseResource != null) {
                switch (updateProfileResponseResource.status) {
                    case SUCCESS:
                        // The save source is detached before the reload starts, so a later
                        // emission from it cannot start a second reload.
                        mUpdateProfileData.removeSource(source1);
                        LiveData<Resource<List<ProfileInfo>>> source2 = mLoginRepository.getProfile(accessToken);
                        mUpdateProfileData.addSource(source2, profileInfoResource -> {
                            if (profileInfoResource != null) {
                                switch (profileInfoResource.status) {
                                    case SUCCESS:
                                        // The refreshed list is written to the shared output
                                        // before the save result, so observers of the save can
                                        // already read it.
                                        mProfilesLiveData.setValue(profileInfoResource);
                                        mUpdateProfileData.removeSource(source2);
                                        mUpdateProfileData.setValue(updateProfileResponseResource);
                                        break;
                                    case ERROR:
                                        mUpdateProfileData.removeSource(source2);
                                        // A reload failure is reported on the save output and
                                        // replaces the save's success.
                                        mUpdateProfileData.setValue(Resource.error(profileInfoResource.errorMessage));
                                        break;
                                    case LOADING:
                                        // Reload progress is shown on the save output as a loading
                                        // resource.
                                        mUpdateProfileData.setValue(Resource.loading(profileInfoResource.progressMessage));
                                        break;
                                }
                            }
                        });
                        break;
                    case ERROR:
                        mUpdateProfileData.removeSource(source1);
                        // The save error resource is forwarded unchanged after detaching.
                        mUpdateProfileData.setValue(updateProfileResponseResource);
                        break;
                    case LOADING:
                        mUpdateProfileData.setValue(updateProfileResponseResource);
                        break;
                }
            }
        });
    }

    @MainThread
    public void getProfiles() {
        // Uses the token stored in prefs, not one passed by the caller.
        getProfiles(AppAdapter.prefs().getToken());
    }

    @MainThread
    private void getProfiles(String token) {
        LiveData<Resource<List<ProfileInfo>>> source = mLoginRepository.getProfile(token);
        // Every emission is forwarded, including null and LOADING. The source is detached after
        // the first final result, while nulls and LOADING keep it attached.
        mProfilesLiveData.addSource(source, resource -> {
            mProfilesLiveData.setValue(resource);
            if (resource == null || resource.status == Status.LOADING) {
                return;
            }
            mProfilesLiveData.removeSource(source);
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void buttonSSOLoginClick() {
        // Calls the SSO screen method of whichever of the two fragment types is held; any other
        // fragment, or null, does nothing.
        if (mFragment instanceof HomeUnauthorizedFragment) {
            ((HomeUnauthorizedFragment) (mFragment)).replaceSSOLoginFragment();
        } else if (mFragment instanceof ReLoginDialogFragment) {
            ((ReLoginDialogFragment) mFragment).replaceSSOLoginFragment();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void registerNowClick() {
        // The dialog variant launches the register screen, while the home variant replaces the
        // current fragment with it.
        if (mFragment instanceof HomeUnauthorizedFragment) {
            ((HomeUnauthorizedFragment) (mFragment)).replaceRegisterAccountFragment();
        } else if (mFragment instanceof ReLoginDialogFragment) {
            ((ReLoginDialogFragment) mFragment).launchRegisterAccountFragment();
        }
    }

    public void clearData() {
        // Clears only the current value; sources still attached stay attached and can write to it
        // again.
        mLoginData.setValue(null);
    }

    public void getBaseContextUpdate(BaseActivity baseActivity) {
        // Callbacks that are still pending read mActivity when they run, so they use this new
        // activity.
        mActivity = baseActivity;
    }
}
