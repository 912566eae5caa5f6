/*
 * Lets the signed-in user change their login, their password, or both. The login field is first
 * filled with the stored login, read from the local user table, and shown in the inactive colour
 * as a placeholder. The submit button checks the fields and sends the change through a view model
 * shared with the activity. The server result either shows field errors or moves on: the new login
 * is saved to the local profile, then the success screen opens at once for a login-only change, or
 * after a token refresh with the new password. While resumed, keyboard height changes resize a
 * padding view.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Error;
import com.selrovio.mobileapp.data.login.AuthData;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentChangePasswordBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.ChangePasswordViewModel;

import java.util.List;

public class ChangePasswordFragment extends BaseToolbarFragment<FragmentChangePasswordBinding>
        implements KeyboardHeightObserver {

    private ChangePasswordViewModel mChangePasswordViewModel;
    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Set only by the database observer in setupView, so it is null until the profile row arrives;
     * the focus listener does nothing until then.
     */
    private ProfileInfo mProfileInfo;

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Scoped to the activity rather than the fragment, so the same view model instance is
        // shared with other screens of that activity.
        mChangePasswordViewModel = ViewModelProviders.of(getBaseActivity()).get(ChangePasswordViewModel.class);

        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());

        //Defer starting the provider until the root container is ready
        ChangePasswordFragment fragment = this;
        // The provider keeps running from here until onDestroy closes it; only the observer
        // registration follows resume and pause.
        getActivity().findViewById(R.id.relativeLayoutRootContainer)
                .post(() -> fragment.keyboardHeightProvider.start());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.header_login_information_regular);
    }

    @Override
    protected void setupView() {
        super.setupView();

        AuthData authData = AppAdapter.prefs().getAuthData();
        if (authData != null) {
            ChangePasswordFragment fragment = this;
            // Observed against the fragment's lifecycle, and it runs again on every emission for
            // this profile, each time resetting the login field to the stored login in the
            // inactive colour.
            AppAdapter.database().userDao().findUserById(authData.getProfileId()).observe(this, profileInfo -> {
                if (profileInfo != null) {
                    fragment.mProfileInfo = profileInfo;
                    binding.textFieldLogin.setValue(fragment.mProfileInfo.getLogin());
                    binding.textFieldLogin.getEditText().setTextColor(AppAdapter.resources().getColor(R.color.inactive));

                    fragment.getActivity().setTitle(fragment.getString(R.string.header_login_information_regular,
                            profileInfo.getFirstName()));
                    binding.executePendingBindings();
                }
            });
        }

        ChangePasswordFragment fragment = this;
        // A click runs the whole validate-and-submit sequence in updateInformation.
        binding.cta.setOnClickListener(v -> fragment.updateInformation());

        //Disappearing text field hint
        binding.textFieldLogin.getEditText().setOnFocusChangeListener((v, hasFocus) -> {

            // With no loaded profile there is no placeholder login to compare against or restore.
            if (fragment.mProfileInfo == null) {
                return;
            }

            //Focus on login field that still shows the current login
            if (hasFocus && binding.textFieldLogin.getValue().equals(fragment.mProfileInfo.getLogin())) {
                // Example: with stored login "anna", focusing the field while it still shows
                // "anna" empties it for typing; leaving it empty restores "anna" in grey, so an
                // untouched field still submits the current login.
                binding.textFieldLogin.getEditText().setText("");
                binding.textFieldLogin.getEditText().setTextColor(AppAdapter.resources().getColor(R.color.black));
            }
            else if (!hasFocus && TextUtil.isEmpty(binding.textFieldLogin.getValue())) {
                binding.textFieldLogin.setValue(fragment.mProfileInfo.getLogin());
                binding.textFieldLogin.getEditText().setTextColor(AppAdapter.resources().getColor(R.color.inactive));
            }
        });
    }

    /**
     * Moving focus to the container first fires the login field's focus listener, which puts the
     * stored login back into an empty field before it is read. Old errors are cleared before
     * validation, so only errors from this attempt are shown.
     */
    private void updateInformation() {
        //Hide keyboard, set focus
        binding.relativeLayoutContainer.requestFocus();
        KeyboardUtil.hideKeyboard(getActivity());

        //clear errors
        clearAllFieldsErrors();

        //Check all fields
        if (!checkFields()) {
            return;
        }

        //Getting text values
        String login = binding.textFieldLogin.getValue();
        String currentPassword = binding.textFieldCurrentPassword.getValue();
        String newPassword = binding.textFieldNewPassword.getValue();

        //Sending request to server to update information
        ChangePasswordFragment fragment = this;
        // Whether this is a login-only update is decided from the new password field at send time.
        // Each click creates and observes a new request LiveData.
        mChangePasswordViewModel.updateLoginInfo(login, currentPassword, newPassword, isOnlyLoginUpdate())
                .observe(this, response -> {
                    if (response != null) {
                        switch (response.status) {
                            case LOADING:
                                binding.setIsProgressVisible(true);
                                fragment.showToolbarProgress(getString(R.string.header_login_information_updating));
                                break;
                            case ERROR:
                                fragment.hideToolbarProgress();
                                binding.setIsProgressVisible(false);
                                fragment.getActivity().setTitle(fragment.getString(R.string.header_login_information_regular,
                                        fragment.mProfileInfo.getFirstName()));
                                Toast.makeText(getActivity(), response.errorMessage, Toast.LENGTH_SHORT).show();
                                break;
                            case SUCCESS:
                                fragment.hideToolbarProgress();
                                binding.setIsProgressVisible(false);
                                // A SUCCESS status that carries form errors means the server
                                // rejected some fields. Those errors are shown and the flow stops;
                                // handleSuccess runs only when there are no form errors.
                                if (response.data != null && response.data.getFormErrors() != null) {
                                    //Displaying errors from server
                                    fragment.showTextFieldsErrors(response.data.getFormErrors());
                                    break;
                                }

                                fragment.handleSuccess();
                                break;
                        }
                    }
                });
    }

    /**
     * Runs only after a password change and requests new auth data with the login and the new
     * password. Success opens the success screen; an error shows a toast and leaves the user on
     * this screen.
     */
    private void refreshToken() {
        String login = binding.textFieldLogin.getValue();
        String newPassword = binding.textFieldNewPassword.getValue();

        ChangePasswordFragment fragment = this;
        // This is observed against the fragment, so the observer goes away with this fragment.
        mChangePasswordViewModel.refreshToken(login, newPassword).observe(this,
                authDataResource -> {
                    assert authDataResource != null;
                    switch (authDataResource.status) {
                        case LOADING:
                            fragment.showToolbarProgress(getString(R.string.header_login_information_updating));
                            break;

                        case SUCCESS:
                            fragment.hideToolbarProgress();
                            fragment.openSuccessScreen();
                            break;

                        case ERROR:
                            fragment.hideToolbarProgress();
                            Toast.makeText(getActivity(), authDataResource.errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }

    /**
     * Reads the current profile row once, writes the submitted login into it, then either finishes
     * or refreshes the token.
     */
    private void handleSuccess() {
        //Storing new login to database
        LiveData<ProfileInfo> data = AppAdapter.database()
                .userDao().findUserById(AppAdapter.prefs().getAuthData().getProfileId());
        ChangePasswordFragment fragment = this;
        data.observe(this, profileInfo -> {
            // Detaching on the first emission means that, if the source emits again (for example
            // after the save below), the save and the navigation are not repeated.
            data.removeObservers(fragment);
            if (profileInfo != null) {
                // The field holds either the newly typed login or the restored current one, so the
                // stored login is never set to empty here.
                profileInfo.setLogin(binding.textFieldLogin.getValue());
                AppAdapter.database().userDao().saveUser(profileInfo);
            }

            if (fragment.isOnlyLoginUpdate()) {
                fragment.openSuccessScreen();
            } else {
                fragment.refreshToken();
            }
        });
    }

    private void showTextFieldsErrors(List<Error> errors) {
        for (Error error : errors) {
            // Each recognised field gets a fixed local message rather than the server text. Field
            // names other than the three listed are ignored.
            switch (error.getField()) {
                case "login":
                    //Login errors are not displayed
                    break;

                case "currentPassword":
                    binding.textFieldCurrentPassword.setError(getString(R.string.error_password_incorrect));
                    break;

                case "newPassword":
                    binding.textFieldNewPassword.setError(getString(R.string.error_password_invalid));
                    break;
            }
        }
    }

    private void openSuccessScreen() {
        Bundle bundle = new Bundle();
        // These keys carry the texts that the success screen shows.
        bundle.putString("KEY_SUCCESS_SCREEN_TITLE",
                getString(R.string.success_login_info_title));
        bundle.putString("KEY_SUCCESS_SCREEN_SUBTITLE",
                getString(R.string.success_login_info_subtitle));
        bundle.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT",
                getString(R.string.ok));
        bundle.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE",
                getString(R.string.success_login_info_header));

        replaceFragment(SuccessScreenFragment.class.getName(), bundle, true);
    }

    private void clearAllFieldsErrors() {
        binding.textFieldLogin.clearError();
        binding.textFieldCurrentPassword.clearError();
        binding.textFieldNewPassword.clearError();
    }

    /**
     * Check if there is enough information from user to update it
     *
     * @return true - if user can submit changes
     */
    private boolean checkFields() {

        //Password should not be empty in all cases
        if (TextUtil.isEmpty(binding.textFieldCurrentPassword.getValue())) {
            // Checks stop at the first failed rule, so at most one error is shown. Example: an
            // empty current password and empty new fields show only the current-password error.
            binding.textFieldCurrentPassword.setError(getString(R.string.empty_password_error));
            return false;
        }

        //At least one of the fields 'Login' or 'New password' should be non empty
        if (TextUtil.isEmpty(binding.textFieldLogin.getValue())
                && TextUtil.isEmpty(binding.textFieldNewPassword.getValue())) {
            // Because the login field falls back to the stored login when left empty, this fails
            // mainly while no profile has loaded yet and the new password is empty.
            binding.textFieldNewPassword.setError(getString(R.string.error_new_password_empty));
            return false;
        }

        return true;
    }

    private boolean isOnlyLoginUpdate() {
        //Password not provided -> Only login will be updated
        return TextUtil.isEmpty(binding.textFieldNewPassword.getValue());
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        ViewGroup.LayoutParams params = binding.keyBoardPadding.getLayoutParams();
        // The padding view takes the reported keyboard height, which pushes the content above it
        // clear of the keyboard.
        params.height = height;
        binding.keyBoardPadding.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between resume and pause, so height changes reported while the fragment
        // is in the background are dropped.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardHeightProvider.close();
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_update_login);
    }

}
