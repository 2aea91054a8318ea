package com.edu.classroom.base.network.adapter.service;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;
import com.sdk.rest.Call;
import com.sdk.rest.CallAdapter;
import com.sdk.rest.Retrofit;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The call adapter that honours @Retry on a service method: it takes the adapter after it (the Rx
 * one) and resubscribes a failed Single or Observable up to the given number of times. Methods
 * without @Retry go to the next factory.
 */
public final class ServiceConfig extends CallAdapter.Factory {

    public static ServiceConfig create() {
        return new ServiceConfig();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Retry retry = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof Retry) {
                retry = (Retry) annotation;
            }
        }
        if (retry == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> next = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
        if (next == null) {
            return null;
        }
        final int times = retry.value();
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return next.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object adapted = next.adapt(call);
                if (adapted instanceof Single) {
                    return ((Single<?>) adapted).retry(times);
                }
                if (adapted instanceof Observable) {
                    return ((Observable<?>) adapted).retry(times);
                }
                return adapted;
            }
        };
    }
}
