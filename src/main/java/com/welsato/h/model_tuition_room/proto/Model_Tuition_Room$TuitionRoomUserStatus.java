package com.welsato.h.model_tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A room user's status (TuitionRoomUser.userStatus); the study room's student tile reads the
 * current status, where 2 means the homework is being checked.
 */
@RpcKeep
public final class Model_Tuition_Room$TuitionRoomUserStatus implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int currentStatus;
}
