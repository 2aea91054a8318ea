package com.welsato.h.model_tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import com.welsato.h.model_user.proto.Model_User$UserInfo;
import java.io.Serializable;

/**
 * The fields that the study room widgets read (RoomWidgetInfoBean); the tags follow their order. Status 3 is online.
 * roomName and teacher (read by TuitionRoomInfo) follow.
 */
@RpcKeep
public final class Model_Tuition_Room$TuitionRoom implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long roomId;

    @RpcFieldTag(id = 2)
    public int status;

    @RpcFieldTag(id = 3)
    public long onlineStudentCount;

    @RpcFieldTag(id = 4)
    public String roomName;

    @RpcFieldTag(id = 5)
    public Model_User$UserInfo teacher;
}
