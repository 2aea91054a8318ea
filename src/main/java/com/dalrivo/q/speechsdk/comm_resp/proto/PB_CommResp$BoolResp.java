/*
 * Returns a single boolean outcome plus the shared response block, which sits at id 255 under the
 * key "BaseResp", as in PB_Base$CommonResp.
 */
package com.dalrivo.q.speechsdk.comm_resp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_CommResp$BoolResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Stays false when the payload leaves it out, so a missing value cannot be told apart from a
     * real false.
     */
    @RpcFieldTag(
            id = 1
    )
    public boolean result;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_CommResp$BoolResp() {
    }
}
