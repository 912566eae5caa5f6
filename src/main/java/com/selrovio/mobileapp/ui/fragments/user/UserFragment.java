/*
 * Shows the user screen: a header with the chosen profile's name and an optional CODE_128
 * access-card barcode, a two-page tab pager, a profile spinner for households with primary or
 * secondary members, and a notification bell with a badge. The user list observed from the
 * database drives selectUser, which stores the selected id in prefs and hands the profile to the
 * activity-scoped UserViewModel. After each list update, registerBinding starts
 * BindingIntentService for the profile's device registration id. The BINDING_REGISTRATION
 * receiver, live from onStart to onStop, forwards a successful registration to the view model or
 * retries a failed one. setupView asks the server for the notification count, and onResume pushes
 * pending read statuses before pending delete statuses.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.FragmentsWelcomeUserAdapter;
import com.selrovio.mobileapp.adapters.user.UserSpinnerAdapter;
import com.selrovio.mobileapp.biometricAuthentication.BiometricUtils;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.notifications.NotificationsDeleteStatus;
import com.selrovio.mobileapp.data.notifications.NotificationsReadStatus;
import com.selrovio.mobileapp.data.notifications.UpdateNotificationStatusBody;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;
import com.selrovio.mobileapp.data.response.notifications.NotificationLiveDataResponse;
import com.selrovio.mobileapp.data.response.notifications.Notifications;
import com.selrovio.mobileapp.databinding.FragmentUserBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.notification.BindingIntentService;
import com.selrovio.mobileapp.repository.NotificationRepository;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseFragment;
import com.selrovio.mobileapp.ui.fragments.favorite.FavoritesListFragment;
import com.selrovio.mobileapp.ui.fragments.notifications.NotificationsFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.UserViewModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Acts as both the spinner's selection listener and the pager's page listener, so one instance
 * handles profile switching and tab changes.
 */
