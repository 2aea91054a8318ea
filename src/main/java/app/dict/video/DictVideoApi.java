/*
 * Declares one RPC endpoint that fetches dictionary video models in a batch, plus a static wrapper
 * that forwards a request to it unchanged. No state is shared between calls.
 */
package app.dict.video;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.auth.proto.PB_Auth$MGetDictVideoModelReq;
import com.welsato.h.auth.proto.PB_Auth$MGetDictVideoModelResp;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

public final class DictVideoApi {

    public interface DictVideoService {

        /**
         * Posted as a message with the RequestMeta.PB serializer. The plain return type means the
         * response is already in hand when the call returns.
         */
        @RpcOperation("$POST /h_cloud/study_guide/dict/video/model/mget")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        PB_Auth$MGetDictVideoModelResp batchGetDictVideoModel(PB_Auth$MGetDictVideoModelReq request);
    }

    public static DictVideoService getService() {
        return ServiceFactory.create(DictVideoService.class);
    }

    public static PB_Auth$MGetDictVideoModelResp batchGetDictVideoModel(PB_Auth$MGetDictVideoModelReq request) {
        DictVideoService service = getService();
        return service.batchGetDictVideoModel(request);
    }
}
