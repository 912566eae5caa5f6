/*
 * Shows a login dialog over the current screen when a user must sign in again, and routes each
 * outcome elsewhere. onPrepare builds the LoginViewModel and observes its login data. initViews
 * reads preference flags to choose which options are visible and wires the clicks, and login
 * validates both fields before asking the view model to sign in. A successful login posts a sticky
 * UserReLoginEvent, and skipping posts a sticky UserSkipLoginEvent; both then dismiss the dialog.
 * The navigation helpers dismiss the dialog found under the re-login tag, then swap in another
 * screen through replaceFragment.
 */
package com.selrovio.mobileapp.ui.dialogs;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.DialogReloginBinding;
import com.selrovio.mobileapp.event.UserReLoginEvent;
import com.selrovio.mobileapp.event.UserSkipLoginEvent;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.fragments.login.PasswordRecoveryFragment;
import com.selrovio.mobileapp.ui.fragments.login.SSOLoginFragment;
import com.selrovio.mobileapp.ui.fragments.registration.AccountRegistrationFragment;
import com.selrovio.mobileapp.ui.fragments.tryus.TryUsFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.NavigateUtil;
import com.selrovio.mobileapp.utils.PendoUtils;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;
import com.selrovio.mobileapp.views.textinput.ICaTextFieldListener;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ReLoginDialogFragment extends BaseLifecycleDialogFragment<DialogReloginBinding> implements ICaTextFieldListener {

    /**
     * Created in onPrepare, then observed for login state, handed to the binding, asked to log in,
     * and its login data is reset to null in onDestroyView.
     */
    private LoginViewModel mLoginViewModel;

    /**
     * Required by ICaTextFieldListener; a right-button press on either text field does nothing
     * here.
     */
    @Override
    public void onRightButtonClicked() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // requireNonNull throws if the fragment has no dialog. The title feature has to be
        // requested before the dialog's content is set, which the DialogFragment does after this
        // view is returned.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setGravity(Gravity.FILL_HORIZONTAL);
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Only a guest, with no saved auth data, can close the dialog by back press or outside
        // touch. A signed-in user must log in, skip or navigate away.
        setCancelable(AppAdapter.prefs().getAuthData() == null);
        return v;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        mLoginViewModel = new ViewModelFactory(getBaseContext(), this).create(LoginViewModel.class);
        // Status drives both the inline progress flag and the modal progress dialog. A null value,
        // as written in onDestroyView, is ignored.
        mLoginViewModel.getLoginData().observe(this, newUserData -> {
            if (newUserData != null) {
                switch (newUserData.status) {

                    // On failure both progress indicators are turned off before the view model's
                    // error text is shown in an alert.
                    case ERROR:
                        Timber.e("ERROR");
                        hideProgressDialog();
                        binding.setIsProgressVisible(false);
                        Utils.showAlertMessage(getActivity(), newUserData.errorMessage);
                        break;

                    case LOADING:
                        Timber.e("LOADING");
                        binding.setIsProgressVisible(true);
                        showProgressDialog(AppAdapter.resources().getString(R.string.login_progress_message));
                        break;

                    case SUCCESS:
                        Timber.e("SUCCESS");
                        hideProgressDialog();
                        binding.setIsProgressVisible(false);
                        // Only the first entry of the result list, when there is one, is sent to
                        // Pendo. A null list fails here.
                        if (!Objects.requireNonNull(newUserData.data).isEmpty()) {
                            PendoUtils.visitorData(getBaseContext(), newUserData.data.get(0));
                        }
                        // Observers are removed before the event and the dismissal, so a later
                        // value cannot run this branch again for this fragment.
                        mLoginViewModel.getLoginData().removeObservers(this);
                        // Posted sticky, so a subscriber that registers after this dialog closes
                        // still receives it.
                        EventBus.getDefault().postSticky(new UserReLoginEvent());
                        dismissAllowingStateLoss();
                        break;

                    default: break;
                }
            }
        });
    }

    @Override
    protected void initViews() {

        super.initViews();
        Timber.d("@@@initViews ReLoginDialogFragment");
        binding.setIsLoginEnabled(AppAdapter.prefs().isLoginEnabled());
        binding.setIsTryUsEnabled(AppAdapter.prefs().isTryUsEnabled());
        // The guest flag uses the same test as the cancelable rule in onCreateView.
        binding.setIsGuestUser(AppAdapter.prefs().getAuthData() == null);
        binding.setIsSSOLoginEnabled(AppAdapter.prefs().isSSOEnabled());
        binding.setLoginViewModel(mLoginViewModel);


        // With login off, the Try Us button is centred in its RelativeLayout parent instead of
        // keeping its normal place.
        if(!AppAdapter.prefs().isLoginEnabled()){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.buttonTryUs.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        // A touch on the background hides the keyboard and clears focus from both fields.
        // Returning true consumes the event, and performClick keeps the click reported for
        // accessibility.
        binding.relativeLayoutRootContainer.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard(view);
            view.performClick();
            return true;
        });

        // Login goes through checkValid first, so an empty field never reaches the view model.
        binding.buttonLogin.setOnClickListener(view -> login());

        binding.textViewSkipLogin.setPaintFlags(binding.textViewSkipLogin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.textViewSkipLogin.setOnClickListener(view -> {
            EventBus.getDefault().postSticky(new UserSkipLoginEvent());
            dismissAllowingStateLoss();
        });
        binding.textViewForgotPassword.setOnClickListener(view -> goToPasswordRecoveryScreen());

        // This overrides the Try Us flag bound above. With register-now on, Try Us is hidden and
        // the register link shown; otherwise Try Us is forced on whatever isTryUsEnabled returned,
        // and the register link is hidden.
        if(AppAdapter.prefs().isRegisterNowEnabled()){
            binding.setIsTryUsEnabled(false);
            binding.setIsRegisterNowEnabled(true);
            binding.buttonTryUs.setVisibility(View.GONE);
        }else{
            binding.setIsTryUsEnabled(true);
            binding.tvRegisterNow.setVisibility(View.GONE);
            binding.buttonTryUs.setVisibility(View.VISIBLE);
        }

        binding.buttonTryUs.setOnClickListener(view -> goToTryUsScreen());

        // The dialog is dismissed and the preference marks it to be shown again, then the event is
        // logged and the terms page opened in the browser.
        binding.textViewTerms.setOnClickListener(v -> {
            // close dialog fragment
            dismissAllowingStateLoss();
            AppAdapter.prefs().setShowReLoginPopUp(true);
            // log
            AnalyticsUtil.logSimpleEvent(getActivity(), getString(R.string.analytics_event_terms_link));
            // open link
            NavigateUtil.openLink(getBaseContext(), "https://www.vendor.example/terms-of-use/");
        });

        // Same order as the terms link, but it opens the privacy page.
        binding.textViewPrivacy.setOnClickListener(v -> {
            // close dialog fragment
            dismissAllowingStateLoss();
            AppAdapter.prefs().setShowReLoginPopUp(true);
            // log
            AnalyticsUtil.logSimpleEvent(getActivity(), getString(R.string.analytics_event_privacy_link));
            // open link
            NavigateUtil.openLink(getBaseContext(), "https://www.vendor.example/privacy-policy/");
        });

        // Pushes the flags set above into the views now instead of on the next frame, so the
        // visibility rules apply before the first display.
        binding.executePendingBindings();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_relogin;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached on every resume and removed in onDestroyView.
        binding.textFieldPassword.setListener(this);
        binding.textFieldLogin.setListener(this);
    }

    private void hideKeyboard(View v) {
        KeyboardUtil.hideKeyboard(getBaseContext(), v);
        binding.textFieldLogin.clearFocus();
        binding.textFieldPassword.clearFocus();
    }

    /**
     * The keyboard is hidden before validation. The capacity modal flag is set as soon as the
     * request starts, not when it succeeds.
     */
    private void login() {
        KeyboardUtil.hideKeyboard(getActivity());
        if (checkValid()) {
            mLoginViewModel.login(binding.textFieldLogin.getValue(), binding.textFieldPassword.getValue(),"");
            if(AppAdapter.prefs().isCapacityCounter()){
                AppAdapter.prefs().setClubCapacityModal(true);
            }

        }
    }

    /**
     * Each check runs before the && with isValid, so neither is skipped and each empty field shows
     * its own error. For example, a blank login and a blank password set two errors and return
     * false.
     */
    private boolean checkValid() {
        boolean isValid = true;
        isValid = !isCaFieldEmpty(binding.textFieldLogin, binding.textFieldLogin.getValue(), getString(R.string.empty_login_error)) && isValid;
        isValid = !isCaFieldEmpty(binding.textFieldPassword, binding.textFieldPassword.getValue(), getString(R.string.empty_password_error)) && isValid;
        return isValid;

    }

    /**
     * Returns true and shows the error when the value is empty; otherwise it clears any earlier
     * error and returns false.
     */
    private boolean isCaFieldEmpty(final CaTextField textField, String value, String error) {
        if (TextUtil.isEmpty(value)) {
            textField.setError(error);
            return true;
        }
        textField.clearError();
        return false;
    }

    /**
     * Dismisses any visible dialog fragment registered under the re-login tag, which may be this
     * one, then opens password recovery with a flag saying it came from this dialog.
     */
    private void goToPasswordRecoveryScreen() {
        Fragment fragment = getFragmentManager().findFragmentByTag("RE_LOGIN_DIALOG_TAG");
        if(fragment != null && fragment.isVisible() && fragment instanceof DialogFragment){
            DialogFragment dialogFragment = (DialogFragment)fragment;
            dialogFragment.dismissAllowingStateLoss();
        }

        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_FROM_RE_LOGIN_DIALOG", true);
        replaceFragment(PasswordRecoveryFragment.class.getName(), args, true);
    }

    /**
     * Same steps as goToPasswordRecoveryScreen, but opens TryUsFragment.
     */
    private void goToTryUsScreen() {

        Fragment fragment = getFragmentManager().findFragmentByTag("RE_LOGIN_DIALOG_TAG");
        if(fragment != null && fragment.isVisible() && fragment instanceof DialogFragment){
            DialogFragment dialogFragment = (DialogFragment)fragment;
            dialogFragment.dismissAllowingStateLoss();
        }

        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_FROM_RE_LOGIN_DIALOG", true);
        replaceFragment(TryUsFragment.class.getName(), args, true);
    }

    /**
     * Only non-empty text is checked, so typing clears a field's error but deleting all the text
     * does not set one. That waits for checkValid at login.
     */
    @Override
    public void onTextChanged(CaTextField textField, CharSequence text) {
        int id = textField.getId();
        if(!TextUtil.isEmpty(text)) {
            if (id == R.id.textFieldLogin)
                isCaFieldEmpty(binding.textFieldLogin, text.toString(), getString(R.string.empty_login_error));
            else if (id == R.id.textFieldPassword)
                isCaFieldEmpty(binding.textFieldPassword, text.toString(), getString(R.string.empty_password_error));
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed while the binding is still present. Resetting the login data to
        // null leaves a value the observer ignores.
        binding.textFieldPassword.removeListener();
        binding.textFieldLogin.removeListener();
        mLoginViewModel.setLoginData(null);
        super.onDestroyView();
    }

    /**
     * After the same dismissal as the other helpers, opens SSO login and passes this class name
     * under KEY_SSO_LOGIN_ROOT. The assert only runs when assertions are enabled, so a null
     * manager would instead fail at findFragmentByTag.
     */
    public void replaceSSOLoginFragment() {

        assert getFragmentManager() != null;

        Fragment fragment = getFragmentManager().findFragmentByTag("RE_LOGIN_DIALOG_TAG");
        if (fragment != null && fragment.isVisible() && fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.dismissAllowingStateLoss();
        }

        Bundle args = new Bundle();
        args.putString("KEY_SSO_LOGIN_ROOT", ReLoginDialogFragment.class.getName());
        replaceFragment(SSOLoginFragment.class.getName(), args, true);
    }

    /**
     * Same dismissal as the other navigation helpers, then opens account registration with no
     * arguments.
     */
    public void launchRegisterAccountFragment() {

        assert getFragmentManager() != null;

        Fragment fragment = getFragmentManager().findFragmentByTag("RE_LOGIN_DIALOG_TAG");
        if (fragment != null && fragment.isVisible() && fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.dismissAllowingStateLoss();
        }

        replaceFragment(AccountRegistrationFragment.class.getName(), null, true);
    }
}
