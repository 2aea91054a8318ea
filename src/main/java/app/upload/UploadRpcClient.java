/*
 * Posts form-encoded bodies to a given path through the RPC ServiceFactory. Loading the class
 * creates the shared instance and registers an interceptor for UploadRpcService; postUpload is
 * reached through that instance, so the registration is always in place before the first post.
 * postUpload fetches the service and hands the path, body and callback to postForm, whose
 * annotations make the call a form POST to that path, and the reply goes to the callback.
 */
package app.upload;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcPath;
import com.bytedance.rpc.annotation.RpcSerializer;

import java.lang.reflect.Method;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;
import rpc.core.ServiceFactory;
import rpc.core.callback.RpcCallback;
import rpc.core.callback.RpcInterceptor;
import lib.rpc.core.meta.RequestMeta;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UploadRpcClient {

    @NotNull
    public static final UploadRpcClient instance;

    static {
        instance = new UploadRpcClient();
        // The interceptor's hooks only check their arguments. The exception hook does nothing
        // more, and both invoke hooks return true without touching the request config, result or
        // headers.
        ServiceFactory.addInterceptor(new RpcInterceptor() {
                             @Override
                             public void onMethodException(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull ServiceException e, @NotNull String operationType) {
                                 Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
                                 Intrinsics.checkNotNullParameter(method, "method");
                                 Intrinsics.checkNotNullParameter(e, "e");
                                 Intrinsics.checkNotNullParameter(operationType, "operationType");
                             }

                             @Override
                             public boolean beforeMethodInvoke(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull Object[] params, @NotNull RpcRequestConfig modifier, @NotNull String operationType) {
                                 Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
                                 Intrinsics.checkNotNullParameter(method, "method");
                                 Intrinsics.checkNotNullParameter(params, "params");
                                 Intrinsics.checkNotNullParameter(modifier, "modifier");
                                 Intrinsics.checkNotNullParameter(operationType, "operationType");
                                 return true;
                             }

                             @Override
                             public boolean afterMethodInvoke(@NotNull Class<?> serviceClass, @NotNull Method method, @Nullable Object result, @NotNull ThreadLocal<?> resultRest, @NotNull Map<String, String> headers, @NotNull String operationType) {
                                 Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
                                 Intrinsics.checkNotNullParameter(method, "method");
                                 Intrinsics.checkNotNullParameter(resultRest, "resultRest");
                                 Intrinsics.checkNotNullParameter(headers, "headers");
                                 Intrinsics.checkNotNullParameter(operationType, "operationType");
                                 return true;
                             }
                         }
                , UploadRpcService.class);
    }

    public final UploadRpcService getRpcService() {
        // Asks ServiceFactory for the service on every call; nothing is cached here.
        return ServiceFactory.getService(UploadRpcService.class);
    }

    /**
     * body may be null and is passed through as is. path fills the {url} placeholder of postForm.
     */
    public final  <T>void postUpload(@NotNull String path,@Nullable Object body, @NotNull RpcCallback<T> callback){
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(callback, "callback");
        getRpcService().postForm(path, body, callback);
    }

    public interface UploadRpcService {
        @RpcOperation("$POST {url}")
        @RpcSerializer(RequestMeta.FORM)
        void postForm(@RpcPath("url") @Nullable String url, @Nullable Object body, @NotNull RpcCallback<?> callback);
    }
}
