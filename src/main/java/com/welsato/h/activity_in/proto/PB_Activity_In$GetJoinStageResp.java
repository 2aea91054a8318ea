/*
 * Response holding an int stage, a circle pattern string, a jump URL, an int status and the
 * BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies the public no-argument one that Gson uses.
 */
@RpcKeep
public final class PB_Activity_In$GetJoinStageResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public int stage;
    @RpcFieldTag(
            id = 2
    )
    public String circlePattern;
    @RpcFieldTag(
            id = 3
    )
    public String jumpUrl;
    @RpcFieldTag(
            id = 4
    )
    public int status;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
