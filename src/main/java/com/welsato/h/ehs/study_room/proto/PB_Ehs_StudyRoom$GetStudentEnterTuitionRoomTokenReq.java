package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * grade is a long here, while GetTorneLorRoomListReq.grade is an int. Passing this value there
 * needs an explicit narrowing cast.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$GetStudentEnterTuitionRoomTokenReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 课程id
     */
    @RpcFieldTag(
            id = 1
    )
    public long lectureId;
    /**
     * 年级
     */
    @RpcFieldTag(
            id = 2
    )
    public long grade;
    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
