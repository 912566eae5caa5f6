/*
 * Wraps one Android preferences file as typed getters and setters for session tokens, profile ids,
 * menu feature flags, package filter choices, biometric login fields and many one-off UI flags.
 * Each method calls the inherited save, load or remove helpers with a fixed key, so a getter
 * returns what its paired setter last wrote, or the default given here when nothing is stored.
 * Composite reads such as getAuthData and getBearerData rebuild a model only when all of its
 * stored parts are present. clearAuthData removes the session keys on logout but keeps menu items,
 * merchant info, biometric fields and the SSO user id. The LiveData getters wrap a single read
 * taken at call time.
 */
package com.selrovio.mobileapp.prefs;

import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrovio.mobileapp.data.MenuItems;
import com.selrovio.mobileapp.data.MerchantRetailersInfo;
import com.selrovio.mobileapp.data.UserBalance;
import com.selrovio.mobileapp.data.login.AuthData;
import com.selrovio.mobileapp.data.packages.BuyPackageChargeIdData;
import com.selrovio.mobileapp.data.response.BearerResponse;
import com.selrovio.mobileapp.utils.TextUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreferencesManager extends BasePreferencesManager {

    /**
     * Each key string is written into the preferences file as it stands, so changing a value here
     * makes data already saved under the old string unreachable.
     */
    private static final String KEY_USER_PROFILE_COUNT = "KEY_USER_PROFILE_COUNT";
    private static final String KEY_TWILIO_ENDPOINT = "KEY_TWILIO_ENDPOINT";
    private static final String KEY_TWILIO_ADDRESS = "KEY_TWILIO_ADDRESS";
    private static final String KEY_TWILIO_IDENTITY = "KEY_TWILIO_IDENTITY";
    private static final String KEY_CUSTOM_URL = "KEY_CUSTOM_URL";
    private static final String KEY_MENU_ITEM = "KEY_MENU_ITEM";
    private static final String KEY_MERCHANT_INFO = "KEY_MERCHANT_INFO";
    private static final String KEY_LOCATIONS_COUNT = "KEY_LOCATIONS_COUNT";
    private static final String KEY_AVAILABLE_CARD_TYPE = "KEY_AVAILABLE_CARD_TYPE";
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_LOCATIONS = "KEY_LOCATIONS";
    private static final String KEY_PROFILE_ID = "KEY_PROFILE_ID";
    private static final String KEY_SELECTED_PROFILE_ID = "KEY_SELECTED_PROFILE_ID";
    private static final String KEY_BEARER_TOKEN = "KEY_BEARER_TOKEN";
    private static final String KEY_BEARER_TOKEN_TYPE ="KEY_BEARER_TOKEN_TYPE";
    private static final String KEY_IS_FIRST_TIME = "KEY_IS_FIRST_TIME";
    private static final String KEY_ZETOKEN_GENERATION_TIME="KEY_ZETOKEN_GENERATION_TIME";
    private static final String KEY_ZETOKEN_EXPIRES_IN_TIME = "KEY_ZETOKEN_EXPIRES_IN_TIME";
    private static final String KEY_CUSTOM_CLIENT_ID = "KEY_CUSTOM_CLIENT_ID";
    private static final String KEY_CUSTOM_SECRET = "KEY_CUSTOM_SECRET";
    private static final String KEY_DEMO_APP_API_TYPE = "KEY_DEMO_APP_API_TYPE";
    private static final String KEY_IS_CUSTOM_SERVER = "KEY_IS_CUSTOM_SERVER";
    private static final String KEY_USER_BALANCE = "KEY_USER_BALANCE";
    private static final String PENDO_VISITOR_SET = "PENDO_VISITOR_SET";
    private static final String KEY_SHOULD_SHOW_WELCOME = "KEY_SHOULD_SHOW_WELCOME";
    private static final String KEY_IS_TRY_US_REQUEST_PROCESSING = "KEY_IS_TRY_US_REQUEST_PROCESSING";
    private static final String KEY_IS_EVER_LOGGED = "KEY_IS_EVER_LOGGED";
    private static final String KEY_IS_INDIVIDUAL = "KEY_IS_INDIVIDUAL";
    private static final String KEY_NEED_TO_SHOW_CLASS_TOP_SNACKBAR = "KEY_NEED_TO_SHOW_CLASS_TOP_SNACKBAR";
    private static final String KEY_NEED_TO_SHOW_PROGRAM_TOP_SNACKBAR = "KEY_NEED_TO_SHOW_PROGRAM_TOP_SNACKBAR";
    private static final String KEY_NEED_TO_SHOW_JOIN_WAITLIST_TOP_SNACKBAR = "KEY_NEED_TO_SHOW_JOIN_WAITLIST_TOP_SNACKBAR";
    private static final String KEY_PACKAGE_CHARGE_IDS = "KEY_PACKAGE_CHARGE_IDS";
    private static final String KEY_SSO_USER_ID = "KEY_SSO_USER_ID";
    private static final String KEY_IS_FROM = "KEY_IS_FROM";
    private static final String KEY_IS_CLUB_CAPACITY_MODAL_AVAILABLE = "KEY_IS_CLUB_CAPACITY_MODAL_AVAILABLE";
    private static final String KEY_IS_RESET_PROGRAM = "KEY_IS_RESET_PROGRAM";

    /**
     * Passed to the base class in the constructor; every key in this class lives in this one file.
     */
    private static final String PREFS_FILE_NAME = "base_prefs";

    /**
     * These three are public because getBiometricLoginData returns a map that uses them as its
     * keys, and callers need them to look the values up.
     */
    public static final String KEY_BIOMETRIC_USERNAME = "KEY_BIOMETRIC_USERNAME";
    public static final String KEY_BIOMETRIC_PASSWORD = "KEY_BIOMETRIC_PASSWORD";
    public static final String KEY_BIOMETRIC_SSOUSERID = "KEY_BIOMETRIC_SSOUSERID";
    private static final String KEY_IS_BIOMETRIC_SET = "KEY_IS_BIOMETRIC_SET";
    private static final String KEY_IS_BIOMETRIC = "KEY_IS_BIOMETRIC";
    private static final String KEY_IS_PRIMARY_USER_DATA_SAVED = "KEY_IS_PRIMARY_USER_DATA_SAVED";
    private static final String KEY_IS_RELOGIN_SHOW = "KEY_IS_RELOGIN_SHOW";
    private static final String KEY_ZE_REFRESH_TOKEN = "KEY_ZE_REFRESH_TOKEN" ;
    private static final String KEY_ZE_EXPIRES_IN_TOKEN = "KEY_ZE_EXPIRES_INR_TOKEN";
    private static final String KEY_IS_BIOMETRIC_VISIBLE = "KEY_IS_BIOMETRIC_VISIBLE";


    private static final String PACKAGE_SHOWLIST = "PACKAGE_SHOWLIST";
    private static final String PACKAGE_PARTICIPANT_COUNT = "PACKAGE_PARTICIPANT_COUNT";
    private static final String PACKAGE_SESSION_DURATION = "PACKAGE_SESSION_DURATION";
    private static final String PACKAGE_TYPE = "PACKAGE_TYPE";
    private static final String PACKAGE_SESSION_AMOUNT = "PACKAGE_SESSION_AMOUNT";

    public PreferencesManager(Context context) {
        super(context, PREFS_FILE_NAME);
    }

    /**
     * A null argument is ignored rather than clearing the key, so the previously stored menu items
     * stay in effect and the is...Enabled flags below keep reading them.
     */
    public void setMenuItems(MenuItems items) {
        if (items != null) {
            saveObject(KEY_MENU_ITEM, items);
        }
    }

    public void setMerchantInfo(MerchantRetailersInfo info) {
        if (info != null) {
            saveObject(KEY_MERCHANT_INFO, info);
        }
    }

    /**
     * The list saved here is read back by getAvailableCardTypes, which parses the stored string
     * with Gson as a list of strings.
     */
    public void setAvailableCardsType(List<String> availableCardTypeList) {
        if (availableCardTypeList != null) {
            saveObject(KEY_AVAILABLE_CARD_TYPE, availableCardTypeList);
        }
    }


    /**
     * Returns a new MutableLiveData on each call, filled with the value stored at that moment;
     * later calls to setMenuItems do not reach observers of an earlier result. setValue is a
     * main-thread LiveData call, so this must run on the main thread.
     */
    public LiveData<MenuItems> getMenuItems() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        MutableLiveData<MenuItems> itemMutableLiveData = new MutableLiveData<>();
        itemMutableLiveData.setValue(menuItems);
        return itemMutableLiveData;
    }

    public int getLocationsCount() {

        return loadInt(KEY_LOCATIONS_COUNT, 0);
    }


    /**
     * True only when the stored count is exactly 1; with nothing stored the default of 0 makes
     * this false, and so does any count above 1.
     */
    public boolean isSingleLocation() {
        return loadInt(KEY_LOCATIONS_COUNT, 0) == 1;
    }

    public void setLocationsCount(int count) {
        saveInt(KEY_LOCATIONS_COUNT, count);
    }

    /**
     * The argument is dereferenced without a null check, so passing null throws a
     * NullPointerException. Both parts are needed later by getAuthData, which returns null unless
     * the token is non-empty and the profile id is non-zero.
     */
    public void setAuthData(AuthData authData) {
        saveInt(KEY_PROFILE_ID, authData.getProfileId());
        saveString(KEY_TOKEN, authData.getToken());
    }

    /**
     * Stores the three parts that getBearerData requires; like setAuthData it throws on a null
     * argument. The expiry is saved under KEY_ZE_EXPIRES_IN_TOKEN and read back by getExpiresIn.
     */
    public void setBearerData(BearerResponse bearerData) {
        saveString(KEY_BEARER_TOKEN, bearerData.getAccess_token());
        saveString(KEY_ZE_REFRESH_TOKEN, bearerData.getRefresh_token());
        saveInt(KEY_ZE_EXPIRES_IN_TOKEN, bearerData.getExpires_in());
    }

    /**
     * Rebuilds AuthData only from a complete pair. For example, token "abc" with profile id 42
     * yields an object, while an empty token or a profile id of 0, which is the value left after
     * clearAuthData, yields null.
     */
    public AuthData getAuthData() {
        String token = getToken();
        int profileId = getProfileId();
        if (!TextUtil.isEmpty(token) && profileId != 0) {
            return new AuthData(token, profileId);
        } else {
            return null;
        }
    }
    /**
     * All three parts must be present: a non-empty access token, a non-empty refresh token and a
     * non-zero expiry. If any one is missing, for example after clearAuthData removes them, this
     * returns null rather than a partial BearerResponse.
     */
    public BearerResponse getBearerData() {
        String bearerToken = getBearerToken();
        String refreshToken = getRefreshToken();
        int expire_in = getExpiresIn();
        if (!TextUtil.isEmpty(bearerToken) && !TextUtil.isEmpty(refreshToken) &&  expire_in != 0) {
            return new BearerResponse(bearerToken,refreshToken,expire_in);
        } else {
            return null;
        }
    }
    public int getSSOUserId() {
         return loadInt(KEY_SSO_USER_ID, 0);
    }


    /**
     * Snapshots getAuthData into a fresh LiveData, so the value can be null. Like getMenuItems, it
     * must be called on the main thread because it uses setValue.
     */
    public LiveData<AuthData> getAuthLiveData() {
        MutableLiveData<AuthData> liveAuthData = new MutableLiveData<>();
        liveAuthData.setValue(getAuthData());
        return liveAuthData;
    }
    public LiveData<BearerResponse> getBearerLiveData() {
        MutableLiveData<BearerResponse> liveBearerData = new MutableLiveData<>();
        liveBearerData.setValue(getBearerData());
        return liveBearerData;
    }

    /**
     * Defaults to true, so the welcome screen shows on a fresh install and again after
     * clearAuthData removes this key.
     */
    public boolean shouldShowWelcome() {
        return loadBoolean(KEY_SHOULD_SHOW_WELCOME, true);
    }

    public void setShouldShowWelcome(boolean shouldShow) {
        saveBoolean(KEY_SHOULD_SHOW_WELCOME, shouldShow);
    }

    public String getToken() {
        return loadString(KEY_TOKEN, "");
    }

    public String getBearerToken() {
        return loadString(KEY_BEARER_TOKEN, "");
    }


    public int getProfileId() {
        return loadInt(KEY_PROFILE_ID, 0);
    }

    public void saveSSOUserID(int userId) {
        saveInt(KEY_SSO_USER_ID, userId);
    }

    /**
     * Uses a literal key that is not declared with the other constants;
     * getIsNotificationBellClicked must use the same literal to read it back.
     */
    public void userClickedNotificationBell(boolean isnotification) {
        saveBoolean("notificationBellIconClicked", isnotification);
    }

    public boolean getIsNotificationBellClicked() {
        return loadBoolean("notificationBellIconClicked", false);
    }

    /**
     * Falls back to the primary profile id when no selection is stored. With profile id 42 and no
     * selection this returns 42; after setSelectedProfileId(7) it returns 7; after clearTempUser
     * it returns 42 again; with neither key stored it returns 0.
     */
    public int getSelectedProfileId() {
        return loadInt(KEY_SELECTED_PROFILE_ID, loadInt(KEY_PROFILE_ID, 0));
    }

    public void setSelectedProfileId(int selectedProfileId) {
        saveInt(KEY_SELECTED_PROFILE_ID, selectedProfileId);
    }

    /**
     * Logout path. The token, bearer, refresh and expiry keys go together, so getAuthData and
     * getBearerData both return null afterwards. The welcome and first-time flags reset to their
     * defaults of true and false. KEY_SSO_USER_ID, the biometric fields, menu items and the custom
     * server settings are left in place.
     */
    public void clearAuthData() {
        remove(KEY_TOKEN);
        remove(KEY_BEARER_TOKEN);
        remove(KEY_SHOULD_SHOW_WELCOME);
        remove(KEY_PROFILE_ID);
        remove(KEY_USER_BALANCE);
        remove(KEY_SELECTED_PROFILE_ID);
        remove(KEY_IS_TRY_US_REQUEST_PROCESSING);
        remove(KEY_TWILIO_IDENTITY);
        remove(KEY_IS_FIRST_TIME);
        remove(KEY_ZE_REFRESH_TOKEN);
        remove(KEY_ZE_EXPIRES_IN_TOKEN);
    }


    public void setUserBalance(UserBalance userBalance) {
        saveObject(KEY_USER_BALANCE, userBalance);
    }

    public UserBalance getUserBalance() {
        return (UserBalance) loadObject(KEY_USER_BALANCE, UserBalance.class);
    }

    public void setTryUsRequestProcessing(boolean isProcessing) {
        saveBoolean(KEY_IS_TRY_US_REQUEST_PROCESSING, isProcessing);
    }

    public boolean isTryUsRequestProcessing() {
        return loadBoolean(KEY_IS_TRY_US_REQUEST_PROCESSING, false);
    }

    public void setNeedToShowClassRegistrationSnackbar(boolean isNeeded) {
        saveBoolean(KEY_NEED_TO_SHOW_CLASS_TOP_SNACKBAR, isNeeded);
    }

    public boolean isNeedToShowClassRegistrationSnackbar() {
        return loadBoolean(KEY_NEED_TO_SHOW_CLASS_TOP_SNACKBAR, false);
    }

    public void setNeedToShowProgramRegistrationSnackbar(boolean isNeeded) {
        saveBoolean(KEY_NEED_TO_SHOW_PROGRAM_TOP_SNACKBAR, isNeeded);
    }

    public boolean isNeedToShowProgramRegistrationSnackbar() {
        return loadBoolean(KEY_NEED_TO_SHOW_PROGRAM_TOP_SNACKBAR, false);
    }

    public void setIsEverLoggedIN(boolean isEverLoggedIN){
        saveBoolean(KEY_IS_EVER_LOGGED, isEverLoggedIN);
    }
    public void setISIndividual(boolean isIndividual){
        saveBoolean(KEY_IS_INDIVIDUAL, isIndividual);
    }

    public void setPendoVisitor(boolean isNeeded) {
        saveBoolean(PENDO_VISITOR_SET, isNeeded);
    }

    public boolean isEverLoggedIN() {
        return loadBoolean(KEY_IS_EVER_LOGGED, false);
    }
    public boolean isIndividual() {
        return loadBoolean(KEY_IS_INDIVIDUAL, false);
    }

    /**
     * Removes only the selection, so getSelectedProfileId falls back to the primary profile id
     * stored under KEY_PROFILE_ID.
     */
    public void clearTempUser() {
        remove(KEY_SELECTED_PROFILE_ID);
    }

    public void setDemoAppApiType(String devType) {
        saveString(KEY_DEMO_APP_API_TYPE, devType);
    }

    /**
     * Defaults to null rather than an empty string, so callers can tell that no custom URL was
     * ever set. The client id and secret getters below follow the same rule.
     */
    public String getCustomUrl() {
        return loadString(KEY_CUSTOM_URL, null);
    }

    public void setCustomUrl(String customUrl) {
        saveString(KEY_CUSTOM_URL, customUrl);
    }

  public String getPackageType() {
        return loadString(PACKAGE_TYPE, "");
    }
  public String getPackageSessionAmount() {
        return loadString(PACKAGE_SESSION_AMOUNT, "");
    }
  public String getPackageSessionDuration() {
        return loadString(PACKAGE_SESSION_DURATION, "");
    }
  public String getPackageParticipantCount() {
        return loadString(PACKAGE_PARTICIPANT_COUNT, "");
    }

  public Boolean getPackageShowlist() {
        return loadBoolean(PACKAGE_SHOWLIST, false);
    }

  /**
   * Writes all five package filter values together, and each getPackage... method reads one back.
   * Unset strings read as "" and the show-list flag reads as false.
   */
  public void setFilterTypeData(String type,String sessionAmount,String sessionDuration,String cpunt,boolean showList) {
      saveString(PACKAGE_TYPE, type);
      saveString(PACKAGE_SESSION_AMOUNT, sessionAmount);
      saveString(PACKAGE_SESSION_DURATION, sessionDuration);
      saveString(PACKAGE_PARTICIPANT_COUNT, cpunt);
      saveBoolean(PACKAGE_SHOWLIST, showList);
    }





    public String getCustomClientId() {
        return loadString(KEY_CUSTOM_CLIENT_ID, null);
    }

    public void setCustomClientId(String clientId) {
        saveString(KEY_CUSTOM_CLIENT_ID, clientId);
    }

    public String getCustomSecret() {
        return loadString(KEY_CUSTOM_SECRET, null);
    }

    public void setCustomSecret(String secret) {
        saveString(KEY_CUSTOM_SECRET, secret);
    }

    /**
     * Defaults to "Dev7" when setDemoAppApiType has never been called.
     */
    public String getDemoAppApiType() {
        return loadString(KEY_DEMO_APP_API_TYPE, "Dev7");
    }
    public boolean geBearerTokenApiType() {
        return loadBoolean(KEY_BEARER_TOKEN_TYPE, false);
    }
    public void setBearerTokenApiTYpe(boolean apiTYpe) {
        saveBoolean(KEY_BEARER_TOKEN_TYPE, apiTYpe);
    }

    public void setIsCustomServer(boolean isCustomServer) {
        saveBoolean(KEY_IS_CUSTOM_SERVER, isCustomServer);
    }

    public boolean isCustomServer() {
        return loadBoolean(KEY_IS_CUSTOM_SERVER, false);
    }

    /**
     * Like the other feature checks below, this reloads the stored MenuItems on every call and
     * returns false when none is stored, so the flags read as disabled until setMenuItems has run.
     */
    public boolean isProgramsEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isPrograms();
    }

    public boolean isGooglePayEnabled() {
        return false;
    }

    public boolean isClassesEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isClasses();
    }

    public boolean isFavoritesEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isFavorites();
    }

    public boolean isMembershipEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isMembershipCard();
    }

    public boolean isLoginEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isLogin();
    }

    public boolean isTryUsEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isTryUs();
    }

    public boolean isRegisterNowEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isRegisterNow();
    }

    public boolean isReservationsEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isReservations();
    }

    public boolean isLocationsEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isLocations();
    }
    public boolean isPackageEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isPackages();
    }
    /**
     * Shares the general waitlist flag, so the two cannot differ.
     */
    public boolean isResourceWaitlistEnabled() {
       return isWaitListEnabled();
    }

    public boolean isLocationHoursEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isLocationHours();
    }

    public boolean isPayBillEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isPayBill();
    }

    public boolean isWaitListEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isWaitlist();
    }
    public boolean isSSOEnabled() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isSso();
    }

    public boolean isPayBillWithCreaditCard() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isPayBillWithCreditCard();
    }

    public boolean isPayBillWithBankAccount() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isPayBillWithBankAccount();
    }

    public boolean isPendoVisitorSet() {
        return loadBoolean(PENDO_VISITOR_SET, false);
    }

    public MerchantRetailersInfo getMerchantInfo() {
        MerchantRetailersInfo merchantRetailersInfo = (MerchantRetailersInfo) loadObject(KEY_MERCHANT_INFO, MerchantRetailersInfo.class);
        return merchantRetailersInfo;
    }

    /**
     * Reads the stored value as a string and parses it with Gson as an ArrayList of strings. When
     * nothing is stored the default "" goes to Gson.fromJson, which returns null for empty input,
     * so callers must handle a null list as well as an empty one.
     */
    public List<String> getAvailableCardTypes() {
        String cardTypesArray = loadString(KEY_AVAILABLE_CARD_TYPE, "");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> list = gson.fromJson(cardTypesArray, type);
        return list;

    }

    public void setChargeIds(BuyPackageChargeIdData buyPackageChargeIdData) {
        if (buyPackageChargeIdData != null) {
            saveObject(KEY_PACKAGE_CHARGE_IDS, buyPackageChargeIdData);
        }
    }

    /**
     * Same snapshot pattern as getMenuItems: a new LiveData holding the charge ids stored at call
     * time, or null if setChargeIds was never called with a non-null value. It must be called on
     * the main thread.
     */
    public LiveData<BuyPackageChargeIdData> getChargeIds() {
        BuyPackageChargeIdData data = (BuyPackageChargeIdData) loadObject(KEY_PACKAGE_CHARGE_IDS, BuyPackageChargeIdData.class);
        MutableLiveData<BuyPackageChargeIdData> liveAuthData = new MutableLiveData<>();
        liveAuthData.setValue(data);
        return liveAuthData;
    }

    public void setIsFrom(String isFrom) {
        saveString(KEY_IS_FROM, isFrom);
    }

    public String getIsFrom() {
        return loadString(KEY_IS_FROM, "");
    }

    /**
     * Writes "" rather than removing the key. Because getIsFrom also defaults to "", callers
     * cannot tell a cleared value from one that was never set.
     */
    public void clearIsFrom() {
        saveString(KEY_IS_FROM, "");
    }
    public void setClubCapacityModal(boolean isAvailable) {
        saveBoolean(KEY_IS_CLUB_CAPACITY_MODAL_AVAILABLE, isAvailable);
    }

    public boolean isClubCapacityModalAvailable() {
        return loadBoolean(KEY_IS_CLUB_CAPACITY_MODAL_AVAILABLE, false);
    }

    public boolean isCapacityCounter() {
        MenuItems menuItems = (MenuItems) loadObject(KEY_MENU_ITEM, MenuItems.class);
        return menuItems != null && menuItems.isCapacityCounter();
    }
    public void resetProgram(boolean reset) {
        saveBoolean(KEY_IS_RESET_PROGRAM, reset);
    }

    public boolean isRestProgram() {
        return loadBoolean(KEY_IS_RESET_PROGRAM, false);
    }
    /**
     * clearAuthData removes this identity on logout, but the address and endpoint below are only
     * removed through their own clear methods.
     */
    public String getTwilioIdentity() {
        return loadString(KEY_TWILIO_IDENTITY, null);
    }

    public void setTwilioIdentity(String twilioIdentity) {
        saveString(KEY_TWILIO_IDENTITY, twilioIdentity);
    }
    public void clearTwilioIdentity() {
        remove(KEY_TWILIO_IDENTITY);
    }


    public String getTwilioAddress() {
        return loadString(KEY_TWILIO_ADDRESS, null);
    }

    public void setTwilioAddress(String twilioAddress) {
        saveString(KEY_TWILIO_ADDRESS, twilioAddress);
    }
    public void clearTwilioAddress() {
        remove(KEY_TWILIO_ADDRESS);
    }

    public String getTwilioEndpoint() {
        return loadString(KEY_TWILIO_ENDPOINT, null);
    }

    public void setTwilioEndpoint(String twilioEndpoint) {
        saveString(KEY_TWILIO_ENDPOINT, twilioEndpoint);
    }
    public void clearTwilioEndpoint() {
        remove(KEY_TWILIO_ENDPOINT);
    }

    public int getUserProfileSize() {
       return loadInt(KEY_USER_PROFILE_COUNT,0);
    }
    public void setUserProfileCount(int count) {
        saveInt(KEY_USER_PROFILE_COUNT, count);
    }


    public boolean isNeedToShowJoinWaitlistSnackbar() {
        return loadBoolean(KEY_NEED_TO_SHOW_JOIN_WAITLIST_TOP_SNACKBAR, false);
    }
    public void setNeedToShowJoinWaitlistSnackbar(boolean need) {
        saveBoolean(KEY_NEED_TO_SHOW_JOIN_WAITLIST_TOP_SNACKBAR, need);
    }

    public void setBiometricLogin(boolean signInVisible) {
        saveBoolean(KEY_IS_BIOMETRIC_SET,signInVisible);
    }
    public boolean getBiometricLogin() {
        return loadBoolean(KEY_IS_BIOMETRIC_SET,false);
    }

    public boolean getBiometricToggleVisible() {
        return  loadBoolean(KEY_IS_BIOMETRIC_VISIBLE,false);

    }
    public void setBiometricToggleVisibility(boolean biometricToggleData) {
        saveBoolean(KEY_IS_BIOMETRIC_VISIBLE,biometricToggleData);
    }

    public boolean getIsBiometricPermissionGranted() { return  loadBoolean(KEY_IS_BIOMETRIC,false); }
    public void setIsBiometricPermissionGranted(boolean permission) { saveBoolean(KEY_IS_BIOMETRIC,permission); }

    public void setUsername(String vendorUsername) {
        saveString(KEY_BIOMETRIC_USERNAME, vendorUsername);
    }
    public void setPassword(String vendorPassword) {
        saveString(KEY_BIOMETRIC_PASSWORD, vendorPassword);
    }
    public void setSsoId(String vendorssoUserId) {
        saveString(KEY_BIOMETRIC_SSOUSERID, vendorssoUserId);
    }
    /**
     * The returned map always holds all three keys, but each value is null when the matching
     * setter has never been called, so callers should check the values rather than only the keys.
     */
    public HashMap<String, String> getBiometricLoginData() {
        HashMap<String, String> userloginData = new HashMap<>();
        String username = loadString(KEY_BIOMETRIC_USERNAME, null);
        String password = loadString(KEY_BIOMETRIC_PASSWORD, null);
        String userId = loadString(KEY_BIOMETRIC_SSOUSERID, null);
        userloginData.put(KEY_BIOMETRIC_USERNAME, username);
        userloginData.put(KEY_BIOMETRIC_PASSWORD, password);
        userloginData.put(KEY_BIOMETRIC_SSOUSERID, userId);
        return userloginData;
    }

    /**
     * Returns the Base64 text written by saveRSAEncryptedKey, or null if none was saved; callers
     * must Base64-decode it to get the original bytes.
     */
    public String getRSAEncryptedKey() {
        return loadString("CA_ENCRYPTED_KEY", null);
    }

    /**
     * Base64.DEFAULT inserts line breaks into long output; decoding with Base64.DEFAULT accepts
     * them. The literal key must match the one in getRSAEncryptedKey.
     */
    public void saveRSAEncryptedKey(byte[] encryptedData) {
        saveString("CA_ENCRYPTED_KEY", android.util.Base64.encodeToString(encryptedData, android.util.Base64.DEFAULT));
    }
    public boolean isPrimaryUserDataSaved() {
        return loadBoolean(KEY_IS_PRIMARY_USER_DATA_SAVED,false);
    }
    public void setIsPrimaryUserDataSaved(boolean set) {
        saveBoolean(KEY_IS_PRIMARY_USER_DATA_SAVED, set);
    }
    public boolean getIsUserFirstTimeLogged() {
        return loadBoolean(KEY_IS_FIRST_TIME,false);
    }
    public void setIsUserFirstTimeLogged(boolean isfirstTimeLogged) {
        saveBoolean(KEY_IS_FIRST_TIME,isfirstTimeLogged);
    }
    public boolean getShowReLoginPopUp() {
        return loadBoolean(KEY_IS_RELOGIN_SHOW,false);
    }
    public void setShowReLoginPopUp(boolean shouldShowReLogin) {
        saveBoolean(KEY_IS_RELOGIN_SHOW,shouldShowReLogin);
    }

    /**
     * Removing the key makes getShowReLoginPopUp return its default of false, which readers cannot
     * tell apart from an explicit setShowReLoginPopUp(false).
     */
    public void dropShowReLoginPopupKey() {
         remove(KEY_IS_RELOGIN_SHOW);
    }
    /**
     * Returns 0 until a generation time has been saved, so callers can treat 0 as no recorded
     * token time.
     */
    public long getZETokenGenerationTime() {
        return loadLong(KEY_ZETOKEN_GENERATION_TIME, 0);
    }

    public void setZETokenGenerationTime(long zeTokenGenerationTime) {
        saveLong(KEY_ZETOKEN_GENERATION_TIME, zeTokenGenerationTime);
    }
    public long getZETokenExpiresInTime() {
        return loadLong(KEY_ZETOKEN_EXPIRES_IN_TIME, 0);
    }

    public void setZETokenExpiresInTime(int zeTokenExpiresInTime) {
        saveInt(KEY_ZETOKEN_EXPIRES_IN_TIME, zeTokenExpiresInTime);
    }

    public String getRefreshToken() {
        return loadString(KEY_ZE_REFRESH_TOKEN, "");
    }
    public int getExpiresIn() {
        return loadInt(KEY_ZE_EXPIRES_IN_TOKEN, 0);
    }
    /**
     * The literal "LastPos" key is shared only by this getter and its setter, and defaults to
     * false.
     */
    public boolean getNeedToUploadLastPositionInCalendar() {
        return loadBoolean("LastPos", false);
    }
    public void setNeedToUploadLastPositionInCalendar(boolean isNeed) {
        saveBoolean("LastPos", isNeed);
    }

}
