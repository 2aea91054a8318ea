/*
 * Returns watch history entries, a hasMore flag, a long nextOffset and the base response.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$GetChapterVideoWatchHistoryResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$ChapterVideoWatchHistory> watchHistories;
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    /**
     * A long, unlike the int nextOffset in GetLearningFeedResp and ListChapterVideoResp. Putting
     * it into one of those int fields needs an explicit cast, which truncates values above
     * 2147483647.
     */
    @RpcFieldTag(id = 3)
    public long nextOffset;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
