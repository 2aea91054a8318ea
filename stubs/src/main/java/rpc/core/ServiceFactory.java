// Stands in for the RPC client library's ServiceFactory (no registry serves it). It hands each call
// of a created service to the project's own RPC core: the method's RpcOperation ("$POST /path"),
// the PB body format of com.bytedance.rpc.serialize.WireSerializeFactory (ProtoBodyWriter and
// ProtoBodyReader), and an HTTP transport toward a configurable host (setBaseUrl). No server exists:
// with no host set, or for a method the core cannot carry (no RpcOperation, a body format other
// than PB), a call fails with an IOException as an unreachable server would, so callers take their
// error path. A method with an RpcCallback parameter (found by the core's RpcMethodInfo) runs in the
// background and hands its result or its wrapped ServiceException to the callback on the main thread.
package rpc.core;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcSerializer;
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
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;

import app.rpc.transport.BodySource;
import app.sdk.rpc.serialize.SerializeFactory;
import app.sdk.rpc.serialize.Serializer;
import io.reactivex.Observable;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.callback.RpcCallback;

public final class ServiceFactory {
    private static volatile String baseUrl;
    private static final SerializeFactory PB = new WireSerializeFactory();
    private static final ExecutorService CALLS = Executors.newCachedThreadPool();

    private ServiceFactory() {
    }

    /**
     * The host that calls go to, e.g. "http://127.0.0.1:8080/"; null leaves every call failing.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(api, args);
            }
            RpcMethodInfo info = new RpcMethodInfo(api, method);
            if (info.hasContextParam()) {
                RpcInvocation invocation = info.createInvocation(null, args);
                callBack(method, invocation.getArgs(), invocation.getDataType(), invocation.getCallback());
                return null;
            }
            Callable<Object> call = () -> call(method, args, dataType(method));
            if (method.getReturnType() == Observable.class) {
                return Observable.fromCallable(call);
            }
            return call.call();
        });
    }

    @SuppressWarnings("unchecked")
    private static void callBack(Method method, Object[] args, Type dataType, RpcCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        CALLS.execute(() -> {
            try {
                Object result = call(method, args, dataType);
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

    private static Object call(Method method, Object[] args, Type dataType) throws Exception {
        RpcOperation operation = method.getAnnotation(RpcOperation.class);
        RpcSerializer serializer = method.getAnnotation(RpcSerializer.class);
        String host = baseUrl;
        if (host == null || operation == null || serializer == null || serializer.value() != PB.getSerializeType()) {
            throw new IOException("no RPC transport: " + method.getName());
        }
        // "$POST /path" or "$GET /path".
        String[] parts = operation.value().trim().split("\\s+", 2);
        String verb = parts[0].startsWith("$") ? parts[0].substring(1) : parts[0];
        String path = parts.length > 1 ? parts[1] : "";
        URL url = new URL(host.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", ""));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(verb);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if ("POST".equals(verb) && args != null && args.length > 0 && args[0] != null) {
                Serializer body = PB.getSerializer(args[0], RequestMeta.PB);
                byte[] bytes = body.serialize();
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
            return PB.getDeserializer(source, dataType).deserialize();
        } finally {
            connection.disconnect();
        }
    }

    /** Observable<X> gives X; a plain return type is itself. */
    private static Type dataType(Method method) {
        Type type = method.getGenericReturnType();
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Observable.class) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return type;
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
}