public class UserFragment extends BaseFragment<FragmentUserBinding> implements AdapterView.OnItemSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Supplies the pages of viewPagerFragments; onPageSelected reads page 1 from it as the account
     * page.
     */
    private FragmentsWelcomeUserAdapter mAdapter;
    private UserSpinnerAdapter mUsersAdapter;
    /**
     * The list last emitted by the user DAO. In the multi-user case this same instance is sorted
     * and given to the spinner adapter, so onItemSelected can index it with the spinner position.
     */
    private List<ProfileInfo> profileInfos;
    /**
     * Stays false until the first onItemSelected call, so the spinner's own initial selection
     * updates the header without posting the profile on EventBus; later selections do post it.
     */
    private boolean changeUser;
    private UserViewModel mUserViewModel;
    IntentFilter pushNotificationFilter;
    BroadcastReceiver pushReceiver;
    /**
     * Device registration id of the shown profile. registerBinding sends it, and mReceiver reuses
     * it when it retries a failed registration.
     */
    private String TwilioIdentity;
    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        pushNotificationFilter = new IntentFilter("KEY_PUSH_NOTIFICATION_RECEIVED");
        // Scoped to the activity, so the selected user and the sync calls are shared with other
        // fragments of the same activity.
        mUserViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    @Override
    protected void setupView() {
        super.setupView();
        LinearLayout linearLayoutTopContainer = binding.linearLayoutTopContainer;
        // Runs on every layout pass. The null check makes the gradient get built only once, after
        // the container has a real width and height.
        linearLayoutTopContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (linearLayoutTopContainer.getBackground() == null) {
                linearLayoutTopContainer
                        .setBackground(ViewsUtil.generateGradient(linearLayoutTopContainer.getWidth(), linearLayoutTopContainer.getHeight(), false));
            }

            if (getActivity() instanceof StartActivity) {
                // Pushes the header down by half the notch height; for example, a notch of 80 px
                // gives 40 px of top padding, and no notch gives 0.
                linearLayoutTopContainer.setPadding(0, ((StartActivity) getActivity()).getNotchHeight() != 0 ? ((StartActivity) getActivity()).getNotchHeight() / 2 : 0, 0, 0);
            }
        });

        if (mAdapter == null) {
            mAdapter = new FragmentsWelcomeUserAdapter(getChildFragmentManager());
        }
        if (mUsersAdapter == null) {
            mUsersAdapter = new UserSpinnerAdapter(getActivity());
        }

        binding.spinnerUser.setAdapter(mUsersAdapter);
        binding.spinnerUser.setOnItemSelectedListener(this);
        binding.viewPagerFragments.setAdapter(mAdapter);
        // Runs before the notifications are opened, so the badge state reflects the server count
        // from the start.
        callGetNotificationCountAPI();
        binding.tabLayout.setupWithViewPager(binding.viewPagerFragments);

        int color = ResourceUtil.getColor(R.color.profileScreenTopText);
        // Unselected tabs use the same colour at alpha 120 of 255, about 47% opacity, and selected
        // tabs use it fully opaque.
        int alphaColor = ColorUtils.setAlphaComponent(color, 120);
        binding.tabLayout.setTabTextColors(alphaColor, color);
        // Shows the favourites button only when the menu items are loaded, favourites are enabled,
        // and favourites are not already in the main menu.
        binding.setIsFavoriteVisible(AppAdapter.prefs().getMenuItems().getValue() != null && AppAdapter.prefs().isFavoritesEnabled() && !AppAdapter.prefs().getMenuItems().getValue().isFavoritesInMainMenu());
        binding.buttonFavorite.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("EXTRA_FAVORITES_IS_FROM_MAIN_MENU", false);
            replaceFragment(FavoritesListFragment.class.getName(), bundle, true);
        });
        binding.notificationBell.setOnClickListener(v -> {
            // Hides the badge at once on tap, because the notifications screen is about to show
            // the items it announced.
            if(binding.notificationBadge.getVisibility() == View.VISIBLE){
                binding.notificationBadge.setVisibility(View.GONE);
            }
            replaceFragment(NotificationsFragment.class.getName(), null, true);
        });
        binding.viewPagerFragments.addOnPageChangeListener(this);
        // Tapping the access card opens the full-screen membership card of the shown profile.
        binding.imageViewBarcode.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_USER_ID", AppAdapter.prefs().getSelectedProfileId());
            replaceFragment(BarcodeFragment.class.getName(), bundle, true);
        });

        // Observed with the view lifecycle, so each recreated view gets a fresh observer and the
        // list is re-evaluated whenever the users table changes.
        AppAdapter.database().userDao().getAllUsers().observe(getViewLifecycleOwner(), items -> {
            profileInfos = items;
            if (items != null && !items.isEmpty()) {

                ProfileInfo selectedProfile = null;
                ProfileInfo currentProfile = null;

                // With one profile, that profile is shown with no spinner. With several profiles,
                // the current profile's role decides whether the spinner appears.
                if (items.size() > 1) {
                    int selectedProfileId = AppAdapter.prefs().getSelectedProfileId();
                    int currentProfileId = AppAdapter.prefs().getProfileId();
                    for (int i = 0; i < items.size(); i++) {

                        ProfileInfo item = items.get(i);

                        if (item.getUserId() == selectedProfileId) {
                            selectedProfile = item;
                        }
                        if (item.getUserId() == currentProfileId) {
                            currentProfile = item;
                        }
                    }

                    // A missing current profile, or one that is neither primary nor secondary,
                    // gets the single-user header for the selected profile. If the selected id
                    // matches nobody, selectUser ignores the null and TwilioIdentity keeps its
                    // earlier value.
                    if (currentProfile == null || !(currentProfile.isPrimary() || currentProfile.isSecondary())) {
                        binding.setIsMultiUsers(false);
                        selectUser(selectedProfile);
                        if (selectedProfile != null) {
                            TwilioIdentity = selectedProfile.getDeviceRegistrationId();
                        }

                    } else {
                        // Collections.sort is stable, so sorting by secondary first and then by
                        // primary orders primaries first, then secondaries, then the rest. For
                        // example, [other A, secondary B, primary C] becomes [B, A, C] and then
                        // [C, B, A].
                        Collections.sort(items, (u1, u2) -> Boolean.compare(u2.isSecondary(), u1.isSecondary()));
                        Collections.sort(items, (u1, u2) -> Boolean.compare(u2.isPrimary(), u1.isPrimary()));

                        mUsersAdapter.setData(items);
                        for (ProfileInfo item2 : items) {
                            if (item2.getUserId() == selectedProfileId) {
                                // Setting the spinner's selection triggers onItemSelected, which
                                // calls selectUser, so this branch never calls selectUser
                                // directly.
                                binding.spinnerUser.setSelection(items.indexOf(item2));
                                TwilioIdentity = item2.getDeviceRegistrationId();
                                break;
                            }
                        }
                        binding.setIsMultiUsers(true);
                    }
                } else {
                    binding.setIsMultiUsers(false);
                    selectUser(items.get(0));
                    TwilioIdentity = items.get(0).getDeviceRegistrationId();
                }
                // Reached on every non-empty emission, so each list change starts another
                // registration for the current identity; registerBinding skips a null or empty id.
                registerBinding(TwilioIdentity);
            }
        });

        // When the screen is opened with this origin flag, it lands on the second page and selects
        // the first item of the activity's home menu.
        if (AppAdapter.prefs().getIsFrom().equals("KEY_IS_FROM_PACKAGE")) {
            binding.viewPagerFragments.setCurrentItem(1);

            if (getActivity() != null) {
                ((StartActivity) getActivity()).selectHomeMenuItem(0);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BINDING_REGISTRATION");
        // Registered with RECEIVER_NOT_EXPORTED, so only broadcasts from within the app reach
        // mReceiver; onStop undoes this registration.
        ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setStartToolbarVisible(false);
    }

    /**
     * A null item is ignored. Otherwise the id is persisted as the selected profile, the view
     * model is updated, and the header is filled in. The full name joins first and last name, so a
     * first name "Ana" with an empty last name gives "Ana " with a trailing space.
     */
    private void selectUser(ProfileInfo item) {
        if (item != null) {
            AppAdapter.prefs().setSelectedProfileId(item.getUserId());
            mUserViewModel.setSelectedUser(item);

            binding.setUser(item);
            String fullName = "";
            if (!TextUtil.isEmpty(item.getFirstName())) {
                fullName += item.getFirstName() + " ";
            }
            if (!TextUtil.isEmpty(item.getLastName())) {
                fullName += item.getLastName();
            }
            binding.setFullName(fullName);
            String accessCode = item.getAccessCardNumber();

            // The barcode appears only when membership is enabled and the profile has an access
            // card number; otherwise hasAccessCode is false and the barcode image keeps whatever
            // it last held.
            if (AppAdapter.prefs().isMembershipEnabled() && !TextUtil.isEmpty(accessCode)) {
                binding.setHasAccessCode(true);
                binding.setAccessCode(getString(R.string.access_card, accessCode));
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                try {
                    int height = (int) getResources().getDimension(R.dimen.barcode_height);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;
                    // Encodes the card number as CODE_128, as wide as the screen in pixels and as
                    // tall as the barcode_height dimension. If encoding throws WriterException,
                    // the error is logged and the previous bitmap stays.
                    BitMatrix bitMatrix = multiFormatWriter.encode(accessCode, BarcodeFormat.CODE_128, width, height);
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                    binding.imageViewBarcode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    Timber.e(e, "");
                }
            } else {
                binding.setHasAccessCode(false);
            }
            // Applies the binding changes now rather than on the next frame, so the header matches
            // the chosen profile at once.
            binding.executePendingBindings();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        // Page 0 logs the activity-toggle event, and every other page logs the account-toggle
        // event.
        AnalyticsUtil.logSimpleEvent(getActivity(),
                i == 0 ? R.string.analytics_event_user_toggle_select_activity : R.string.analytics_event_user_toggle_select_account);
        // Show biometric permission if first time logged and not from biometric login.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && i == 1) {
            if (AppAdapter.prefs().getIsUserFirstTimeLogged() && mAdapter != null && mAdapter.getFragments().size() > 0) {
                Fragment accountFragment = mAdapter.getFragments().get(1);
                // The page may not be attached yet when the pager is turned while its view is built.
                if (accountFragment != null && accountFragment.isAdded()) {
                    // Checks again that the pager still shows page 1, and shows the dialog only
                    // when login was not biometric and permission has not yet been granted.
                    if (binding.viewPagerFragments.getCurrentItem() == 1 && !AppAdapter.prefs().getBiometricLogin()) {
                        if (!AppAdapter.prefs().getIsBiometricPermissionGranted()) {
                            BiometricUtils.showPermissionDialog(accountFragment, getBaseActivity().getBaseContext());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Looks up the profile by position in profileInfos, which relies on that list sharing its
        // order with the spinner adapter's data.
        ProfileInfo item = profileInfos.get(pos);
        // Logs the family-member change only when the picked profile differs from the stored
        // selection, so re-selecting the same profile logs nothing.
        if (item != null && AppAdapter.prefs().getSelectedProfileId() != item.getUserId()) {
            AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_user_change_family_member);
        }
        selectUser(item);
        if (changeUser)
            EventBus.getDefault().post(item);
        changeUser = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Only makes sure the pager adapter exists; the current profile and header stay unchanged.
        if (mAdapter == null) {
            mAdapter = new FragmentsWelcomeUserAdapter(getChildFragmentManager());
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_user);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }


    // Event
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are dropped before the action is compared, which avoids
            // calling equals on null.
            if (intent.getAction() == null) return;

            if (intent.getAction().equals("BINDING_REGISTRATION")) {
                boolean isSuccess = intent.getBooleanExtra("BINDING_SUCCEEDED", false);
                String response = intent.getStringExtra("BINDING_RESPONSE");
                // Missing identity or response extras become empty strings, so the view model
                // always receives non-null values.
                String Identity = "";
                if(intent.hasExtra("BINDING_IDENTITY")) {
                    Identity = intent.getStringExtra("BINDING_IDENTITY");
                }
                if (response == null) {
                    response = "";
                }
                if(isSuccess){
                    if (getBaseActivity() != null) {
                        // Observed with the activity as lifecycle owner, so the result is still
                        // delivered if this fragment's view goes away. Every status is only
                        // logged.
                        mUserViewModel.updateTwilioInfo(Identity,response, AppAdapter.prefs().getToken()).observe(getBaseActivity(), userTwilioInfo -> {
                            if (userTwilioInfo != null) {
                                switch (userTwilioInfo.status) {
                                    case LOADING:
                                        Log.i("Loading", "Loading");
                                        break;
                                    case ERROR:
                                        Log.i("Error", "User Twilio info update was not Successful");
                                        break;
                                    case SUCCESS:
                                        Log.i("UserTwilioInfo", "User Twilio info update was Successful");
                                        break;
                                }
                            }
                        });
                    }
                }
                else {
                    // Retries with the TwilioIdentity field rather than the identity carried in
                    // the intent, so it always targets the profile shown now.
                    registerBinding(TwilioIdentity);
                    Log.i("RegisterBinding", "Twilio Register Binding Unsuccessful, Trying Again");
                }
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the empty catch lets onStop finish in that case.
        try {
            if (mReceiver != null) {
                Objects.requireNonNull(getActivity()).unregisterReceiver(mReceiver);
            }
        } catch (Exception ex) {
        }
    }

    private void registerBinding(String TwilioId) {
        // Null or empty ids start no service, so no registration or broadcast follows for profiles
        // without a registration id.
        if (TwilioId != null && !TwilioId.equals("")) {
            Intent intent = new Intent(getActivity(), BindingIntentService.class);
            intent.putExtra("BINDING_IDENTITY", TwilioId);
            Objects.requireNonNull(getActivity()).startService(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, so the previous receiver is removed first to keep a single
        // listener. Any local KEY_PUSH_NOTIFICATION_RECEIVED broadcast makes the badge visible.
        if (pushReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pushReceiver);
        }
        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                binding.notificationBadge.setVisibility(View.VISIBLE);
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(pushReceiver, pushNotificationFilter);

        NotificationCountInfo notificationCountData = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
        if (null != notificationCountData) {
            // Check whether the notification read or delete sync is required and call the respective API.
            if (notificationCountData.isNotificationReadStatusSyncRequired()) {
                // When both syncs are pending, only the read sync starts here; its success handler
                // then starts the delete sync, so the two requests never run side by side.
                syncNotificationReadStatus();
            } else if (notificationCountData.isNotificationDeleteStatusSyncRequired()) {
                syncNotificationDeleteStatus();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the local push listener together with the view it writes to, since the receiver
        // touches binding.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pushReceiver);
    }

    private void showBellBadgeVisibility() {
        // The head of the stored notification list is treated as the newest id, and an empty or
        // null list counts as 0.
        int lastNotificationId = 0;
        List<Notifications> notificationsList = AppAdapter.database().notificationsListDao().getAllNotificationList();
        if (notificationsList != null && notificationsList.size() > 0) {
            lastNotificationId = notificationsList.get(0).getId();
        }

        NotificationCountInfo notificationCountData = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
        // The badge shows only when the stored last id differs from the list head and unread is
        // above 0. For example, stored 42, head 40 and unread 3 show it; a stored 42 with head 42
        // hides it.
        if (notificationCountData != null && notificationCountData.getLastNotificationId() != lastNotificationId &&
                notificationCountData.getUnreadNotifications() > 0) {
            binding.notificationBadge.setVisibility(View.VISIBLE);
        } else {
            binding.notificationBadge.setVisibility(View.GONE);
        }
    }

    // Sends the pending read statuses; on success clears them and continues with the delete sync if required.
    private void syncNotificationReadStatus() {
        UpdateNotificationStatusBody body = new UpdateNotificationStatusBody();
        // The status code 3 marks this request apart from the delete sync, which sends the same
        // body type with status 4 through the same view model method.
        body.setStatus(3);
        List<Integer> idsList = new ArrayList<>();
        List<NotificationsReadStatus> readNotificationByUserId = AppAdapter.database().notificationStatusDao().getNotificationByUserId(AppAdapter.prefs().getProfileId());
        for (int i = 0; i < readNotificationByUserId.size(); i++) {
            NotificationsReadStatus notificationsReadGet = readNotificationByUserId.get(i);
            idsList.add(notificationsReadGet.getPushNotificationId());
            // The body gets the ids list only inside the loop, so with no stored read statuses it
            // is sent without ids set.
            body.setPushNotificationIds(idsList);
        }
        mUserViewModel.syncNotificationReadStatus(body, AppAdapter.prefs().getBearerData().getAccess_token())
                .observe(Objects.requireNonNull(getActivity()), resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case LOADING:
                                Log.i("Loading", "Loading");
                                break;
                            case ERROR:
                                Log.i("Error", "Notification Read Sync was not Successful");
                                break;
                            case SUCCESS:

                                NotificationCountInfo notificationCountData = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
                                // The count row is read again at success time, so the flag is
                                // cleared on the row as it is then. The local read statuses are
                                // then removed, and they will not be sent again.
                                notificationCountData.setNotificationReadStatusSyncRequired(false);
                                AppAdapter.database().notificationsDao().updateNotificationData(notificationCountData);
                                AppAdapter.database().notificationStatusDao().clearReadNotificationTable(AppAdapter.prefs().getProfileId());
                                // Chains the delete sync after a successful read sync, which is
                                // the ordering onResume relies on when both flags are set.
                                if (notificationCountData.isNotificationDeleteStatusSyncRequired()) {
                                    syncNotificationDeleteStatus();
                                }
                                Log.i("Success", "Notification Read Sync was Successful");
                                break;
                        }
                    }
                });
    }

    // Sends the pending delete statuses; on success resets the sync flag and clears the stored delete statuses.
    private void syncNotificationDeleteStatus() {
        UpdateNotificationStatusBody body = new UpdateNotificationStatusBody();
        body.setStatus(4);
        List<Integer> idsList = new ArrayList<>();
        List<NotificationsDeleteStatus> deleteNotificationByuserList = AppAdapter.database().notificationStatusDao().getDeletedNotificationByUserId(AppAdapter.prefs().getProfileId());
        for (int i = 0; i < deleteNotificationByuserList.size(); i++) {
            NotificationsDeleteStatus notificationsDeleteGet = deleteNotificationByuserList.get(i);
            idsList.add(notificationsDeleteGet.getPushNotificationDeleteId());
            // As in the read sync, the ids are set only when at least one deleted status exists
            // for the profile.
            body.setPushNotificationIds(idsList);
        }
        mUserViewModel.syncNotificationReadStatus(body, AppAdapter.prefs().getBearerData().getAccess_token())
                .observe(Objects.requireNonNull(getActivity()), resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case LOADING:
                                Log.i("Loading", "Loading");
                                break;
                            case ERROR:
                                Log.i("Error", "Notification Read Sync was not Successful");
                                break;
                            case SUCCESS:
                                NotificationCountInfo notificationCountData = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
                                // Clears only the delete flag and the stored delete statuses; the
                                // read flag is left as it was.
                                notificationCountData.setNotificationDeleteStatusSyncRequired(false);
                                AppAdapter.database().notificationsDao().updateNotificationData(notificationCountData);
                                AppAdapter.database().notificationStatusDao().clearDeleteNotificationTable(AppAdapter.prefs().getProfileId());
                                Log.i("Success", "Notification Read Sync was Successful");
                                break;
                        }
                    }
                });
    }

    // GetNotificationCount API
    public void callGetNotificationCountAPI(){
        NotificationRepository notificationRepository = new NotificationRepository();
        int lastNotificationId =   0;
        NotificationCountInfo notificationCountData = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
        // A missing count row and a stored id of 0 both send 0; otherwise the stored last id is
        // sent in the lastNotificationId field.
        if(notificationCountData == null || notificationCountData.getLastNotificationId() ==0){
            lastNotificationId = 0;
        }else{
            lastNotificationId = notificationCountData.getLastNotificationId();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("lastNotificationId",lastNotificationId);
        // Skips the request when there are no bearer credentials, which leaves the badge as it is.
        if(AppAdapter.prefs().getBearerData() != null) {
            LiveData<Resource<NotificationLiveDataResponse>> resourceLiveData = notificationRepository.getNotificationCount(hashMap, AppAdapter.prefs().getBearerData().getAccess_token());
            if (resourceLiveData != null) {
                // Observed with the fragment itself as owner, not the view lifecycle, so the
                // observer lasts until the fragment is destroyed.
                resourceLiveData.observe(this, (resource -> {
                    NotificationCountInfo notificationCountData2 = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
                    if (resource.isSuccessfull()) {
                        // On success, the count row as just read from the database is written
                        // back, and the badge is then recomputed from stored data by
                        // showBellBadgeVisibility.
                        AppAdapter.database().notificationsDao().updateNotificationData(notificationCountData2);
                        showBellBadgeVisibility();
                    }
                }));
            }
        }
    }

}
