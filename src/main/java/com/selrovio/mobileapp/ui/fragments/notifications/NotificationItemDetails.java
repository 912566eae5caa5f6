/*
 * Shows one notification's title and body under the toolbar and lets the user accept or decline
 * it, sending the choice to the server through NotificationViewModel. onPrepare reads the event,
 * schedule, date, button labels and lock-screen values from the fragment arguments. setupView
 * reads the id, title and content, fills the binding and wires both buttons. For a
 * confirmation-type notification opened from the lock screen, it cancels the system notification
 * and sends any action already chosen there. The buttons and that path share
 * mUserNotificationClickAction, which callNotificationActionResponseAPI reads, so it must be set
 * before each call.
 */
package com.selrovio.mobileapp.ui.fragments.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.response.notifications.NotificationType;
import com.selrovio.mobileapp.databinding.ViewItemNotificationsBinding;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.NotificationViewModel;

public class NotificationItemDetails extends BaseToolbarFragment<ViewItemNotificationsBinding> {
    private NotificationViewModel mNotificationViewModel;
    /**
     * Zero, the default when the argument is absent, makes onDestroyView navigate to the home
     * screen.
     */
    private int mNotificationId = 0;
    private int mLockScreenNotificationId = 0;
    private String mNotificationTitle = "";
    private String mNotificationContent = "";
    private String mFullContent;
    private String mScheduleId;
    private String mEventId;
    private String mDate;
    private String mPositiveButtonText;
    private String mNegativeButtonText;
    private boolean mIsFromLockScreen = false;
    /**
     * 0 means no action chosen; accept sets 1 and decline sets 2, and the success dialog title is
     * picked from this value.
     */
    private int mUserNotificationClickAction = 0;
    /**
     * Compared with ROSTER_SEND_PUSH_NOTIFICATION_CONFIRMATION to set the waitlist flag on the
     * binding and to gate the lock-screen handling.
     */
    private int mNotificationTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_notifications;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        mNotificationViewModel = new ViewModelFactory(getBaseActivity(), this).create(NotificationViewModel.class);
        if (getArguments() != null) {
            // Missing strings default to empty; mEventId and mScheduleId are later given to
            // Integer.parseInt, so they must hold integer text whenever a response is sent.
            mScheduleId = getArguments().getString("scheduleId", "");
            mEventId = getArguments().getString("eventId", "");
            mDate = getArguments().getString("date", "");
            mNegativeButtonText = getArguments().getString("declineButton", "");
            mPositiveButtonText = getArguments().getString("acceptButton", "");
            mIsFromLockScreen = getArguments().getBoolean("isFromLockScreen", false);
            // No default is passed, so an absent key reads as 0, meaning no action was chosen on
            // the lock screen.
            mUserNotificationClickAction = getArguments().getInt("NOTIFICATION_ACTION");
            // Separate from the "notificationId" read in setupView: this is the id of the system
            // notification to cancel.
            mLockScreenNotificationId = getArguments().getInt("NotificationId", 0);
            mNotificationTypeId = getArguments().getInt("KEY_NOTIFICATION_TYPE_ID", 0);
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getArguments() != null) {
            mNotificationId = getArguments().getInt("notificationId", 0);
            mNotificationContent = getArguments().getString("notificationContent", "");
            mNotificationTitle = getArguments().getString("notificationTitle", "");
        }
        binding.setNegativeButtonText(mNegativeButtonText);
        binding.setPositiveButtonText(mPositiveButtonText);
        // True only for the confirmation type, e.g. any other type id or the default 0 gives
        // false.
        binding.setIsWaitListNotification(mNotificationTypeId == NotificationType.ROSTER_SEND_PUSH_NOTIFICATION_CONFIRMATION.toInt());
        getToolbarBinding().textViewTitle.setText(mNotificationTitle);
        // Null or empty content shows the no-content string; HTML content is rendered as spanned
        // text, and anything else is shown as plain text.
        if (mNotificationContent != null && !mNotificationContent.equals("")) {
            if (Utils.isHTMLContent(mNotificationContent)) {
                String tagType = "<span style=\"text-decoration:underline;\">";
                // Content using this underline span style is first passed through
                // Utils.replaceHTMLUnderlineTag with the opening and closing span tags, then
                // parsed.
                if (mNotificationContent.contains(tagType)) {
                    binding.notificationContent.setText(Html.fromHtml(Utils.replaceHTMLUnderlineTag(mNotificationContent, tagType, "</span>")));
                } else {
                    binding.notificationContent.setText(Html.fromHtml(mNotificationContent));
                }
                // Without this movement method, links in the spanned text would not respond to
                // taps.
                binding.notificationContent.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                binding.notificationContent.setText(mNotificationContent);
            }
        } else {
            binding.notificationContent.setText(getResources().getString(R.string.no_notification_content));
        }
        initClickListener();
        // Cancels the system notification by the lock-screen id, and if the user already tapped an
        // action there (non-zero), sends it at once without a button press.
        if (mIsFromLockScreen && mNotificationTypeId == NotificationType.ROSTER_SEND_PUSH_NOTIFICATION_CONFIRMATION.toInt()) {
            NotificationManager notificationManager = (NotificationManager) getBaseActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(mLockScreenNotificationId);
            if (mUserNotificationClickAction != 0) {
                callNotificationActionResponseAPI();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /*If notification id is zero then navigate to user screen instead of going back.*/
        if (mNotificationId == 0) {
            navigateToHomeScreen();
        }
    }

    @Override
    public void onDestroy() {
        // setupView put this notification's title in the toolbar, so the notifications heading is
        // restored before the fragment goes.
        getToolbarBinding().textViewTitle.setText(getString(R.string.notifications_title));
        super.onDestroy();
    }

    /**
     * Method to store the user's response for notification action.
     */
    private void callNotificationActionResponseAPI() {
        // Each call adds an observer owned by this fragment; LOADING shows the progress dialog,
        // while SUCCESS and ERROR re-enable both buttons, hide progress and show a one-button
        // dialog.
        mNotificationViewModel.requestNotificationActionResponse(mUserNotificationClickAction, Integer.parseInt(mEventId), Integer.parseInt(mScheduleId), mDate).observe(this, apiResponse -> {
            if (apiResponse != null) {
                switch (apiResponse.status) {
                    case SUCCESS:
                        binding.acceptButton.setEnabled(true);
                        binding.declineButton.setEnabled(true);
                        hideProgressDialog();
                        String title = "";
                        // Action 1 gives the "great" text plus an emoji, 2 gives the thank-you
                        // text, and any other value leaves the title empty.
                        if (mUserNotificationClickAction == 1) {
                            title = getString(R.string.text_great) + " " + Utils.getEmojiByUnicode(0x1F389);
                        } else if (mUserNotificationClickAction == 2) {
                            title = getString(R.string.thank_you);
                        }
                        assert apiResponse.data != null;
                        // The dialog body comes from the response data's getError value even on
                        // success.
                        DialogHelper.createSingleButtonDialog((getBaseActivity()), title, apiResponse.data.getError(), getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                        }).build().show();
                        break;
                    case ERROR:
                        binding.acceptButton.setEnabled(true);
                        binding.declineButton.setEnabled(true);
                        hideProgressDialog();
                        // When the server message equals the already-recorded-response string the
                        // title uses the oops text, otherwise the oh-no text; both get the same
                        // emoji appended.
                        String errorTitle = apiResponse.errorMessage.equals(getString(R.string.already_recorded_response)) ? getString(R.string.emoji_text_oops) : getString(R.string.emoji_text_oh_no);
                        DialogHelper.createSingleButtonDialog(getBaseActivity(), errorTitle + " " + Utils.getEmojiByUnicode(0x1F62C), apiResponse.errorMessage, getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                        }).build().show();
                        break;
                    case LOADING:
                        showProgressDialog("Loading...");
                        break;
                }
            }
        });
    }

    /**
     * Initialize Button ClickListeners
     */
    private void initClickListener() {
        // Accept clicked.
        binding.acceptButton.setOnClickListener((View) -> {
            //Disable button to prevent multiple action.
            binding.acceptButton.setEnabled(false);
            binding.declineButton.setEnabled(false);
            // The action code must be stored before the call, because
            // callNotificationActionResponseAPI reads the field rather than taking a parameter.
            mUserNotificationClickAction = 1;
            callNotificationActionResponseAPI();
        });
        // Decline clicked.
        binding.declineButton.setOnClickListener((View) -> {
            //Disable button to prevent multiple actions.
            binding.acceptButton.setEnabled(false);
            binding.declineButton.setEnabled(false);
            // Decline follows the same order as accept: disable both buttons, store code 2, then
            // send.
            mUserNotificationClickAction = 2;
            callNotificationActionResponseAPI();
        });
    }

    /**
     * Method to reset the menus and navigate to the user home screen.
     */
    private void navigateToHomeScreen() {
        ((StartActivity) getBaseActivity()).initGuestMenu(false);
        ((StartActivity) getBaseActivity()).initUserMenu(true);
        ((StartActivity) getBaseActivity()).changeBackButton(false);
        ((StartActivity) getBaseActivity()).changeBottomNavigationVisibility(true);
        // The preceding casts require the host activity to be a StartActivity; the menus are
        // switched to user mode, the custom back button turned off and bottom navigation shown
        // before UserFragment replaces this screen.
        replaceFragment(UserFragment.class);
    }
}
