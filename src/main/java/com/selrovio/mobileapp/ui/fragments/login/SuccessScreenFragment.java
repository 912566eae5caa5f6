/*
 * Shows a configurable success message with one button, filled from fragment arguments by callers
 * such as password recovery. For three IS_FROM values the button clears the back stack and opens
 * UserFragment. Otherwise it runs a parcelled listener, returns to the pay-bill flow, or opens the
 * home or user screen depending on whether auth data is stored. The isFromPayment flag is shared
 * by the button, back handling and onDestroyView, which clears the back stack and shows bottom
 * navigation unless the screen is part of the payment flow.
 */
package com.selrovio.mobileapp.ui.fragments.login;

import android.os.Bundle;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentSuccessBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.BaseFragmentActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.utils.Interfaces.OnBackPressed;

import java.util.Objects;

public class SuccessScreenFragment extends BaseToolbarFragment<FragmentSuccessBinding> implements OnBackPressed {

    private ISuccessScreenButtonListener listener;
    /**
     * When true, back and the button return to the FLAG_PAY_MY_BILL entry, and onDestroyView
     * leaves the back stack alone.
     */
    private boolean isFromPayment;
    private String isFrom;
    private String mAnalyticsTitle;
    private String mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_success;
    }

    @Override
    public boolean shouldHideNavigationIcon() {
        return true;
    }

    @Override
    protected void setupView() {
        super.setupView();
        if (getArguments() != null) {
            binding.setTitle(getArguments().getString("KEY_SUCCESS_SCREEN_TITLE"));
            binding.setSubtitle(getArguments().getString("KEY_SUCCESS_SCREEN_SUBTITLE"));
            binding.setButtonText(getArguments().getString("KEY_SUCCESS_SCREEN_BUTTON_TEXT"));
            isFromPayment = getArguments().getBoolean("KEY_IS_FROM_PAYMENT", false);
            // The listener is optional; when it is null the button falls through to the payment
            // and auth checks below.
            listener = (ISuccessScreenButtonListener) getArguments().getParcelable("KEY_SUCCESS_SCREEN_BUTTON_CALLBACK");
            isFrom = getArguments().getString("IS_FROM", "");
            binding.buttonSuccess.setOnClickListener(v -> {

                // These three sources take precedence over both the listener and the payment flag.
                if (isFrom.equals("KEY_IS_FROM_PACKAGE")
                        || isFrom.equals("KEY_IS_FROM_APP_FEEDBACK")
                        || isFrom.equals("RESOURCE_WAITLIST_CONFIRMATION")
                ){
                    ((BaseFragmentActivity) getBaseActivity()).clearBackStack();

                    Bundle bundle = new Bundle();
                    bundle.putString("IS_FROM", isFrom);
                    // The source is saved in preferences as well as passed to UserFragment in the
                    // bundle.
                    AppAdapter.prefs().setIsFrom(isFrom);
                    // Reset so that onDestroyView also clears the back stack and shows the bottom
                    // navigation.
                    isFromPayment = false;
                    replaceFragment(UserFragment.class.getName(), bundle, false);
                    return;
                }

                if (listener != null) {
                    listener.onSuccessButtonClicked();
                } else if (isFromPayment) {
                    backToPayMyBill();
                } else if (AppAdapter.prefs().getAuthData() == null) {
                    replaceFragment(HomeUnauthorizedFragment.class);
                } else {
                    replaceFragment(UserFragment.class);
                }


            });
        }
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to "Success screen" when the caller supplies no analytics title.
            mAnalyticsTitle = getArguments()
                    .getString("KEY_SUCCESS_SCREEN_ANALYTICS_TITLE", "Success screen");
            mTitle = getArguments()
                    .getString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE");
        }
    }

    @Override
    protected String getToolbarTitle() {
        // A missing toolbar title argument yields an empty title.
        return mTitle == null ? "" : mTitle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isFromPayment) {
            ((BaseFragmentActivity) getBaseActivity()).clearBackStack();
            if (getActivity() != null && getActivity() instanceof StartActivity) {
                ((StartActivity) getActivity()).changeBottomNavigationVisibility(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getAnalyticsScreenName() {
        return mAnalyticsTitle;
    }

    @Override
    public void onBackPressed() {
        // Back only acts in the payment flow; otherwise this method does nothing.
        if (isFromPayment) {
            backToPayMyBill();
        }
    }

    private void backToPayMyBill() {
        // This fragment is removed first, then the back stack is popped down to the
        // FLAG_PAY_MY_BILL entry. Flag 0 keeps that entry itself on the stack.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().remove(this).commit();
        getActivity().getSupportFragmentManager().getBackStackEntryCount();
        getActivity().getSupportFragmentManager().popBackStackImmediate("FLAG_PAY_MY_BILL", 0);
    }
}
