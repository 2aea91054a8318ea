/*
 * Request reporting a consumed duration and the KyVideo entries consumed, plus a BaseReq at tag
 * 255.
 */
package com.welsato.h.hd.ky.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Hd_Ky$ConsumeVideosReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long consumedDuration;

    /**
     * Marked REPEATED so the list goes out as a repeated field of KyVideo; it stays null, not
     * empty, until assigned.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Hd_Ky$KyVideo> consumedVideos;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;



    public PB_Hd_Ky$ConsumeVideosReq() {
    }
}
