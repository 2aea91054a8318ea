package com.welsato.h.service.proto;

import com.welsato.h.share.proto.PB_Share$ExchangeUrlReq;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlResp;

import io.reactivex.Observable;

/**
 * The h service's RPC endpoints that Pb_In_Service forwards to.
 */
public interface InApi {
    Observable<PB_Share$ExchangeUrlResp> exchangeUrlRxJava(PB_Share$ExchangeUrlReq req);
}
