/*
 * Client entry point for the pre-sale endpoints. PreSaleService declares two POST operations that
 * use the PB serializer, and ServiceFactory builds an implementation of it. The static helpers
 * forward each request through that implementation and return its response. HelloRequest and
 * HelloReply are standalone nested message types.
 */
package com.welsato.h.play.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.play_biz.proto.PB_Play_Biz$GeneratePreSaleReq;
import com.welsato.h.play_biz.proto.PB_Play_Biz$GeneratePreSaleResp;
import com.welsato.h.play_biz.proto.PB_Play_Biz$GetPreSaleStatusReq;
import com.welsato.h.play_biz.proto.PB_Play_Biz$GetPreSaleStatusResp;

import java.io.Serializable;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

public final class Pb_Play_Service {

    /**
     * Asks ServiceFactory for a PreSaleService each time it runs; no instance is kept in a field
     * here.
     */
    public static PreSaleService getPreSaleService() {
        return ServiceFactory.create(PreSaleService.class);
    }

    /**
     * 生成售前
     */
    public static PB_Play_Biz$GeneratePreSaleResp generatePreSale(PB_Play_Biz$GeneratePreSaleReq req) {
        // Builds the service again on each call, then returns whatever the POST to the generate
        // path yields.
        return getPreSaleService().generatePreSale(req);
    }

    /**
     * 获取售前状态
     */
    public static PB_Play_Biz$GetPreSaleStatusResp getPreSaleStatus(PB_Play_Biz$GetPreSaleStatusReq req) {
        return getPreSaleService().getPreSaleStatus(req);
    }

    @RpcKeep
    public static final class HelloRequest implements Serializable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public String name;
    }

    @RpcKeep
    public static final class HelloReply implements Serializable {
        public static final long serialVersionUID = 0L;
        /**
         * The JSON name is reply_message, while the RPC tag stays 1.
         */
        @SerializedName("reply_message")
        @RpcFieldTag(
                id = 1
        )
        public String replyMessage;
        @SerializedName("BaseResp")
        @RpcFieldTag(
                id = 255
        )
        public PB_Base$BaseResp baseResp;

        public HelloReply() {
        }
    }

    /**
     * Each method pairs a verb and path in RpcOperation with RequestMeta.PB serialization;
     * changing a path string changes which endpoint the static helpers reach.
     */
    public interface PreSaleService {

        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/play/biz/presale/generate")
        @RpcSerializer(RequestMeta.PB)
        PB_Play_Biz$GeneratePreSaleResp generatePreSale(PB_Play_Biz$GeneratePreSaleReq req);

        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/play/biz/presale/status")
        @RpcSerializer(RequestMeta.PB)
        PB_Play_Biz$GetPreSaleStatusResp getPreSaleStatus(PB_Play_Biz$GetPreSaleStatusReq req);
    }
}
