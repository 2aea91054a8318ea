package com.welsato.h.tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;

import java.io.Serializable;

/**
 * The details of one tuition room. Its callers show no field id: the field is numbered 1.
 */
@RpcKeep
public final class PB_Tuition_Room$GetTuitionRoomDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public Model_Tuition_Room$TuitionRoom room;
}
