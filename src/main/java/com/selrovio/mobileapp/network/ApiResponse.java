package com.selrovio.mobileapp.network;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.event.AuthErrorEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Outcome of one server call: the accepted body, or a readable error message (the server's own
 * text for a refusal; a loginRequired refusal also posts a sticky AuthErrorEvent).
 */
public class ApiResponse<T> {

    /**
     * HTTP status code, or null when no answer came back (connection failure, cancel, bad body).
     */
    @Nullable
    public final Integer code;

    @Nullable
    public final T body;

    /**
     * Null exactly when the call succeeded.
     */
    @Nullable
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        Timber.w(error, "Server call failed");
        code = null;
        body = null;
        if ("Canceled".equals(error.getMessage())) {
            errorMessage = "Canceled";
        } else if (error instanceof IOException && !(error instanceof JsonProcessingException)) {
            errorMessage = "Could not reach the server. Check the connection and try again.";
        } else {
            errorMessage = "The server sent an answer the app could not read.";
        }
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            T received = response.body();
            String error = null;
            if (received == null) {
                error = "The server sent an empty answer.";
            } else if (received instanceof BaseResponse && !((BaseResponse) received).isSuccessFull()) {
                error = refusalMessage((BaseResponse) received, "The server could not complete the request.");
            }
            body = error == null ? received : null;
            errorMessage = error;
        } else {
            body = null;
            errorMessage = refusalMessage(parseErrorBody(response),
                    "Server error " + response.code() + (response.message().isEmpty() ? "" : ": " + response.message()));
        }
    }

    public boolean isSuccessful() {
        return errorMessage == null;
    }

    /**
     * The server's own error text (general error, else first form error), or the fallback.
     */
    private static String refusalMessage(@Nullable BaseResponse refusal, String fallback) {
        if (refusal == null) {
            return fallback;
        }
        if (refusal.isLoginRequired()) {
            EventBus.getDefault().postSticky(new AuthErrorEvent());
        }
        String text = refusal.getError();
        return text == null || text.trim().isEmpty() ? fallback : text;
    }

    @Nullable
    private static BaseResponse parseErrorBody(Response<?> response) {
        try {
            if (response.errorBody() == null) {
                return null;
            }
            String text = response.errorBody().string();
            return text.trim().isEmpty() ? null : ApiManager.MAPPER.readValue(text, BaseResponse.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
