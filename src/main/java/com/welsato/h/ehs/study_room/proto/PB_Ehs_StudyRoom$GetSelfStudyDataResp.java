/*
 * Self-study statistics reply with three long counters at tags 1 to 3 and the base response at
 * 255. The counters default to 0, so an absent value and a real zero look the same. No unit is
 * given here for todayParticipatedTime.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$GetSelfStudyDataResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 累积参与天数
     */
    @RpcFieldTag(
            id = 1
    )
    public long participatedDayCount;
    /**
     * 今日已参与时长
     */
    @RpcFieldTag(
            id = 2
    )
    public long todayParticipatedTime;
    /**
     * 剩余可参与次数
     */
    @RpcFieldTag(
            id = 3
    )
    public long surplusParticipateCount;
    /**
     * 通用应答
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
