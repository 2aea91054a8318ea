package com.welsato.h.model_tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The room of a lecture, as CombCourseLecture carries it.
 */
@RpcKeep
public final class Model_Tuition_Room$RoomInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Tuition_Room$TuitionRoom room;
}
