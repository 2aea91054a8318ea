package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A user of a study room. The field the online class callers read; no caller shows its wire tag, so it is numbered 1.
 */
@RpcKeep
public final class Model_Study_Room$StudyRoomUser implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long uid;
}
