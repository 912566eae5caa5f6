package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.login.AuthData;
import com.selrovio.mobileapp.data.response.ChangePasswordResponse;
import com.selrovio.mobileapp.repository.ChangePasswordRepository;
import com.selrovio.mobileapp.repository.LoginRepository;

/**
 * Changes the member's login and/or password, then signs in again with the new credentials.
 */
public class ChangePasswordViewModel extends ViewModel {

    private final ChangePasswordRepository mChangePasswordRepository = new ChangePasswordRepository();
    private final LoginRepository mLoginRepository = new LoginRepository();

    /**
     * With onlyLogin the new password is left out, so only the login changes.
     */
    public LiveData<Resource<ChangePasswordResponse>> updateLoginInfo(String login, String currentPassword,
                                                                      String newPassword, boolean onlyLogin) {
        return onlyLogin
                ? mChangePasswordRepository.updateLoginInfo(login, currentPassword)
                : mChangePasswordRepository.updateLoginInfo(login, currentPassword, newPassword);
    }

    /**
     * A fresh session token for the new login and password (stored in prefs by the repository).
     */
    public LiveData<Resource<AuthData>> refreshToken(String login, String password) {
        return mLoginRepository.login(login, password, "");
    }
}
