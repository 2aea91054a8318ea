/*
 * Plain RPC message holding a list of Model_Bmw$ReviewerInfo entries plus app, meta, mode and
 * ticket-type fields. A caller sets the public fields directly. The encoder keys each field by its
 * @RpcFieldTag id, so declaration order does not matter, but the ids must stay fixed for peers to
 * decode.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$AddReviewersReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 6)
    public String appName;
    @RpcFieldTag(id = 2)
    public int appId;
    @RpcFieldTag(
            id = 5
    )
    public String metaName;
    @RpcFieldTag(
            id = 4
    )
    public String metaKey;
    @RpcFieldTag(
            id = 7
    )
    public int mode;
    @RpcFieldTag(
            id = 3
    )
    public int ticketType;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
    /**
     * REPEATED marks this list as a multi-valued wire field under id 1.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$ReviewerInfo> reviewers;

    public PB_Bmw$AddReviewersReq() {
    }
}
