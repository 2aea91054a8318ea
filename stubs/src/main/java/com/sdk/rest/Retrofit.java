// Stand-in for the network library's Retrofit (the TTNet Retrofit fork, which no registry serves).
// create() makes a service from an interface annotated with com.bytedance.retrofit2.http (GET/POST
// with a path or @Url, @Query/@QueryMap, @Field/@FieldMap with @FormUrlEncoded, @Body, @Header/
// @HeaderList, @ExtraInfo for the call's RequestTimeouts). Each call runs the added interceptors in
// order, then real HTTP through the client's com.sdk.http.client.HttpClient; a successful body is
// converted by the first converter factory that takes the type, and the first call adapter factory
// that takes the return type turns the call into it (none: the method returns the Call itself, or the
// body directly).
package com.sdk.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Header;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.sdk.http.client.HttpClient;
import com.sdk.rest.client.Header2;
import com.sdk.rest.client.Providers;
import com.sdk.rest.client.Request;
import com.sdk.rest.intercept.Interceptor;

import k.i.u0.d0.e;
import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;
import k.i.u0.f_2;
import k.i.u0.r_2;

public final class Retrofit extends r_2 {

    private final String baseUrl;
    private final Providers.Provider<HttpClient> client;
    private final List<f_2.a> converterFactories;
    private final List<Interceptor> interceptors;
    private final List<CallAdapter.Factory> callAdapterFactories;

    Retrofit(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.client = builder.client;
        this.converterFactories = Collections.unmodifiableList(new ArrayList<>(builder.converterFactories));
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.callAdapterFactories = Collections.unmodifiableList(new ArrayList<>(builder.callAdapterFactories));
    }

    public String baseUrl() {
        return baseUrl;
    }

