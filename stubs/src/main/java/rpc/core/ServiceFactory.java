// Stands in for the RPC client library's ServiceFactory (no registry serves it). It hands each call
// of a created service to the project's own RPC core: RpcMethodInfo reads the method's RpcOperation
// ("$POST /path") and body format, an RpcFilterChain over the options given to init
// (newOptionsBuilder) makes each call's RpcRequestConfig (base URL, timeouts, headers, query and
// {path} parameters), the interceptors added with addInterceptor see the call before it is sent
// (false stops it), after its response and when it fails, and the PB body format of
// com.bytedance.rpc.serialize.WireSerializeFactory (ProtoBodyWriter and ProtoBodyReader) goes over
// HTTP toward the options' host (or setBaseUrl). No server exists: with no host set, with requests
// disabled in the options, or for a body format other than PB, a call fails with an IOException as
// an unreachable server would, so callers take their error path. A method with an RpcCallback
// parameter runs in the background and hands its result or its wrapped ServiceException to the
// callback on the main thread. getCharsetUtils hands out the same PB format for a body that came
// outside a call (an inbox push's binary body).
package rpc.core;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.serialize.WireSerializeFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.rpc.transport.BodySource;
import app.sdk.rpc.serialize.SerializeFactory;
import app.sdk.rpc.serialize.Serializer;
import io.reactivex.Observable;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.callback.RpcCallback;
import rpc.core.compress.CompressHandler;
import rpc.core.interceptor.Interceptor;
import rpc.core.interceptor.RpcInterceptor;
import rpc.core.log.LogLevel;
import rpc.core.serialization.CharsetUtils;

public final class ServiceFactory {
    private static final String TAG = "ServiceFactory";
    private static volatile String baseUrl;
    private static volatile AdapterFactory adapterFactory;
    private static volatile LogLevel logLevel = LogLevel.WARN;
    private static volatile CompressHandler compressHandler = CompressHandler.NONE;
    private static final SerializeFactory PB = new WireSerializeFactory();
    private static final CharsetUtils CHARSETS = new CharsetUtils(PB);
    private static final ExecutorService CALLS = Executors.newCachedThreadPool();
    private static final List<Hook> HOOKS = new CopyOnWriteArrayList<>();
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceFactory() {
    }

    /** The core's body formats, for a PB body that came outside a call (an inbox push). */
    public static CharsetUtils getCharsetUtils() {
        return CHARSETS;
    }

    public static RpcOptions.Builder newOptionsBuilder() {
        return new RpcOptions.Builder();
    }

    /** Calls go to the options' host from now on; a later init replaces the options. */
    public static void init(Context context, RpcOptions options) {
        adapterFactory = new AdapterFactory(options);
        baseUrl = options == null ? null : options.getBaseUrl();
    }

