/*
 * Retrofit asks this factory about each API method's declared return type. For
 * LiveData<ApiResponse<X>> it returns a LiveDataCallAdapter typed with X, so the response
 * converter parses the body as X.
 */
package com.selrovio.mobileapp.network;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets IClubApi methods return LiveData&lt;ApiResponse&lt;X&gt;&gt;; other return types are left to
 * Retrofit's own adapters.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null means this factory declines, and Retrofit tries its other adapters.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // The instanceof test rejects a raw ApiResponse, which has no X to read.
        if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData must hold ApiResponse<X>");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }
}
