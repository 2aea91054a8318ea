/*
 * Requests watch history for an int subject, with an int count and a long offset, plus the base
 * request.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$GetChapterVideoWatchHistoryReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int subject;
    @RpcFieldTag(id = 2)
    public int count;
    /**
     * A long, matching nextOffset in GetChapterVideoWatchHistoryResp, so that value can be copied
     * back here without narrowing.
     */
    @RpcFieldTag(id = 3)
    public long offset;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
