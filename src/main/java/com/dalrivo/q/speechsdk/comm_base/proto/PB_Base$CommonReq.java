/*
 * Wraps one PB_Base$BaseReq under the JSON key "BaseReq" with field id 255. The field stays null
 * until it is set.
 */
package com.dalrivo.q.speechsdk.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Base$CommonReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Base$CommonReq() {
    }
}
