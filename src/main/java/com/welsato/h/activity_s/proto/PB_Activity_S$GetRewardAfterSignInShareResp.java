/*
 * Response to the sign-in share reward request, holding one red packet model object plus the
 * common base response at tag 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$RedPacket;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetRewardAfterSignInShareResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Null on a fresh instance, so code reading it must handle a reply that lacks it.
     */
    @RpcFieldTag(id = 1)
    public Model_Activity_S$RedPacket redPacket;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
