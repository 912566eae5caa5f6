package com.selrovio.mobileapp.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A value together with the state of its loading: a progress message while loading, the data on
 * success, and a readable error message plus the HTTP status code (when there was one) on error.
 */
public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String errorMessage;

    @Nullable
    public final String progressMessage;

    /**
     * HTTP status code of the answer that caused an error; null when the server was not reached.
     */
    @Nullable
    public final Integer code;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String errorMessage,
                    @Nullable String progressMessage) {
        this(status, data, errorMessage, progressMessage, null);
    }

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String errorMessage,
                    @Nullable String progressMessage, @Nullable Integer code) {
        this.status = status;
        this.data = data;
        this.errorMessage = errorMessage;
        this.progressMessage = progressMessage;
        this.code = code;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null, null);
    }

    public static <T> Resource<T> error(@Nullable String message) {
        return new Resource<>(Status.ERROR, null, message, null);
    }

    public static <T> Resource<T> loading(@Nullable String progressMessage) {
        return new Resource<>(Status.LOADING, null, null, progressMessage);
    }

    public boolean isSuccessfull() {
        return status == Status.SUCCESS;
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }
}
