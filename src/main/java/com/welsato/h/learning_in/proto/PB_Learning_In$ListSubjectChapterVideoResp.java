/*
 * Returns per-subject chapter video groups with a separate lastWatchVideo group, two totals,
 * hasMore, an int nextOffset and the base response.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$ListSubjectChapterVideoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Declared before the list but tagged 2, while the list is tag 1. The annotations, not
     * declaration order, assign the tag numbers.
     */
    @RpcFieldTag(id = 2)
    public PB_Learning_In$SubjectChapterVideo lastWatchVideo;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$SubjectChapterVideo> subjectChapterVideos;
    /**
     * totalVideoCount (tag 3) and totalCount (tag 4) are two distinct ints, and neither is tied to
     * the list size.
     */
    @RpcFieldTag(id = 3)
    public int totalVideoCount;
    @RpcFieldTag(id = 4)
    public int totalCount;
    @RpcFieldTag(id = 5)
    public boolean hasMore;
    @RpcFieldTag(id = 6)
    public int nextOffset;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
