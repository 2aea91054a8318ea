package com.welsato.h.tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Asks for the details of one tuition room. Its callers show no field id: the field is numbered 1.
 */
@RpcKeep
public final class PB_Tuition_Room$GetTuitionRoomDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public long roomId;
}
