/*
 * Response with the user's quiz results, holding the total correct count, the remaining draw
 * chances, a repeated ranking list, the user's own rank entry, an int status and the BaseResp
 * envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RankEntry;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_In$GetQuizActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 用户获得的总正确题目数量
     */
    @RpcFieldTag(
            id = 1
    )
    public int totalCorrectQuizNum;
    /**
     * 剩余抽奖机会
     */
    @RpcFieldTag(
            id = 2
    )
    public int remainChances;
    /**
     * 正确题目数量排名
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$RankEntry> rankList;
    /**
     * 自己的排名
     */
    @RpcFieldTag(
            id = 4
    )
    public Model_Activity_In$RankEntry myRank;
    /**
     * 活动状态
     */
    @RpcFieldTag(
            id = 5
    )
    public int status;
    /**
     * rankList and myRank use the same RankEntry model; when absent, myRank is null, rankList is
     * null rather than empty, and the counts read as 0.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetQuizActivityInfoResp() {
    }

}