    public List<Interceptor> interceptors() {
        return interceptors;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return service.getName() + "@stand-in";
                    }
                }
                return invokeService(method, args != null ? args : new Object[0]);
            }
        });
    }

    /** The first call adapter factory after skipPast (null: from the start) that takes the type. */
    public CallAdapter<?, ?> nextCallAdapter(CallAdapter.Factory skipPast, Type returnType, Annotation[] annotations) {
        int start = skipPast == null ? 0 : callAdapterFactories.indexOf(skipPast) + 1;
        for (int i = start; i < callAdapterFactories.size(); i++) {
            CallAdapter<?, ?> adapter = callAdapterFactories.get(i).get(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object invokeService(Method method, Object[] args) throws Exception {
        Type returnType = method.getGenericReturnType();
        CallAdapter adapter = nextCallAdapter(null, returnType, method.getAnnotations());
        Type responseType;
        if (adapter != null) {
            responseType = adapter.responseType();
        } else if (method.getReturnType() == Call.class && returnType instanceof ParameterizedType) {
            responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        } else {
            responseType = returnType;
        }
        Request request = buildRequest(method, args);
        // When no converter factory takes the type, this stub gets a null converter and so a null
        // body, whereas Retrofit throws when it finds no response body converter.
        f_2<g_2, ?> converter = responseConverter(responseType, method.getAnnotations());
        Call<Object> call = () -> proceed(0, request, converter);
        if (adapter != null) {
            return adapter.adapt(call);
        }
        if (method.getReturnType() == Call.class) {
            return call;
        }
        // With no call adapter and a return type other than Call, this stub runs the call at once
        // on the caller's thread and returns its body; Retrofit throws when no call adapter
        // handles the return type.
        return call.execute().body();
    }

    private Response2<Object> proceed(final int index, Request request, final f_2<g_2, ?> converter) throws Exception {
        if (index < interceptors.size()) {
            Interceptor.Chain chain = new Interceptor.Chain() {
                private Request current = request;

                @Override
                public Request request() {
                    return current;
                }

                @SuppressWarnings("unchecked")
                @Override
                public Response2<?> proceed(Request next) throws Exception {
                    current = next;
                    return Retrofit.this.proceed(index + 1, next, converter);
                }
            };
            return (Response2<Object>) interceptors.get(index).intercept(chain);
        }
        HttpClient httpClient = client != null ? client.get() : new HttpClient();
        Response2<g_2> raw = httpClient.execute(request);
        Object body = raw.isSuccessful() && converter != null ? converter.a(raw.body()) : null;
        return new Response2<>(raw.code(), raw.url(), raw.headers(), body, raw.isSuccessful() ? null : raw.body());
    }

    private f_2<g_2, ?> responseConverter(Type type, Annotation[] annotations) {
        for (f_2.a factory : converterFactories) {
            f_2<g_2, ?> converter = factory.c(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private h_2 requestBody(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Object value) throws Exception {
        for (f_2.a factory : converterFactories) {
            f_2 converter = factory.a(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (h_2) converter.a(value);
            }
        }
        throw new IllegalArgumentException("no converter for request body " + type);
    }

    @SuppressWarnings("unchecked")
    private Request buildRequest(Method method, Object[] args) throws Exception {
        // With neither @GET nor @POST on the method, this stub sends a GET, whereas Retrofit
        // rejects a service method that has no HTTP method annotation.
        String httpMethod = "GET";
        String path = "";
        boolean form = false;
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                path = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                httpMethod = "POST";
                path = ((POST) annotation).value();
            } else if (annotation instanceof FormUrlEncoded) {
                form = true;
            }
        }
        String url = null;
        StringBuilder query = new StringBuilder();
        StringBuilder fields = new StringBuilder();
        List<Header2> headers = new ArrayList<>();
        h_2 body = null;
        Object extraInfo = null;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Type[] parameterTypes = method.getGenericParameterTypes();
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Url) {
                    // A null @Url leaves url null, so the method's path is used below; Retrofit
                    // throws when the @Url argument is null.
                    url = value != null ? value.toString() : null;
                } else if (annotation instanceof Query) {
                    appendPair(query, ((Query) annotation).value(), value);
                } else if (annotation instanceof QueryMap && value != null) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        appendPair(query, String.valueOf(entry.getKey()), entry.getValue());
                    }
                } else if (annotation instanceof Field) {
                    appendPair(fields, ((Field) annotation).value(), value);
                } else if (annotation instanceof FieldMap && value != null) {
                    // As with @QueryMap, a null map or a null value in it is skipped here, whereas
                    // Retrofit throws.
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        appendPair(fields, String.valueOf(entry.getKey()), entry.getValue());
                    }
                } else if (annotation instanceof Header && value != null) {
                    headers.add(new Header2(((Header) annotation).value(), value.toString()));
                } else if (annotation instanceof HeaderList && value != null) {
                    for (Object header : (List<Object>) value) {
                        if (header instanceof Header2) {
                            headers.add((Header2) header);
                        }
                    }
                } else if (annotation instanceof Body) {
                    body = requestBody(parameterTypes[i], parameterAnnotations[i], method.getAnnotations(), value);
                } else if (annotation instanceof ExtraInfo) {
                    extraInfo = value;
                }
            }
        }
        if (form) {
            body = new e("application/x-www-form-urlencoded; charset=UTF-8", fields.toString().getBytes(StandardCharsets.UTF_8));
        }
        String target = url != null ? url : path;
        if (!target.startsWith("http://") && !target.startsWith("https://")) {
            String base = baseUrl != null ? baseUrl : "";
            if (base.endsWith("/") && target.startsWith("/")) {
                target = base + target.substring(1);
            } else if (!base.endsWith("/") && !target.startsWith("/") && !target.isEmpty()) {
                target = base + "/" + target;
            } else {
                target = base + target;
            }
        }
        if (query.length() > 0) {
            target = target + (target.contains("?") ? "&" : "?") + query;
        }
        return new Request.Builder()
                .method(httpMethod, body)
                .url(target)
                .headers(headers)
                .extraInfo(extraInfo)
                .build();
    }

    private static void appendPair(StringBuilder out, String name, Object value) throws Exception {
        if (value == null) {
            return;
        }
        if (out.length() > 0) {
            out.append('&');
        }
        // URLEncoder writes a space as '+', so the value "a b" gives a+b here, where Retrofit's
        // query encoding gives a%20b.
        out.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value.toString(), "UTF-8"));
    }

    public static final class Builder {
        String baseUrl;
        Providers.Provider<HttpClient> client;
        final List<f_2.a> converterFactories = new ArrayList<>();
        final List<Interceptor> interceptors = new ArrayList<>();
        final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder client(Providers.Provider<HttpClient> client) {
            this.client = client;
            return this;
        }

        public Builder addConverterFactory(f_2.a factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public Retrofit build() {
            return new Retrofit(this);
        }
    }
}
