package com.welsato.h.tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * What MGetTuitionRoomUserReq asks to be filled in for each user; the study room's student tile
 * asks for the status only. Numbered in declaration order.
 */
@RpcKeep
public final class PB_Tuition_Room$TuitionRoomUserDataRequirement implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public PB_Tuition_Room$UserStatusRequirement userStatus;
}
