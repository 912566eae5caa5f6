package com.selrovio.mobileapp.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit call into a LiveData that starts the request on its first active observer and
 * then holds the single ApiResponse.
 */
public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {

    /**
     * Requests started and not yet answered, so that a leaving screen can cancel them.
     */
    private static final Set<Call<?>> IN_FLIGHT = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private final Type responseType;

    LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @NonNull
    @Override
    public Type responseType() {
        return responseType;
    }

    @NonNull
    @Override
    public LiveData<ApiResponse<R>> adapt(@NonNull Call<R> call) {
        return new LiveData<ApiResponse<R>>() {
            private final AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    IN_FLIGHT.add(call);
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(@NonNull Call<R> c, @NonNull Response<R> response) {
                            IN_FLIGHT.remove(call);
                            postValue(new ApiResponse<>(response));
                        }

                        @Override
                        public void onFailure(@NonNull Call<R> c, @NonNull Throwable throwable) {
                            IN_FLIGHT.remove(call);
                            postValue(new ApiResponse<>(throwable));
                        }
                    });
                }
            }
        };
    }

    /**
     * Cancels every request still waiting for its answer; each then ends with a "Canceled" error.
     */
    public static void cancelAPICall() {
        for (Call<?> call : IN_FLIGHT) {
            call.cancel();
        }
    }
}
