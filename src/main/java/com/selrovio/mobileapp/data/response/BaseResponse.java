/*
 * Carries the common status of a server response: a success flag, a login-required flag, a
 * top-level error message and optional per-field form errors.
 */
package com.selrovio.mobileapp.data.response;

import androidx.annotation.NonNull;

import com.selrovio.mobileapp.data.Error;
import com.selrovio.mobileapp.utils.TextUtil;

import java.util.List;

public class BaseResponse {
    private String error;
    private boolean success;
    private boolean loginRequired;

    private List<Error> formErrors;

    public BaseResponse() {
        this.error = "";
        this.formErrors = null;
    }

    @NonNull
    public String getError() {
        // Prefers the top-level message; only when it is empty and at least one form error exists
        // does it return the first form error's text, and any further form errors are not shown.
        if (TextUtil.isEmpty(error) && formErrors != null && formErrors.size() > 0) {
            //form error
            return formErrors.get(0).getText();
        } else {
            return error;
        }
    }

    public boolean isSuccessFull() {
        return success;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    /**
     * Unlike setLoginRequired(boolean), this also marks the response as failed and sets a fixed
     * message.
     */
    public void setLoginRequired() {
        loginRequired = true;
        error = "Login Required";
        success = false;
    }

    public void setFailed() {
        // Clears the login flag so a plain failure is not reported as a login problem.
        loginRequired = false;
        success = false;
        error = "The requestReservationsSearch has failed";
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    public List<Error> getFormErrors() {
        return formErrors;
    }

    public void setFormErrors(List<Error> formErrors) {
        this.formErrors = formErrors;
    }

    @Override
    public String toString() {
        return "error='" + error + '\'' +
                ", success=" + success +
                ", loginRequired=" + loginRequired +
                ", formErrors=" + formErrors;
    }
}
