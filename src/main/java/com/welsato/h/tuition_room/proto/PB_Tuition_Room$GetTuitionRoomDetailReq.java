package com.welsato.h.tuition_room.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A message of the tuition room service (TuitionRoomApi); none of its own fields is read by a
 * built caller yet, so it carries none.
 */
@RpcKeep
public final class PB_Tuition_Room$GetTuitionRoomDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;
}
