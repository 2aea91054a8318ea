/*
 * Reply to the batch cursor read; it carries only the base response, tagged 255 and named
 * "BaseResp" in JSON, with no per-cursor result.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final  class PB_Message$MReadMessageResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;
}
