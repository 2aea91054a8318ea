package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response of the ehs study room endpoint that EhsApi posts it to (ReserveTorneLorCourse). The
 * room widget view model reads result and oldCourseId (the course a reserve replaced); no caller
 * shows their tags, so they are numbered in declaration order. The common response part sits at
 * tag 255 as in the other messages of this module.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$ReserveTorneLorCourseResp implements Serializable {

    public static final long serialVersionUID = 0;

    @SerializedName("result")
    @RpcFieldTag(
            id = 1
    )
    public int result;

    @SerializedName("old_course_id")
    @RpcFieldTag(
            id = 2
    )
    public long oldCourseId;

    /**
     * 通用参数
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
}
