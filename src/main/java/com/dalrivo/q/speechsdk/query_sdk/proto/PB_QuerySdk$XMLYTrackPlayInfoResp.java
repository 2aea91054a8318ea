/*
 * Holds one XMLYPaidPlayInfo, one XMLYFreePlayInfo and the common BaseResp at tag 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYTrackPlayInfoResp implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Either object stays null when its key is absent from the JSON, so check both before reading.
     */
    @RpcFieldTag(id = 1)
    public PB_QuerySdk$XMLYPaidPlayInfo paid;
    @RpcFieldTag(id = 2)
    public PB_QuerySdk$XMLYFreePlayInfo free;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
