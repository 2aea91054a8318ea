package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response of the ehs study room endpoint that EhsApi posts it to (ReserveTorneLorCourse), with
 * the fields RoomWidgetViewModel reads. The common response part sits at tag 255 as in the
 * other messages of this module.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$ReserveTorneLorCourseResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * Outcome code of the reservation (RoomWidgetViewModel reports it as resultCode); the callers
     * show no wire tags, so result and oldCourseId are numbered in declaration order.
     */
    @RpcFieldTag(
            id = 1
    )
    public int result;

    /**
     * The course that the new reservation conflicts with (reported as conflictedCourseId).
     */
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
