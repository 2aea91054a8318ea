/*
 * Returns one MasterChapterInfo as continueStudyVideo and a list of chapters of the same type. It
 * also carries total chapter and video counts, a chapterHasMore flag and the base response.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$IndexMasterClassesResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Same type as the list entries, so it nests its own cards list and totalCardCount. It is null
     * in a new object.
     */
    @RpcFieldTag(id = 1)
    public PB_Learning_In$MasterChapterInfo continueStudyVideo;
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$MasterChapterInfo> chapters;
    /**
     * The totals are separate ints from the list size, e.g. chapters may hold 5 entries while
     * totalChapterCount is 20.
     */
    @RpcFieldTag(id = 3)
    public int totalChapterCount;
    @RpcFieldTag(id = 4)
    public int totalVideoCount;
    @RpcFieldTag(id = 5)
    public boolean chapterHasMore;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
