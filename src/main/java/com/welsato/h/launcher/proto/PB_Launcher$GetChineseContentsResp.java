/*
 * Response that carries the Chinese content as a single string in field 1, with the shared base
 * response at 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetChineseContentsResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 语文内容
     */
    @RpcFieldTag(id = 1)
    public String contents;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