    public static boolean isInitialized() {
        return adapterFactory != null;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void setCompressHandler(CompressHandler handler) {
        compressHandler = handler == null ? CompressHandler.NONE : handler;
    }

    /**
     * The host that calls go to, e.g. "http://127.0.0.1:8080/"; null leaves every call failing.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** The interceptor sees the calls of the given services, of every service when none is given. */
    public static void addInterceptor(RpcInterceptor interceptor, Class<?>... services) {
        add(interceptor, services);
    }

    public static void addInterceptor(rpc.core.callback.RpcInterceptor interceptor, Class<?>... services) {
        add(interceptor, services);
    }

    public static void addInterceptor(Interceptor interceptor, Class<?>... services) {
        add(interceptor, services);
    }

    public static void addInterceptors(RpcInterceptor... interceptors) {
        for (RpcInterceptor interceptor : interceptors) {
            add(interceptor, new Class<?>[0]);
        }
    }

    public static void removeInterceptor(Object interceptor) {
        for (Hook hook : HOOKS) {
            if (hook.interceptor == interceptor) {
                HOOKS.remove(hook);
            }
        }
    }

    private static void add(Object interceptor, Class<?>[] services) {
        if (interceptor != null) {
            HOOKS.add(new Hook(interceptor, services));
        }
    }

    /** One service object per interface. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> api) {
        return (T) SERVICES.computeIfAbsent(api, ServiceFactory::create);
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(api, args);
            }
            RpcMethodInfo info = new RpcMethodInfo(api, method);
            RpcInvocation invocation = info.createInvocation(filterChain(), args);
            if (info.hasContextParam()) {
                callBack(invocation);
                return null;
            }
            Callable<Object> call = () -> call(invocation);
            if (method.getReturnType() == Observable.class) {
                return Observable.fromCallable(call);
            }
            return call.call();
        });
    }

    private static RpcFilterChain filterChain() {
        AdapterFactory factory = adapterFactory;
        return new RpcFilterChain(factory != null ? factory : new AdapterFactory(new RpcOptions.Builder().build()));
    }

    @SuppressWarnings("unchecked")
    private static void callBack(RpcInvocation invocation) {
        Handler main = new Handler(Looper.getMainLooper());
        RpcCallback callback = invocation.getCallback();
        CALLS.execute(() -> {
            try {
                Object result = call(invocation);
                if (callback != null) {
                    main.post(() -> callback.onSuccess(result));
                }
            } catch (Throwable t) {
                ServiceException error = ServiceException.wrap(t).build();
                if (callback != null) {
                    main.post(() -> callback.onError(error));
                }
            }
        });
    }

    /**
     * Runs the interceptors around the HTTP exchange; a failure reaches them as a ServiceException and
     * goes on to the caller as it was thrown.
     */
    private static Object call(RpcInvocation invocation) throws Exception {
        Class<?> api = invocation.getServiceClass();
        Method method = invocation.getMethod();
        if (!method.isAnnotationPresent(RpcOperation.class)) {
            throw new IOException("no RPC transport: " + method.getName());
        }
        String operation = invocation.getOperation();
        RpcRequestConfig config = new RpcRequestConfig(null).copyFromInvocation(invocation);
        if (baseUrl != null) {
            config.setBaseUrl(baseUrl);
        }
        try {
            Object[] args = invocation.getArgs();
            for (Hook hook : HOOKS) {
                if (hook.covers(api) && !hook.before(api, method, args, config, operation)) {
                    throw new IOException("call stopped by an interceptor: " + method.getName());
                }
            }
            Map<String, String> headers = new HashMap<>();
            Object result = exchange(invocation, config, headers);
            ThreadLocal<Object> resultReset = new ThreadLocal<>();
            for (Hook hook : HOOKS) {
                if (hook.covers(api)) {
                    hook.after(api, method, result, resultReset, headers, operation);
                }
            }
            return result;
        } catch (Throwable t) {
            ServiceException error = ServiceException.wrap(t).build();
            for (Hook hook : HOOKS) {
                if (hook.covers(api)) {
                    hook.error(api, method, error, operation);
                }
            }
            if (t instanceof Exception) {
                throw (Exception) t;
            }
            throw (Error) t;
        }
    }

    private static Object exchange(RpcInvocation invocation, RpcRequestConfig config, Map<String, String> responseHeaders) throws Exception {
        Method method = invocation.getMethod();
        String host = config.getBaseUrl();
        if (host == null || !config.isEnabled() || invocation.getSerializeType() != PB.getSerializeType()) {
            throw new IOException("no RPC transport: " + method.getName());
        }
        Map<String, String> paths = config.mergePathParams(null);
        Object[] args = config.extractPathParams(invocation.getArgs(), invocation.getMethodInfo().getParamAnnotations(), paths);
        String path = invocation.getPath();
        for (Map.Entry<String, String> entry : paths.entrySet()) {
            path = path.replace("{" + entry.getKey() + "}", entry.getValue());
        }
        StringBuilder target = new StringBuilder(host.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", ""));
        char separator = target.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : config.mergeQueryParams(null).entrySet()) {
            target.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            separator = '&';
        }
        URL url = new URL(target.toString());
        String verb = invocation.isPost() ? "POST" : "GET";
        if (logLevel.compareTo(LogLevel.INFO) <= 0) {
            Log.i(TAG, verb + " " + url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(verb);
            connection.setConnectTimeout((int) config.getConnectTimeout());
            connection.setReadTimeout((int) config.getReadTimeout());
            for (Map.Entry<String, String> header : config.mergeHeaders(null).entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (invocation.isPost() && args.length > 0 && args[0] != null) {
                Serializer body = PB.getSerializer(args[0], RequestMeta.PB);
                byte[] bytes = compressHandler.compress(body.serialize());
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", body.getContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + ": " + url);
            }
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    responseHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            byte[] response = readAll(connection.getInputStream());
            String contentType = connection.getContentType();
            BodySource source = new BodySource() {
                @Override
                public String getContentType() {
                    return contentType;
                }

                @Override
                public InputStream openStream() {
                    return new ByteArrayInputStream(response);
                }

                @Override
                public long getContentLength() {
                    return response.length;
                }
            };
            return PB.getDeserializer(source, invocation.getDataType()).deserialize();
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** An added interceptor, whichever of the core's three hook interfaces it implements. */
    private static final class Hook {
        final Object interceptor;
        final Set<Class<?>> services;

        Hook(Object interceptor, Class<?>[] services) {
            this.interceptor = interceptor;
            this.services = services == null ? new HashSet<>() : new HashSet<>(Arrays.asList(services));
        }

        boolean covers(Class<?> api) {
            return services.isEmpty() || services.contains(api);
        }

        boolean before(Class<?> api, Method method, Object[] args, RpcRequestConfig config, String op) {
            if (interceptor instanceof RpcInterceptor) {
                return ((RpcInterceptor) interceptor).beforeInvoke(api, method, args, config, op);
            }
            if (interceptor instanceof rpc.core.callback.RpcInterceptor) {
                return ((rpc.core.callback.RpcInterceptor) interceptor).beforeMethodInvoke(api, method, args, config, op);
            }
            return ((Interceptor) interceptor).onRequest(api, method, args, config, op);
        }

        void after(Class<?> api, Method method, Object result, ThreadLocal<?> reset, Map<String, String> headers, String op) throws IllegalAccessException {
            if (interceptor instanceof RpcInterceptor) {
                ((RpcInterceptor) interceptor).afterInvoke(api, method, result, reset, headers, op);
            } else if (interceptor instanceof rpc.core.callback.RpcInterceptor) {
                ((rpc.core.callback.RpcInterceptor) interceptor).afterMethodInvoke(api, method, result, reset, headers, op);
            } else {
                ((Interceptor) interceptor).onResponse(api, method, result, reset, headers, op);
            }
        }

        void error(Class<?> api, Method method, ServiceException error, String op) {
            if (interceptor instanceof RpcInterceptor) {
                ((RpcInterceptor) interceptor).onInvokeError(api, method, error, op);
            } else if (interceptor instanceof rpc.core.callback.RpcInterceptor) {
                ((rpc.core.callback.RpcInterceptor) interceptor).onMethodException(api, method, error, op);
            } else {
                ((Interceptor) interceptor).onError(api, method, error, op);
            }
        }
    }
}
