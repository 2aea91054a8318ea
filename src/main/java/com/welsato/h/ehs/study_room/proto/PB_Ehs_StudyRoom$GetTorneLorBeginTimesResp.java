package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one TorneLorBeginTime per entry. Nothing here guarantees one entry per requested id,
 * so do not match entries to userIds by index.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$GetTorneLorBeginTimesResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 自习开始时间列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_StudyRoom$TorneLorBeginTime> torneLorBeginTimes;
    /**
     * 通用应答
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
