/*
 * Response to joining an invitation activity, returning the base response and a red packet model
 * object under tag 1.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$RedPacket;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$JoinInvitationActivityResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Null if the payload omits it, so check it before reading its fields.
     */
    @RpcFieldTag(
        id = 1
    )
    public Model_Activity_S$RedPacket redPacket;

}
