// Stands in for the RPC client library's ServiceFactory (no registry serves it). There is no RPC
// transport or server here: a created service answers every RxJava call with an IOException, as
// an unreachable server would, so callers take their error path.
package rpc.core;

import java.io.IOException;
import java.lang.reflect.Proxy;

import io.reactivex.Observable;

public final class ServiceFactory {
    private ServiceFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(api, args);
            }
            if (method.getReturnType() == Observable.class) {
                return Observable.error(new IOException("no RPC transport: " + method.getName()));
            }
            return null;
        });
    }
}
