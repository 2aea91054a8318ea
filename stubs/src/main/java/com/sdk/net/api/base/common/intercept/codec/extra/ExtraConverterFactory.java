// Stand-in for the network library's JSON converter (the TTNet Retrofit fork, which no registry
// serves): any other body type as JSON through Gson, in both directions.
package com.sdk.net.api.base.common.intercept.codec.extra;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

import k.i.u0.d0.e;
import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;
import k.i.u0.f_2;
import k.i.u0.r_2;

public final class ExtraConverterFactory extends f_2.a {

    private final Gson gson;

    private ExtraConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ExtraConverterFactory create() {
        return new ExtraConverterFactory(new Gson());
    }

    @Override
    public f_2<?, h_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, r_2 retrofit) {
        return (f_2<Object, h_2>) value ->
                new e("application/json; charset=UTF-8", gson.toJson(value, type).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public f_2<g_2, ?> c(Type type, Annotation[] annotations, r_2 retrofit) {
        return (f_2<g_2, Object>) value -> {
            try (Reader reader = new InputStreamReader(value.b(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, type);
            }
        };
    }
}
