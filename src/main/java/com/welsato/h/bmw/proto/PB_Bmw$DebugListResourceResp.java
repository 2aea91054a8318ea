/*
 * Response message returning Model_Bmw$Resource entries as a repeated field at tag 1, together
 * with the PB_Base$BaseResp header at tag 255, named "BaseResp" in Gson JSON.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$DebugListResourceResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null on a fresh instance; REPEATED carries each element as a separate value.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$Resource> resourceList;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$DebugListResourceResp() {
    }
}
