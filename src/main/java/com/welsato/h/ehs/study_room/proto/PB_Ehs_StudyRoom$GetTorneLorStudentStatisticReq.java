package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Statistics request for a room and a study time. studyTime is a long here, matching
 * GetTorneLorSharePosterReq but not the int in ExitTorneLorShareInfoResp.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$GetTorneLorStudentStatisticReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 房间id
     */
    @RpcFieldTag(
            id = 1
    )
    public long roomId;
    /**
     * 学习时间
     */
    @RpcFieldTag(
            id = 2
    )
    public long studyTime;
    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
