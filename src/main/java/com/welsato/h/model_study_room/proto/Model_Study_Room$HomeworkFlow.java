package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Today's homework flow of a student. The fields the online class callers read; no caller shows the wire tags, so they are numbered in
 * declaration order.
 */
@RpcKeep
public final class Model_Study_Room$HomeworkFlow implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$HomeworkFlowElement> homeworks;
}
