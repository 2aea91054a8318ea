package com.welsato.h.tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * A message of the tuition room service (TuitionRoomApi): the users of a room to fetch and what to
 * fetch of them, the fields the study room's student tile sets; numbered in declaration order.
 */
@RpcKeep
public final class PB_Tuition_Room$MGetTuitionRoomUserReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long roomId;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> userIds;

    @RpcFieldTag(id = 3)
    public PB_Tuition_Room$TuitionRoomUserDataRequirement requirement;
}
