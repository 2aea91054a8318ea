/*
 * Asks for reviewers to be removed: tag 1 is a repeated list of reviewer info objects, and tags 2
 * to 4 carry an app id, a ticket type and a meta key.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$DeleteReviewersReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ReviewerInfo> reviewers;

    /**
     * A primitive int, so a request that never sets it still sends 0.
     */
    @RpcFieldTag(id = 2)
    public int appId;

    @RpcFieldTag(id = 3)
    public int ticketType;

    @RpcFieldTag(id = 4)
    public String metaKey;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
