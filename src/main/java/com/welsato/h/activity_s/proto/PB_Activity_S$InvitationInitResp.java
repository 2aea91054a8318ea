/*
 * Response to invitation setup: the share id, an accumulated invitee count, extra chances per
 * invite and a link string, plus the base response, all with capitalized JSON keys.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$InvitationInitResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * The ShareId returned here uses the same JSON key that InvitationBindReq sends.
     */
    @SerializedName("ShareId")
    @RpcFieldTag(id = 1)
    public String shareId;
    /**
     * Both counts are ints that read 0 when unset.
     */
    @SerializedName("AccumulateInvitee")
    @RpcFieldTag(id = 2)
    public int accumulateInvitee;
    @SerializedName("ExtraChancePerInvite")
    @RpcFieldTag(id = 3)
    public int extraChancePerInvite;
    @SerializedName("Link")
    @RpcFieldTag(id = 4)
    public String link;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
