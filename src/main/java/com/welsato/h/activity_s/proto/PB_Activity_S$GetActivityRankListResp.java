/*
 * Ranking response holding a list of rank entries in repeated tag 1, the current user's own entry
 * in tag 2, and the common response header at tag 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$RankEntry;

import java.io.Serializable;
import java.util.List;

// 活动排行榜/排名
@RpcKeep
public final class PB_Activity_S$GetActivityRankListResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * No initializer exists, so the list stays null unless filled in; guard before iterating.
     * myRank is a separate field and need not appear inside this list.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Activity_S$RankEntry> rankList;
    // 当前用户排名
    @RpcFieldTag(id = 2)
    public Model_Activity_S$RankEntry myRank;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
