/*
 * get picks an RxAdapter from the declared return type, recording the Rx kind and the body type to
 * convert. adapt wraps the blocking call.execute() in fromCallable, so the request runs only when
 * subscribed and on the subscribing thread. Single and Observable go through body for the status
 * and null checks.
 */
package com.edu.classroom.base.network.adapter.call.factory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.sdk.rest.Call;
import com.sdk.rest.CallAdapter;
import com.sdk.rest.Response2;
import com.sdk.rest.Retrofit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The Rx call adapter of the classroom services: a Single, Observable or Completable that runs the
 * call when subscribed and emits the converted body. A response that is not 2xx, or has no body,
 * is an error.
 */
public final class AdapterFactory extends CallAdapter.Factory {

    public static AdapterFactory create() {
        return new AdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // This takes the raw class of the return type: Single<User> gives Single and a bare
        // Completable gives Completable. Any other form gives null and matches no branch.
        Class<?> raw = returnType instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) returnType).getRawType()
                : returnType instanceof Class ? (Class<?>) returnType : null;
        if (raw == Completable.class) {
            return new RxAdapter(Void.class, raw);
        }
        // The body type is type argument 0, for example User for Single<User>. A raw Single with
        // no type argument is not handled.
        if ((raw == Single.class || raw == Observable.class) && returnType instanceof ParameterizedType) {
            return new RxAdapter(((ParameterizedType) returnType).getActualTypeArguments()[0], raw);
        }
        return null;
    }

    static Object body(Call<Object> call) throws Exception {
        Response2<Object> response = call.execute();
        // Failures surface as an IOException naming the status and URL, which fromCallable passes
        // to the subscriber as onError.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.url());
        }
        if (response.body() == null) {
            throw new IOException("empty body " + response.url());
        }
        return response.body();
    }

    static final class RxAdapter implements CallAdapter<Object, Object> {
        private final Type responseType;
        private final Class<?> rxType;

        RxAdapter(Type responseType, Class<?> rxType) {
            this.responseType = responseType;
            this.rxType = rxType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Object adapt(Call<Object> call) {
            // Completable checks only the status, so an empty body still completes; the response
            // the callable returns is discarded.
            if (rxType == Completable.class) {
                return Completable.fromCallable(() -> {
                    Response2<Object> response = call.execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.url());
                    }
                    return response;
                });
            }
            if (rxType == Observable.class) {
                return Observable.fromCallable(() -> body(call));
            }
            // Only Single remains here, since get builds adapters just for Completable, Observable
            // and Single.
            return Single.fromCallable(() -> body(call));
        }
    }
}
