/*
 * Response message returning a map from string keys to Model_Bmw$ActivityCompOutput at tag 1, a
 * Model_Bmw$ActivityDebugInfo at tag 2 and the PB_Base$BaseResp header at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Bmw$DebugParticipateResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Map field with no REPEATED label; tag id 1 alone identifies it.
     */
    @RpcFieldTag(
            id = 1
    )
    public Map<String, Model_Bmw$ActivityCompOutput> compOutputs;
    @RpcFieldTag(
            id = 2
    )
    public Model_Bmw$ActivityDebugInfo debugInfo;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$DebugParticipateResp() {
    }
}
