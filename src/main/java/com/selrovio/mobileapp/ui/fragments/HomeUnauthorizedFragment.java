/*
 * Shows the signed-out start screen: a login form plus optional Try Us, SSO, password recovery,
 * terms and privacy entries, whose visibility and centering come from stored preferences.
 * onPrepare builds the LoginViewModel and attaches the login observer. setupView themes the
 * toolbar and host background and wires the buttons, and onResume attaches the text listeners and
 * may show the biometric prompt. The login button and loginFromBiometric both go through login(),
 * which validates both fields before asking the view model to log in. The observer then drives
 * progress, error alerts and the switch to UserFragment, and onDestroyView restores the toolbar
 * and background.
 */
package com.selrovio.mobileapp.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.biometricAuthentication.BiometricUtils;
import com.selrovio.mobileapp.databinding.ActivityStartBinding;
import com.selrovio.mobileapp.databinding.FragmentHomeUnauthorizedBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.login.PasswordRecoveryFragment;
import com.selrovio.mobileapp.ui.fragments.login.SSOLoginFragment;
import com.selrovio.mobileapp.ui.fragments.registration.AccountRegistrationFragment;
import com.selrovio.mobileapp.ui.fragments.tryus.TryUsFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.NavigateUtil;
import com.selrovio.mobileapp.utils.PendoUtils;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;
import com.selrovio.mobileapp.views.textinput.ICaTextFieldListener;

import java.util.Objects;

import timber.log.Timber;

public class HomeUnauthorizedFragment extends BaseToolbarFragment<FragmentHomeUnauthorizedBinding> implements ICaTextFieldListener {

