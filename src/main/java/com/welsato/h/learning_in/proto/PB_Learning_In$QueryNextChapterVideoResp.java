/*
 * Returns a single per-subject chapter video group rather than a list, plus hasMore and the base
 * response. The group can itself hold several chapter videos.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$QueryNextChapterVideoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public PB_Learning_In$SubjectChapterVideo subjectChapterVideo;
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
