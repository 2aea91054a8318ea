/*
 * Returns chapter videos with totalVideoCount, hasMore and an int nextOffset, plus the base
 * response.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$ListChapterVideoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$ChapterVideo> chapterVideos;
    /**
     * The total is independent of the list length, e.g. 10 videos in chapterVideos with
     * totalVideoCount 42. nextOffset fits ListChapterVideoReq's int offset without a cast.
     */
    @RpcFieldTag(id = 2)
    public int totalVideoCount;
    @RpcFieldTag(id = 3)
    public boolean hasMore;
    @RpcFieldTag(id = 4)
    public int nextOffset;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
