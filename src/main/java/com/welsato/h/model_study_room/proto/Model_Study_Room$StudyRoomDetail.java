package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * A study room with its details. The fields the online class callers read; no caller shows the wire
 * tags, so they are numbered in declaration order.
 */
@RpcKeep
public final class Model_Study_Room$StudyRoomDetail implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Study_Room$StudyRoomBasic basic;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$StudyRoomUser> teachers;
}
