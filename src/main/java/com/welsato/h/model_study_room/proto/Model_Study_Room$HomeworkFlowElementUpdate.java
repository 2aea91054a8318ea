package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The latest update of a homework in today's flow. The fields the online class callers read; no caller shows the wire tags, so they are numbered in
 * declaration order.
 */
@RpcKeep
public final class Model_Study_Room$HomeworkFlowElementUpdate implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int status;
    @RpcFieldTag(id = 2)
    public long updateTimeSec;
}
