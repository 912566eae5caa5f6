/*
 * Passes the email straight to PasswordRecoveryRepository and returns its LiveData. No state is
 * kept here, so each call starts a new request and the caller observes the returned LiveData
 * itself.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.PasswordRecoveryResponse;
import com.selrovio.mobileapp.repository.PasswordRecoveryRepository;

/**
 * Asks the server to email a password reset link.
 */
public class PasswordRecoveryViewModel extends ViewModel {

    private final PasswordRecoveryRepository mRepository = new PasswordRecoveryRepository();

    public LiveData<Resource<PasswordRecoveryResponse>> recover(String email) {
        return mRepository.recoverPassword(email);
    }
}
