/*
 * Builds the signed-in user's account menu as an ordered list of UserAction rows, shows it in a
 * RecyclerView and sends each tap to another screen, or to logout, by the row's numeric id.
 * onPrepare fills mActionList; setupView then posts creation of the adapter a few milliseconds
 * later and may auto-tap the Packages row. Payment-method and pay-my-bill rows sit at positions 3
 * and 4 only while the selected profile is primary, and ProfileInfo events received while resumed
 * re-run that check against the stored users. Logout asks UserAccountViewModel to revoke the token
 * before clearing local auth state. A password dialog starts a login through the activity-scoped
 * LoginViewModel, whose observer records whether biometric login is on and redraws the list.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.user.UserActionsAdapter;
import com.selrovio.mobileapp.biometricAuthentication.BiometricUtils;
import com.selrovio.mobileapp.data.UserAction;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.login.AuthData;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentUserAccountBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseFragment;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.locations.LocationDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.locations.LocationsListFragment;
import com.selrovio.mobileapp.ui.fragments.user.checkin.CheckInHistoryFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackagesFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.PaymentMethodsFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymybill.PayMyBillFragment;
import com.selrovio.mobileapp.ui.fragments.user.settings.SettingsFragment;
import com.selrovio.mobileapp.ui.fragments.user.statement.StatementInfoFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.PendoUtils;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;
import com.selrovio.mobileapp.viewmodel.UserAccountViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class UserAccountFragment extends BaseFragment<FragmentUserAccountBinding> implements UserActionsAdapter.OnLastItemAdded {

    /**
     * Action ids stored in each UserAction and matched by the click switch in setupView, so each
     * must stay distinct; they are not list positions, since onPrepare sets the order and rows are
     * inserted or removed later. BIOMETRIC has no case in that switch, so it falls to the default
     * branch there.
     */
    private static final int CONTACT_INFO = 0;
    private static final int CLUB_LOCATIONS = 1;
    private static final int CLUB_INFO = 2;
    private static final int PAYMENT_METHODS = 3;
    private static final int PAY_MY_BILL = 4;
    private static final int BILLING_INFO = 5;
    private static final int PACKAGES = 6;
    private static final int HISTORY = 7;
    private static final int NOTIFICATIONS = 8;
    private static final int BIOMETRIC = 9;
    private static final int APP_FEEDBACK = 10;
    private static final int PWD = 11;
    private static final int TERMS_PRIVACY = 12;
    private static final int LOG_OUT = 13;
    /**
     * Final because the adapter is given this same list object; onPrepare and onMessageEvent
     * change it in place and then call notifyDataSetChanged, and replacing the reference would
     * leave the adapter showing a stale list.
     */
    final List<UserAction> mActionList = new ArrayList<>();
    UserActionsAdapter adapter;
    private String isFrom;
    /**
     * Holds the last index whose title matched "Packages"; if nothing matches, it keeps its
     * previous value, which is 0 on the first run.
     */
    int packagesPosition;
    /**
     * Kept as fields so the contains, add and remove calls all work with the same two objects;
     * onPrepare creates them again each time it runs.
     */
    UserAction paymentMethodsAction;
    UserAction payMyBillAction;
    private UserAccountViewModel mUserAccountViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_account;
    }

    @Override
    protected void setupView() {
        super.setupView();
        if (getArguments() != null) {
            isFrom = getArguments().getString("IS_FROM", "");
        }

        // The adapter is only created when this runnable runs 5 ms later on the current thread's
        // looper, so adapter is null until then; onResume, updateBiometricToggle and
        // onMessageEvent check for null for this reason.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter = new UserActionsAdapter(getActivity(), UserAccountFragment.this, mActionList, UserAccountFragment.this, (parent, view1, position, id) -> {
                    // Looks up the tapped row's id rather than switching on the position, so taps
                    // still go to the right screen after the payment rows shift the positions.
                    switch (mActionList.get(position).getId()) {
                        case CONTACT_INFO:
                            replaceFragment(ContactInformationFragment.class, true);
                            break;
                        case CLUB_LOCATIONS:
                            replaceFragment(LocationsListFragment.class, true);
                            break;
                        case CLUB_INFO:
                            // CLUB_INFO is only listed when exactly one location is configured;
                            // the locations are read synchronously and details open for the first
                            // one, for example its id goes into KEY_LOCATION_ID. If no locations
                            // are stored, the tap does nothing.
                            List<Location> locationList = AppAdapter.database().locationDao().getAllSync();
                            if (locationList != null && !locationList.isEmpty()) {
                                AppAdapter.database().locationDao().getAll().removeObservers(getActivity());
                                Bundle locationBundle = new Bundle();
                                locationBundle.putInt("KEY_LOCATION_ID", locationList.get(0).getId());
                                replaceFragment(LocationDetailsFragment.class.getName(), locationBundle, false);
                            }
                            break;
                        case PAYMENT_METHODS:
                            replaceFragment(PaymentMethodsFragment.class, true);
                            break;
                        case PAY_MY_BILL:
                            // Pay my bill is built by hand so it can carry FLAG_PAY_MY_BILL=true;
                            // it replaces fl_container and goes on the back stack under that same
                            // name.
                            Fragment payMyBillFragment = new PayMyBillFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("FLAG_PAY_MY_BILL", true);
                            payMyBillFragment.setArguments(bundle);
                            FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fl_container, payMyBillFragment);
                            transaction.addToBackStack("FLAG_PAY_MY_BILL");
                            transaction.commit();
                            break;
                        case BILLING_INFO:
                            replaceFragment(StatementInfoFragment.class, true);
                            break;
                        case PACKAGES:
                            replaceFragment(PackagesFragment.class, true);
                            break;
                        case HISTORY:
                            replaceFragment(CheckInHistoryFragment.class, true);
                            break;
                        case NOTIFICATIONS:
                            replaceFragment(SettingsFragment.class, true);
                            break;
                        case APP_FEEDBACK:
                            replaceFragment(AppFeedbackFragment.class, true);
                            break;
                        case PWD:
                            replaceFragment(ChangePasswordFragment.class, true);
                            break;
                        case TERMS_PRIVACY:
                            replaceFragment(TermsPrivacyFragment.class, true);
                            break;
                        case LOG_OUT:
                            // Local sign-out only happens if the server call succeeds; see
                            // revokeAccessToken.
                            revokeAccessToken();
                            break;
                        default:
                            break;
                    }
                });
                binding.recycleViewUserActions.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.recycleViewUserActions.setAdapter(adapter);
            }
        }, 5);
        // When the stored origin is KEY_IS_FROM_PACKAGE, a second runnable runs after 100 ms,
        // later than the 5 ms adapter setup on the same looper. It finds the row titled exactly
        // "Packages" and simulates a tap on it. If that row's view holder is not laid out yet,
        // findViewHolderForAdapterPosition returns null and no tap happens.
        if ((AppAdapter.prefs().getIsFrom()).equals("KEY_IS_FROM_PACKAGE")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mActionList.size(); i++) {
                        if (mActionList.get(i).getTitle().equals("Packages")) {
                            packagesPosition = i;
                        }
                    }
                    if (adapter != null && binding.recycleViewUserActions.findViewHolderForAdapterPosition(packagesPosition) != null && binding.recycleViewUserActions.findViewHolderForAdapterPosition(packagesPosition).itemView != null)
                        binding.recycleViewUserActions.findViewHolderForAdapterPosition(packagesPosition).itemView.performClick();
                }
            }, 100);

        }
    }

    final void revokeAccessToken() {
        // Sends the stored token and the bearer access token and observes the result with the
        // activity's lifecycle. LOADING shows a progress dialog, SUCCESS hides it and runs
        // logOutAction, and ERROR hides it and shows a toast while the user stays signed in.
        mUserAccountViewModel.logoutUser(AppAdapter.prefs().getToken(), AppAdapter.prefs().getBearerData().getAccess_token()).observe(Objects.requireNonNull(getActivity()), res -> {
            if (res != null) {
                switch (res.status) {
                    case SUCCESS:
                        hideProgressDialog();
                        logOutAction();
                        break;
                    case LOADING:
                        showProgressDialog(getString(R.string.logging_out));
                        break;
                    case ERROR:
                        hideProgressDialog();
                        Toast.makeText(getActivity(), getActivity().getString(R.string.unable_to_logout), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Logs the analytics event, then clears the stored auth data and resets the SSO user id and
     * token generation time to 0 before any navigation. The host must be a StartActivity;
     * otherwise the cast throws ClassCastException. The back stack is popped at once, then the
     * guest menu and unauthorized home are shown and the first menu item is selected.
     */
    private void logOutAction() {
        AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_user_log_out);
        AppAdapter.prefs().clearAuthData();
        AppAdapter.prefs().saveSSOUserID(0);
        AppAdapter.prefs().setZETokenGenerationTime(0L);
        PendoUtils.clearVisitor();
        StartActivity startActivity = (StartActivity) getActivity();
        getFragmentManager().popBackStackImmediate();
        startActivity.initGuestMenu(false);
        replaceFragment(HomeUnauthorizedFragment.class);
        startActivity.hideBackButtonFronSSOLogin();
        startActivity.selectHomeMenuItem(0);
    }

    /**
     * Delivered on the main thread only while registered, which is between onResume and onPause.
     * The event payload is not read; the handler observes all stored users with this fragment's
     * lifecycle and decides again whether the payment rows belong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileInfo profileInfo) {
        AppAdapter.database().userDao().getAllUsers().observe(this, users -> {
            if (users != null && !users.isEmpty()) {
                int profilesize = users.size();
                // With several profiles, the user whose id equals the selected profile id decides,
                // and the last match wins. If none matches, userData stays null and both payment
                // rows are removed.
                if (profilesize > 1) {
                    ProfileInfo userData = null;

                    int id = AppAdapter.prefs().getSelectedProfileId();

                    for (int i = 0; i < users.size(); i++) {
                        ProfileInfo userInfo = users.get(i);
                        userInfo.getUserId();
                        if (userInfo.getUserId() == id) {
                            userData = userInfo;
                        }
                    }
                    // Inserting at 3 and 4 depends on what onPrepare listed first. With locations
                    // enabled, the list [contact, club, billing, packages, ...] becomes [contact,
                    // club, billing, payment methods, pay my bill, packages, ...]. With locations
                    // disabled, the rows land after packages. The contains checks stop a second
                    // event from adding them twice.
                    if (userData != null && userData.isPrimary()) {
                        if (!mActionList.contains(paymentMethodsAction)) {
                            mActionList.add(3, paymentMethodsAction);
                        }
                        if (AppAdapter.prefs().isPayBillEnabled()) {
                            if (!mActionList.contains(payMyBillAction)) {
                                mActionList.add(4, payMyBillAction);
                            }
                        }
                    } else {
                        if (mActionList.contains(paymentMethodsAction)) {
                            mActionList.remove(paymentMethodsAction);
                        }
                        if (mActionList.contains(payMyBillAction)) {
                            mActionList.remove(payMyBillAction);
                        }
                    }
                } else {
                    // With a single stored profile, that profile's primary flag decides, whatever
                    // the selected profile id is.
                    if (users.get(0) != null && users.get(0).isPrimary()) {
                        if (!mActionList.contains(paymentMethodsAction)) {
                            mActionList.add(3, paymentMethodsAction);
                        }
                        if (AppAdapter.prefs().isPayBillEnabled()) {
                            if (!mActionList.contains(payMyBillAction)) {
                                mActionList.add(4, payMyBillAction);
                            }
                        }
                    } else {
                        if (mActionList.contains(paymentMethodsAction)) {
                            mActionList.remove(paymentMethodsAction);
                        }
                        if (mActionList.contains(payMyBillAction)) {
                            mActionList.remove(payMyBillAction);
                        }
                    }
                }
            }
            // Runs even when the user list is empty, in which case the rows are left unchanged.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the EventBus registration
        // balanced; a second register call without an unregister would throw in EventBus.
        EventBus.getDefault().register(this);
        // The biometric prompt is only shown once the posted runnable has created the adapter, so
        // a resume before that runnable runs shows no prompt.
        if (adapter != null)
            BiometricUtils.showBiometricPrompt(UserAccountFragment.this,getBaseActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Clearing first lets onPrepare run again without duplicating rows; both payment actions
        // are created new below.
        mActionList.clear();
        paymentMethodsAction = new UserAction(PAYMENT_METHODS, getString(R.string.user_action_payment_methods));
        payMyBillAction = new UserAction(PAY_MY_BILL, getString(R.string.pay_my_bill));
        mActionList.add(new UserAction(CONTACT_INFO, getString(R.string.user_action_contact)));
        mUserAccountViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(UserAccountViewModel.class);
        if (AppAdapter.prefs().isLocationsEnabled()) {
            // Exactly one location gives a single club-info row; any other count, zero included,
            // gives the locations list.
            if (AppAdapter.prefs().getLocationsCount() == 1) {
                mActionList.add(new UserAction(CLUB_INFO, getString(R.string.user_club_info)));
            } else {
                mActionList.add(new UserAction(CLUB_LOCATIONS, getString(R.string.user_club_locations)));
            }
        }
        mActionList.add(new UserAction(BILLING_INFO, getString(R.string.user_action_billing)));
        mActionList.add(new UserAction(PACKAGES, getString(R.string.user_action_package)));
        mActionList.add(new UserAction(HISTORY, getString(R.string.user_action_history)));
        mActionList.add(new UserAction(NOTIFICATIONS, getString(R.string.notifications_title)));
        if(AppAdapter.prefs().getBiometricToggleVisible()){
            mActionList.add(new UserAction(BIOMETRIC, getString(R.string.biometric_title)));
        }
        mActionList.add(new UserAction(APP_FEEDBACK, getString(R.string.user_app_feedback)));
        mActionList.add(new UserAction(PWD, getString(R.string.user_action_login_info)));
        mActionList.add(new UserAction(TERMS_PRIVACY, getString(R.string.user_action_terms_and_privacy)));
        mActionList.add(new UserAction(LOG_OUT, getString(R.string.user_action_logout)));

        // Same primary-profile rule as onMessageEvent, but checked synchronously through the DAO
        // for the selected profile id, so the first list already has or lacks the payment rows.
        if (AppAdapter.database().userDao().findUserIsPrimary(AppAdapter.prefs().getSelectedProfileId())) {
            if (!mActionList.contains(paymentMethodsAction)) {
                mActionList.add(3, paymentMethodsAction);
            }
            if (AppAdapter.prefs().isPayBillEnabled()) {
                if (!mActionList.contains(payMyBillAction)) {
                    mActionList.add(4, payMyBillAction);
                }
            }
        } else {
            if (mActionList.contains(paymentMethodsAction)) {
                mActionList.remove(paymentMethodsAction);
            }
            if (mActionList.contains(payMyBillAction)) {
                mActionList.remove(payMyBillAction);
            }
        }
        if (getArguments() != null) {
            isFrom = getArguments().getString("IS_FROM");
        }
        // Scoped to the activity, so this ViewModel and its login LiveData are shared with other
        // fragments of the same activity. It must be assigned before setBiometricLoginObserver
        // runs.
        mLoginViewModel = ViewModelProviders.of(getBaseActivity()).get(LoginViewModel.class);
        mLoginViewModel.getBaseContextUpdate(getBaseActivity());
        setBiometricLoginObserver();
    }


    @Override
    public void onLastItemAdded() {
        // Not used in this fragment
    }

    /**
     * Redraws all rows after the biometric login preference changes; it does nothing before the
     * adapter exists.
     */
    public void updateBiometricToggle() {
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * State for the password dialog: mDialog and passwordEditText are set when the dialog's
     * positive button is pressed, and the login observer reads them to dismiss the dialog or show
     * an error.
     */
    private LoginViewModel mLoginViewModel;
    private MaterialDialog mDialog;
    private String username;
    private CaTextField passwordEditText;

    /**
     * Creates a Observer to get the response for login action
     */
    private void setBiometricLoginObserver() {
        // On SUCCESS this fragment's observers are removed from the login LiveData, so later
        // emissions are ignored until onPrepare calls this method again. On ERROR the dialog stays
        // open and the server message appears on the password field, while the preference is set
        // to false.
        mLoginViewModel.getLoginData().observe(this, response -> {
            if (response != null) {
                switch (response.status) {
                    case SUCCESS:
                        Timber.e("SUCCESS");
                        hideProgressDialog();
                        AppAdapter.prefs().setBiometricLogin(true);
                        mLoginViewModel.getLoginData().removeObservers(this);
                        if(mDialog != null && mDialog.isShowing())
                            mDialog.dismiss();
                        updateBiometricToggle();
                        break;
                    case ERROR:
                        Timber.e("ERROR");
                        AppAdapter.prefs().setBiometricLogin(false);
                        if (passwordEditText != null) {
                            passwordEditText.setError(response.errorMessage);
                            passwordEditText.requestFocus();
                        }
                        hideProgressDialog();
                        updateBiometricToggle();
                        break;
                    case LOADING:
                        Timber.e("LOADING");
                        showProgressDialog(AppAdapter.resources().getString(R.string.loading_please_wait));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private String mPassword;

    /**
     * The username is looked up through a LiveData observed with the given fragment's lifecycle.
     * The dialog is built 100 ms later on the main looper so the observer can set username before
     * the prompt text is put together.
     */
    public void showEnterPasswordDialog(Fragment fragment) {
        AuthData authData = AppAdapter.prefs().getAuthData();
        if(authData != null){
            AppAdapter.database().userDao().findUserById(authData.getProfileId()).observe(fragment, userEntity -> {
                if(userEntity != null){
                    username = userEntity.getLogin();
                }
            });
        }


        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            String prependedText = getString(R.string.dialog_biometric_password);
            String editText = prependedText + username;
            DialogHelper.createDialogWithSingleEditText(fragment,
                    editText,
                        (dialog1, which) -> {
                            this.mDialog = dialog1;
                            if (dialog1.getCustomView() == null) {
                                return;
                            }
                            // Turning off auto-dismiss keeps the dialog open while the login runs;
                            // the success branch of the observer or the negative button closes it.
                            dialog1.getBuilder().autoDismiss(false);
                            passwordEditText = dialog1.getCustomView().findViewById(R.id.password);
                            mPassword = passwordEditText.getValue();
                            // An empty password only shows an error and does not call login;
                            // otherwise the stored username and the typed password are sent.
                            if (TextUtil.isEmpty(mPassword)) {
                                passwordEditText.setError(getString(R.string.empty_password_error));
                                passwordEditText.requestFocus();
                            } else {
                                mLoginViewModel.login(username, mPassword, "");
                            }
                        },
                        (dialog1, which) -> dialog1.dismiss())
                    .build()
                    .show();
        },100);
    }

}
