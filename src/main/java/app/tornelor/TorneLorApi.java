/*
 * Posts a send-encourage request for TorneLor through one RPC endpoint and returns the response
 * synchronously. The static wrapper gets a service from ServiceFactory on each call and passes the
 * request through unchanged.
 */
package app.tornelor;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.self_learning.proto.Pb_Self_Learning$SendTorneLorEncourageReq;
import com.welsato.h.self_learning.proto.Pb_Self_Learning$SendTorneLorEncourageResp;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

public final class TorneLorApi {

    public interface TorneLorService {

        /**
         * Shares the self_learning path prefix and proto package with the room-status call in
         * TuitionRoomApi, but is declared in its own service interface.
         */
        @RpcOperation("$POST /h_cloud/client/self_learning/send_encourage")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Pb_Self_Learning$SendTorneLorEncourageResp sendEncourage(Pb_Self_Learning$SendTorneLorEncourageReq request);
    }

    public static TorneLorService getService() {
        return ServiceFactory.create(TorneLorService.class);
    }

    public static Pb_Self_Learning$SendTorneLorEncourageResp sendEncourage(Pb_Self_Learning$SendTorneLorEncourageReq request) {
        TorneLorService service = getService();
        return service.sendEncourage(request);
    }
}
