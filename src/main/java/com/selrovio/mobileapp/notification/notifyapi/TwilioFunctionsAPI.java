/*
 * Builds a one-shot Retrofit call that POSTs a Binding as JSON to the register-binding-club path
 * under the base URL from ApiCredentials, and parses the reply into a CreateBindingResponse. Each
 * registerBinding call creates a new OkHttpClient through buildHttpClient and wraps it in a new
 * Retrofit. FunctionsService declares the single endpoint that Retrofit turns into the returned
 * Call.
 */
package com.selrovio.mobileapp.notification.notifyapi;

import com.selrovio.mobileapp.notification.notifyapi.model.Binding;
import com.selrovio.mobileapp.notification.notifyapi.model.CreateBindingResponse;
import com.selrovio.mobileapp.utils.ApiCredentials;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import timber.log.Timber;

public class TwilioFunctionsAPI {
    public static final String SAMPLE_SERVER_URL = "https://sample-functions.example";

    /**
     * Returns an unstarted Call, so the caller must execute or enqueue it. It goes to the app's
     * current server setting, so the client is built per call.
     */
    public static Call<CreateBindingResponse> registerBinding(Binding binding) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(buildHttpClient())
                .baseUrl(ApiCredentials.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL)))
                .build();
        return retrofit.create(FunctionsService.class).register(binding);
    }

    interface FunctionsService {

        @POST("register-binding-club")
        Call<CreateBindingResponse> register(@Body Binding binding);

    }

    private static OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same 45-second limit is set separately for connecting, reading and writing.
        int serverTimeout = 45;
        Timber.d("Server timeout %d", serverTimeout);
        builder.connectTimeout(serverTimeout, TimeUnit.SECONDS);
        builder.readTimeout(serverTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(serverTimeout, TimeUnit.SECONDS);
        return builder.build();
    }
}
