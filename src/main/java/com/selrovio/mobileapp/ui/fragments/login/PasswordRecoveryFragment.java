/*
 * Sends a password recovery request for an email address and shows a success screen when the
 * request is accepted. The email is checked on submit and while typing. recover() observes the
 * view model's LiveData and maps each status to progress, an inline field error, or navigation to
 * SuccessScreenFragment with text arguments. An argument flag records whether the screen was
 * opened from a re-login dialog, and onDestroy uses that flag to decide whether to post a sticky
 * AuthErrorEvent.
 */
package com.selrovio.mobileapp.ui.fragments.login;

import android.os.Bundle;
import android.util.Patterns;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentPasswordRecoveryBinding;
import com.selrovio.mobileapp.event.AuthErrorEvent;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.PasswordRecoveryViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;
import com.selrovio.mobileapp.views.textinput.ICaTextFieldListener;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PasswordRecoveryFragment extends BaseToolbarFragment<FragmentPasswordRecoveryBinding>
        implements ICaTextFieldListener {

    /**
     * Argument key for the re-login flag; when the key is absent the flag keeps its default of
     * false.
     */
    private static final String KEY_IS_FROM_RE_LOGIN_DIALOG = "KEY_IS_FROM_RE_LOGIN_DIALOG";
    private boolean isFromReLoginDialog;

    private PasswordRecoveryViewModel passwordRecoveryViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_recovery;
    }

    @Override
    protected void setupView() {
        super.setupView();

        binding.scrPasswordRecoverySubmit.setOnClickListener(v -> recover());
        binding.scrPasswordRecoveryEmail.setListener(this);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // The view model is scoped to the base activity rather than to this fragment. The same
        // instance is therefore shared with other fragments of that activity and outlives this
        // fragment.
        passwordRecoveryViewModel = ViewModelProviders.of(getBaseActivity()).get(PasswordRecoveryViewModel.class);
        // The containsKey check keeps the default of false when arguments exist but this key was
        // not set.
        if (getArguments() != null && getArguments().containsKey(KEY_IS_FROM_RE_LOGIN_DIALOG)) {
            isFromReLoginDialog = getArguments().getBoolean(KEY_IS_FROM_RE_LOGIN_DIALOG);
        }
    }

    private void recover() {
        KeyboardUtil.hideKeyboard(getActivity());
        String email = binding.scrPasswordRecoveryEmail.getValue();
        // The email is checked first. An invalid address shows the field error and sends no
        // request.
        if (isEmailValid(binding.scrPasswordRecoveryEmail, binding.scrPasswordRecoveryEmail.getValue())) {
            // Each valid submit calls recover again and observes the LiveData it returns, with
            // this fragment as the lifecycle owner.
            passwordRecoveryViewModel.recover(email).observe(this, responseResource -> {
                if (responseResource != null) {
                    switch (responseResource.status) {
                        case SUCCESS:
                            Timber.e("SUCCESS");
                            hideToolbarProgress();
                            binding.setIsProgressVisible(false);
                            openSuccessScreen();
                            break;
                        case LOADING:
                            Timber.e("LOADING");
                            binding.setIsProgressVisible(true);
                            showToolbarProgress(getString(R.string.sending));
                            break;
                        case ERROR:
                            Timber.e("ERROR");
                            hideToolbarProgress();
                            binding.setIsProgressVisible(false);
                            // Server errors are shown on the email field itself rather than as a
                            // toast.
                            binding.scrPasswordRecoveryEmail.setError(responseResource.errorMessage);
                            break;
                    }
                }
            });
        }
    }

    private void openSuccessScreen() {
        // These keys match the ones SuccessScreenFragment reads. No button callback, payment flag
        // or IS_FROM value is set, so its button opens the home or user screen depending on
        // whether auth data is stored.
        Bundle args = new Bundle();
        args.putString("KEY_SUCCESS_SCREEN_TITLE",
                getString(R.string.success_password_recover_title));
        args.putString("KEY_SUCCESS_SCREEN_SUBTITLE",
                getString(R.string.success_password_recover_subtitle));
        args.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT",
                getString(R.string.success_password_recover_button_text));
        args.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE",
                getString(R.string.success_password_recover_screen_title));
        args.putString("KEY_SUCCESS_SCREEN_ANALYTICS_TITLE",
                getString(R.string.analytics_screen_login_forgot_pwd_confirm));
        replaceFragment(SuccessScreenFragment.class.getName(), args, true);
    }

    private boolean isEmailValid(CaTextField field, String email) {
        boolean valid = true;
        // Empty input and any string that fails the platform EMAIL_ADDRESS pattern get the same
        // error text; a matching address clears any error.
        if (TextUtil.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            field.setError(getString(R.string.please_enter_a_valid_email_address));
            valid = false;
        } else {
            field.clearError();
        }
        return valid;
    }

    @Override
    public void onRightButtonClicked() {
    }

    @Override
    public void onTextChanged(CaTextField field, CharSequence text) {
        // Empty text is skipped, so clearing the field shows no error. A partly typed address is
        // flagged until it matches the pattern.
        if (!TextUtil.isEmpty(text)) {
            isEmailValid(binding.scrPasswordRecoveryEmail, text.toString());
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.password_recovery_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted sticky so a subscriber that registers later still receives it. It fires on every
        // destroy while the flag is set, except a configuration change, whatever the recovery outcome.
        if (isFromReLoginDialog
                && !(getActivity() != null && getActivity().isChangingConfigurations())) {
            EventBus.getDefault().postSticky(new AuthErrorEvent());
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_login_forgot_pwd);
    }
}
