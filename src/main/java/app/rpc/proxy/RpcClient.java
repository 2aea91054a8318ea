/*
 * Generic GET helper that builds a ServiceApi proxy through ServiceFactory and calls get with the
 * URL placed into the "$GET {url}" operation. It then casts the untyped result to the caller's
 * class.
 */
package app.rpc.proxy;

import androidx.annotation.NonNull;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcPath;

import rpc.core.ServiceFactory;

public class RpcClient {

    public interface ServiceApi {
        @RpcOperation("$GET {url}")
        Object get(@RpcPath("url") String url, Object param, @NonNull Class<?> clazz);
    }

    public static <T> T execute(@NonNull String url, Object param, @NonNull Class<T> clazz) {
        return (T) ServiceFactory.create(ServiceApi.class).get(url, param, clazz);
    }
}
