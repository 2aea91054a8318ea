/*
 * Response carrying only a BaseResp at tag 255 under JSON key "BaseResp". Any outcome can only be
 * read from that object, which is null until set.
 */
package com.welsato.h.hd.ky.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Hd_Ky$ConsumeVideosResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;



    public PB_Hd_Ky$ConsumeVideosResp() {
    }
}
