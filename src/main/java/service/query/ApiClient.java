package service.query;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DeviceActivateReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DeviceActivateResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

/**
 * Static entry points of the query SDK's service. getService names the service class, so the SDK's
 * interceptors (CompositeInterceptor) can be bound to it and can tell its calls from others.
 */
public final class ApiClient {

    public interface QueryService {

        // No caller or config of the repo names this path; it is written from the method name.
        @RpcOperation("$POST /q_sdk/device/activate")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_QuerySdk$DeviceActivateResp> deviceActivate(PB_QuerySdk$DeviceActivateReq request);
    }

    private ApiClient() {
    }

    public static Class<QueryService> getService() {
        return QueryService.class;
    }

    /**
     * Activates the device; the response carries the auth key that later requests send.
     */
    public static Observable<PB_QuerySdk$DeviceActivateResp> deviceActivate(PB_QuerySdk$DeviceActivateReq request) {
        return ServiceFactory.create(QueryService.class).deviceActivate(request);
    }
}
