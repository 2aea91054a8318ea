// Stand-in for the network library's CallAdapter (the TTNet Retrofit fork, which no registry
// serves): turns a Call into the service method's return type (Single, Observable ...).
package com.sdk.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {

    /** The body type the response is converted to. */
    Type responseType();

    T adapt(Call<R> call);

    abstract class Factory {
        /** Null when this factory does not handle the return type. */
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);
    }
}
