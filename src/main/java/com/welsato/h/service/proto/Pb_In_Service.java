package com.welsato.h.service.proto;

import com.welsato.h.share.proto.PB_Share$ExchangeUrlReq;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;

/**
 * Static shortcuts that forward each call to an InApi obtained from ServiceFactory on every call.
 */
public final class Pb_In_Service {
    public static InApi getApi() {
        return ServiceFactory.create(InApi.class);
    }

    /**
     * Exchanges a short invite code for the link it stands for. No scheduler is applied here.
     */
    public static Observable<PB_Share$ExchangeUrlResp> exchangeUrlRxJava(PB_Share$ExchangeUrlReq req) {
        return getApi().exchangeUrlRxJava(req);
    }
}
