// Stand-in for the network library's built-in converters (the TTNet Retrofit fork, which no registry
// serves): String bodies as UTF-8 text, and raw bodies (TypedInput/TypedOutput) as they are.
package com.sdk.http.client;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import k.i.u0.d0.e;
import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;
import k.i.u0.f_2;
import k.i.u0.r_2;

public class ConverterFactory extends f_2.a {

    @Override
    public f_2<?, h_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, r_2 retrofit) {
        if (type == String.class) {
            return (f_2<String, h_2>) value -> new e("text/plain; charset=UTF-8", value.getBytes(StandardCharsets.UTF_8));
        }
        if (type instanceof Class && h_2.class.isAssignableFrom((Class<?>) type)) {
            return (f_2<h_2, h_2>) value -> value;
        }
        return null;
    }

    @Override
    public f_2<g_2, ?> c(Type type, Annotation[] annotations, r_2 retrofit) {
        if (type == String.class) {
            return (f_2<g_2, String>) value -> {
                try (InputStream in = value.b()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            };
        }
        if (type == g_2.class) {
            return (f_2<g_2, g_2>) value -> value;
        }
        return null;
    }
}