    /**
     * Created in onPrepare; setupView, onResume and onDestroyView all dereference it, so they
     * depend on onPrepare having run first.
     */
    private LoginViewModel mLoginViewModel;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    /**
     * Public alias of binding, assigned in setupView; autoFillLoginField reads it, so that method
     * only works after setupView has run.
     */
    public FragmentHomeUnauthorizedBinding mFragmentHomeUnauthorizedBinding;

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // The observer is attached right after the view model exists, so login results are handled
        // even if they arrive before setupView.
        mLoginViewModel = new ViewModelFactory(getBaseActivity(), this).create(LoginViewModel.class);
        setLoginObserver();
    }

    @Override
    protected void setupView() {
        super.setupView();
        mFragmentHomeUnauthorizedBinding = binding;
        // These three toolbar changes are reverted to the minor colours in onDestroyView.
        getToolbarBinding().relativeLayoutToolbarContainer.setBackgroundColor(ResourceUtil.getColor(android.R.color.transparent));
        getToolbarBinding().toolbar.setBackgroundColor(ResourceUtil.getColor(android.R.color.transparent));
        getToolbarBinding().textViewTitle.setTextColor(ResourceUtil.getColor(R.color.loginScreenPageText));
        ((ActivityStartBinding) ((StartActivity) getActivity()).getBinding()).imageViewBackground.setImageDrawable(AppAdapter.resources().getDrawable(R.drawable.splash_image));

        binding.setVersionCode("9.5.0");
        binding.setIsLoginEnabled(AppAdapter.prefs().isLoginEnabled());
        binding.setIsTryUsEnabled(AppAdapter.prefs().isTryUsEnabled());
        binding.setIsRegisterNowEnabled(AppAdapter.prefs().isRegisterNowEnabled());
        binding.setIsSSOLoginEnabled(AppAdapter.prefs().isSSOEnabled());

        binding.setLoginViewModel(mLoginViewModel);

        // Login disabled but SSO enabled: center the SSO button
        if (!AppAdapter.prefs().isLoginEnabled() && AppAdapter.prefs().isSSOEnabled()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.buttonSSOLogin.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            // No login, Try Us or SSO: center the welcome block
            if (!AppAdapter.prefs().isLoginEnabled() && !AppAdapter.prefs().isTryUsEnabled() && !AppAdapter.prefs().isSSOEnabled()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.frameLayoutWelcomeContainer.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.frameLayoutWelcomeContainer.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.unauthorized_welcome_padding_bottom));
            } else {
                // Only Try Us: welcome block above the centered Try Us button
                if (!AppAdapter.prefs().isLoginEnabled() && !AppAdapter.prefs().isSSOEnabled()) {
                    // Reached only with login and SSO off and Try Us on, because the all-off case
                    // was taken by the branch above; the Try Us button is centered and the welcome
                    // block is stacked above it.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.frameLayoutWelcomeContainer.getLayoutParams();
                    params.addRule(RelativeLayout.ABOVE, R.id.buttonTryUs);
                    RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) binding.buttonTryUs.getLayoutParams();
                    infoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                } else {
                    // Neither Try Us nor SSO: center the forgot password link
                    if (!AppAdapter.prefs().isTryUsEnabled() && !AppAdapter.prefs().isSSOEnabled()) {
                        // Login is necessarily on here, since every login-off combination was
                        // handled earlier. For example, login on with Try Us and SSO off centers
                        // the forgot-password link, while login on with Try Us or SSO on adds no
                        // rule and keeps the layout file's positions.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.textViewForgotPassword.getLayoutParams();
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    } else {
                        if (!AppAdapter.prefs().isLoginEnabled() && !AppAdapter.prefs().isTryUsEnabled()) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.buttonSSOLogin.getLayoutParams();
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        }
                    }
                }
            }
        }
        // Any touch on the root background hides the keyboard and unfocuses both fields; returning
        // true consumes the touch, and performClick keeps click semantics for accessibility.
        binding.relativeLayoutRootContainer.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard(view);
            view.performClick();
            return true;
        });
        binding.buttonLogin.setOnClickListener(view -> login());
        binding.buttonTryUs.setOnClickListener(view -> replaceFragment(TryUsFragment.class, true));

        binding.textViewForgotPassword.setOnClickListener(view -> replaceFragment(PasswordRecoveryFragment.class, true));
        // The result is only logged by status and otherwise unused.
        mLoginViewModel.getToken("").observe(this, tokenResource -> {
            if (tokenResource != null) {
                Timber.d(tokenResource.status.toString());
            }

        });
        binding.textViewTerms.setOnClickListener(v -> {
            // The analytics event is logged before the link is opened, for both the terms and the
            // privacy links.
            AnalyticsUtil.logSimpleEvent(getActivity(), getString(R.string.analytics_event_terms_link));
            NavigateUtil.openLink(getBaseActivity(), "https://www.company.example/terms-of-use/");
        });
        binding.textViewPrivacy.setOnClickListener(v -> {
            AnalyticsUtil.logSimpleEvent(getActivity(), getString(R.string.analytics_event_privacy_link));
            NavigateUtil.openLink(getBaseActivity(), "https://www.company.example/privacy-policy/");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached on every resume and detached in onDestroyView, so their
        // text-change callbacks only run while this view exists.
        binding.textFieldPassword.setListener(this);
        binding.textFieldLogin.setListener(this);
        // The prompt needs API 23 or higher and the stored biometric-login flag, and it is
        // requested again on every resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AppAdapter.prefs().getBiometricLogin()) {
            BiometricUtils.showBiometricPrompt(this, getBaseActivity());
        }
    }

    private void hideKeyboard(View view) {
        KeyboardUtil.hideKeyboard(getBaseActivity());
        binding.textFieldLogin.clearFocus();
        binding.textFieldPassword.clearFocus();
    }

    @Override
    public void onRightButtonClicked() { }

    private void setLoginObserver() {
        mLoginViewModel.getLoginData().observe(this, listResource -> {
            // A null resource is ignored; the ERROR branch passes null to setLoginData.
            if (null == listResource) return;
            switch (listResource.status) {
                case SUCCESS:
                    Timber.e("SUCCESS");
                    hideToolbarProgress();
                    // On success the first-time flag is set before any navigation happens.
                    AppAdapter.prefs().setIsUserFirstTimeLogged(true);
                    // requireNonNull throws if a success carries no data. Only the first list
                    // element, when there is one, is passed to Pendo.
                    if (!Objects.requireNonNull(listResource.data).isEmpty()) {
                        PendoUtils.visitorData(getBaseActivity(), listResource.data.get(0));
                    }
                    binding.setIsProgressVisible(false);
                    // Observers are removed before popping and replacing, so later emissions of
                    // the login data no longer reach this fragment.
                    mLoginViewModel.getLoginData().removeObservers(this);
                    assert getFragmentManager() != null;
                    getFragmentManager().popBackStack();
                    replaceFragment(UserFragment.class);
                    break;
                case LOADING:
                    Timber.e("LOADING");
                    binding.setIsProgressVisible(true);
                    // Progress is shown both in the layout, through the binding flag, and in the
                    // toolbar with the resource's message.
                    showToolbarProgress(listResource.progressMessage);
                    break;
                case ERROR:
                    Timber.e("ERROR");
                    hideToolbarProgress();
                    binding.setIsProgressVisible(false);
                    Utils.showAlertMessage(getActivity(), listResource.errorMessage);
                    // Passing null to setLoginData clears the failed result once the alert has
                    // been shown.
                    mLoginViewModel.setLoginData(null);
                    break;
            }
        });
    }

    private void login() {
        // The keyboard is hidden even when validation fails, so the inline field errors stay
        // visible.
        KeyboardUtil.hideKeyboard(Objects.requireNonNull(getActivity()));
        if (checkValid()) {
            // The preference updates below run as soon as the request is made, before its outcome
            // is known; club capacity modal is only set when the capacity counter is on.
            mLoginViewModel.login(binding.textFieldLogin.getValue(), binding.textFieldPassword.getValue(), "");
            if (AppAdapter.prefs().isCapacityCounter()) {
                AppAdapter.prefs().setClubCapacityModal(true);
            }
            AppAdapter.prefs().resetProgram(true);
        }
    }

    /**
     * Puts the login and token into the visible fields and runs the same validation and request as
     * the button, with the token taking the password's place.
     */
    public void loginFromBiometric(String login, String token) {
        binding.textFieldLogin.setText(login);
        binding.textFieldPassword.setText(token);
        login();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_unauthorized;
    }

    /**
     * Returns true and shows the error on the field when the text is empty; otherwise it clears
     * any error and returns false, so each call also updates the field's error state.
     */
    private boolean isCaFieldEmpty(CaTextField caTextField, String field, String error) {
        if (TextUtil.isEmpty(field)) {
            caTextField.setError(error);
            return true;
        } else {
            caTextField.clearError();
            return false;
        }
    }

    /**
     * Both checks always run instead of stopping at the first failure, so with both fields empty
     * both show errors and the result is false.
     */
    private boolean checkValid() {
        boolean result = true;

        if (isCaFieldEmpty(binding.textFieldLogin, binding.textFieldLogin.getValue(), getString(R.string.empty_login_error))) {
            result = false;
        }

        if (isCaFieldEmpty(binding.textFieldPassword, binding.textFieldPassword.getValue(), getString(R.string.empty_password_error))) {
            result = false;
        }

        return result;
    }

    private void initLayoutListener(ViewGroup viewGroup) {
        mLayoutListener = () -> {
            if (viewGroup.getBackground() == null) {
                viewGroup.setBackground(ViewsUtil.generateGradient(viewGroup.getWidth(), viewGroup.getHeight(), true));
            }
        };
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void onTextChanged(CaTextField caTextField, CharSequence charSequence) {
        // The field is identified by comparing its view id with the two layout ids; other ids are
        // ignored.
        int id = caTextField.getId();

        // Only non-empty text is checked, which means the error is cleared while typing; deleting
        // everything does not raise the error until the next login attempt.
        if (!TextUtil.isEmpty(charSequence)) {
            if (id == R.id.textFieldLogin) {
                isCaFieldEmpty(binding.textFieldLogin, charSequence.toString(), getString(R.string.empty_login_error));
            } else if (id == R.id.textFieldPassword) {
                isCaFieldEmpty(binding.textFieldPassword, charSequence.toString(), getString(R.string.empty_password_error));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Reverses the transparent toolbar and splash background from setupView.
        getToolbarBinding().relativeLayoutToolbarContainer.setBackgroundColor(ResourceUtil.getColor(R.color.minor));
        getToolbarBinding().toolbar.setBackgroundColor(ResourceUtil.getColor(R.color.minor));
        getToolbarBinding().textViewTitle.setTextColor(ResourceUtil.getColor(R.color.minorPrimary));
        ((ActivityStartBinding) ((StartActivity) getActivity()).getBinding()).imageViewBackground.setImageDrawable(null);
        // Clearing view model data and detaching both listeners happen before super.onDestroyView,
        // while binding is still in use.
        mLoginViewModel.clearData();
        binding.textFieldPassword.removeListener();
        binding.textFieldLogin.removeListener();
        super.onDestroyView();
    }

    public void replaceSSOLoginFragment() {
        Bundle arg = new Bundle();
        // This class's name goes into the arguments under KEY_SSO_LOGIN_ROOT.
        arg.putString("KEY_SSO_LOGIN_ROOT", HomeUnauthorizedFragment.class.getName());
        replaceFragment(SSOLoginFragment.class.getName(), arg, false);
    }

    public void replaceRegisterAccountFragment() {
        replaceFragment(AccountRegistrationFragment.class.getName(), null, true);
    }

    public void autoFillLoginField(String login, String password) {
        // Uses the alias set in setupView, so calling it earlier fails on a null binding.
        mFragmentHomeUnauthorizedBinding.textFieldLogin.setText(login);
        mFragmentHomeUnauthorizedBinding.textFieldPassword.setText(password);
    }
}
