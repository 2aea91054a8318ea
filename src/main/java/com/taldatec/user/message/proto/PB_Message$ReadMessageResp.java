/*
 * Reply to the id-based read request; it carries only the base response, tagged 255 and named
 * "BaseResp" in JSON, and no other result.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final  class PB_Message$ReadMessageResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;
}
