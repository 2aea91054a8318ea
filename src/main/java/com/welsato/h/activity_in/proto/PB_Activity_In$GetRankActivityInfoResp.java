/*
 * Response for a rank activity, holding start and end times, a countdown, a status code, a
 * description, the user's own rank entry, a repeated list of top ranks and the BaseResp envelope.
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
public final class PB_Activity_In$GetRankActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 活动开始时间
     */
    @RpcFieldTag(
            id = 1
    )
    public long startTime;
    /**
     * A long like startTime, while endCountDown at tag 3 is an int; this class ties no unit to any
     * of the three.
     */
    @RpcFieldTag(
            id = 2
    )
    public long endTime;
    /**
     * 活动结束剩余倒计时
     */
    @RpcFieldTag(
            id = 3
    )
    public int endCountDown;
    /**
     * 活动状态
     */
    @RpcFieldTag(
            id = 4
    )
    public int status;
    /**
     * Free text with no description that is null when omitted.
     */
    @RpcFieldTag(
            id = 5
    )
    public String desc;
    /**
     * 用户自己的排名
     */
    @RpcFieldTag(
            id = 6
    )
    public Model_Activity_In$RankEntry userRank;
    /**
     * 排名靠前的用户
     */
    @RpcFieldTag(
            id = 7,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$RankEntry> topRanks;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetRankActivityInfoResp() {
    }

}
