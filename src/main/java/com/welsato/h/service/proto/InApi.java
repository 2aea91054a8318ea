package com.welsato.h.service.proto;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlReq;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlResp;

import io.reactivex.Observable;

import lib.rpc.core.meta.RequestMeta;

/**
 * The h service's RPC endpoints that Pb_In_Service forwards to.
 */
public interface InApi {
    // The sources name no path for this call: inferred from the client paths' form
    // (/h_cloud/client/<module>/<action>) and the messages' module (share) and name (ExchangeUrl).
    @RpcOperation("$POST /h_cloud/client/share/exchange_url")
    @RpcParams(true)
    @RpcSerializer(RequestMeta.PB)
    Observable<PB_Share$ExchangeUrlResp> exchangeUrlRxJava(PB_Share$ExchangeUrlReq req);
}
