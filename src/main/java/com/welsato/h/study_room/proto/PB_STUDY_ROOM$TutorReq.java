/*
 * Tutoring request from a study room, naming the user, the tutor room, the students, an int tutor
 * type and a ticket id.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$TutorReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseReq"
    )
    public PB_Base$BaseReq baseReq;

    // 自习室id
    @RpcFieldTag(
            id = 1
    )
    public long studyRoomId;
    /**
     * A single long, separate from the studentList entries below.
     */
    @RpcFieldTag(
            id = 2
    )
    public long uid;
    // 老师房间id
    @RpcFieldTag(
            id = 3
    )
    public long tutorRoomId;
    // 学生uid列表
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> studentList;
    /**
     * An int code, 0 when unset; no named values are given here.
     */
    @RpcFieldTag(
            id = 5
    )
    public int tutorType;
    // 工单Id
    @RpcFieldTag(
            id = 6
    )
    public long ticketId;
}
