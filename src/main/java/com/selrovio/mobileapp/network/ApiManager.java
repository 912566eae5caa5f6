package com.selrovio.mobileapp.network;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ApiCredentials;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Retrofit client of the club server at ApiCredentials' base URL, read once per instance (so
 * AppAdapter.reinitApi makes a new one after the server changes).
 */
public class ApiManager {

    /**
     * JSON mapping shared by the converter and the error-body reader; fields the app does not know
     * are skipped.
     */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private static final int TIMEOUT_SECONDS = 45;

    private final IClubApi clubApi;

    private ApiManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new StoredTokenInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiCredentials.getBaseUrl())
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(MAPPER))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
        clubApi = retrofit.create(IClubApi.class);
    }

    public static ApiManager getNewInstance() {
        return new ApiManager();
    }

    public IClubApi getClubApi() {
        return clubApi;
    }

    /**
     * Calls whose callers pass no token (checkout, reservation booking, payment methods, ...) still
     * have to say whose session they belong to: they get the stored access token as the
     * "access_token" query parameter. Requests that already carry a token are left as they are.
     */
    private static class StoredTokenInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = AppAdapter.prefs().getToken();
            if (request.url().queryParameter("access_token") != null
                    || request.header("Authorization") != null
                    || TextUtils.isEmpty(token)) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder().addQueryParameter("access_token", token).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
