package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * When a user came into a study room and when they took a seat (0: not seated), as the room's
 * student tiles and list read it; the callers show no wire tags, so they are numbered in
 * declaration order.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$TorneLorBeginTime implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long userId;

    @RpcFieldTag(id = 2)
    public long enterRoomTime;

    @RpcFieldTag(id = 3)
    public long seatingTime;
}
