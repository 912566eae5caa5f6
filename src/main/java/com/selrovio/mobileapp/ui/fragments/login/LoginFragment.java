/*
 * Signs a user in with a login and password, then moves to the user screen once the login
 * succeeds. onPrepare builds the LoginViewModel and observes its login LiveData. login() checks
 * both fields before calling the view model. The observer turns each LOADING, SUCCESS or ERROR
 * resource into progress state, navigation or a toast. Field listeners are attached in onResume
 * and detached in onDestroyView, which also clears the view model's data.
 */
package com.selrovio.mobileapp.ui.fragments.login;

import android.os.Bundle;
import android.widget.Toast;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.databinding.FragmentLoginBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;
import com.selrovio.mobileapp.views.textinput.ICaTextFieldListener;

import timber.log.Timber;

public class LoginFragment extends BaseToolbarFragment<FragmentLoginBinding> implements ICaTextFieldListener {

    private LoginViewModel mLoginViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        mLoginViewModel = new ViewModelFactory(getBaseActivity(), this).create(LoginViewModel.class);
        // The observer is bound to this fragment's lifecycle, and a null resource is ignored.
        mLoginViewModel.getLoginData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        Timber.e("SUCCESS");
                        AppAdapter.prefs().setPendoVisitor(true);
                        hideToolbarProgress();
                        binding.setIsProgressVisible(false);
                        // Observers are removed before navigating, so a later SUCCESS emission
                        // cannot pop the back stack and open UserFragment a second time.
                        mLoginViewModel.getLoginData().removeObservers(this);
                        getFragmentManager().popBackStack();
                        replaceFragment(UserFragment.class);
                        break;
                    case LOADING:
                        Timber.e("LOADING");
                        binding.setIsProgressVisible(true);
                        showToolbarProgress(resource.progressMessage);
                        break;
                    case ERROR:
                        Timber.e("ERROR");
                        hideToolbarProgress();
                        binding.setIsProgressVisible(false);
                        Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });
    }

    @Override
    protected void setupView() {
        super.setupView();

        binding.buttonLogin.setOnClickListener(v -> login());

        // The token request is made with an empty argument. Only its ERROR status is shown, as a
        // long toast; every other status is ignored.
        mLoginViewModel.getToken("").observe(this, response -> {
            if (response != null && response.status == Status.ERROR) {
                Toast.makeText(getContext(), response.errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached again on every resume and removed in onDestroyView, so validation
        // while typing runs only while the view exists.
        binding.textFieldPassword.setListener(this);
        binding.textFieldLogin.setListener(this);
    }

    private void login() {
        KeyboardUtil.hideKeyboard(getActivity());
        if(checkValid()){
            // The third argument is the SSO user id. SSOLoginFragment passes an id there with
            // empty credentials, while this password path passes an empty string.
            mLoginViewModel.login(binding.textFieldLogin.getValue(), binding.textFieldPassword.getValue(), "");

            // The flag is set after any valid submit, whatever the login outcome turns out to be.
            if (AppAdapter.prefs().isCapacityCounter()) {
                AppAdapter.prefs().setClubCapacityModal(true);
            }
        }
    }

    /**
     * Returns true and shows errorText when value is empty. Otherwise it clears the field's error
     * and returns false, so callers use it for the side effect as well as for the result.
     */
    private boolean isCaFieldEmpty(CaTextField field, String value, String errorText) {
        if (TextUtil.isEmpty(value)) {
            field.setError(errorText);
            return true;
        } else {
            field.clearError();
        }
        return false;
    }

    private boolean checkValid() {
        boolean valid = !isCaFieldEmpty(binding.textFieldLogin, binding.textFieldLogin.getValue(), getString(R.string.empty_login_error));
        // The field check is the left operand of &&, so it always runs and both fields can show
        // errors at once. Example: with both fields empty, the login error is set and valid
        // becomes false, and the password error is still set.
        valid = !isCaFieldEmpty(binding.textFieldPassword, binding.textFieldPassword.getValue(), getString(R.string.empty_password_error)) && valid;
        return valid;
    }

    @Override
    public void onRightButtonClicked() {
        replaceFragment(PasswordRecoveryFragment.class, true);
    }

    @Override
    public void onTextChanged(CaTextField field, CharSequence text) {
        int id = field.getId();
        // Empty text is skipped, and non-empty text always passes isCaFieldEmpty. Typing can
        // therefore only clear an error, never raise one; errors come only from checkValid on
        // submit.
        if (!TextUtil.isEmpty(text)) {
            if (id == R.id.textFieldLogin) {
                isCaFieldEmpty(binding.textFieldLogin, text.toString(), getString(R.string.empty_login_error));
            } else if (id == R.id.textFieldPassword) {
                isCaFieldEmpty(binding.textFieldPassword, text.toString(), getString(R.string.empty_password_error));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The view model data is cleared and both field listeners are detached before the base
        // class tears down the view.
        mLoginViewModel.clearData();
        binding.textFieldPassword.removeListener();
        binding.textFieldLogin.removeListener();
        super.onDestroyView();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.login_title);
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_login);
    }
}
