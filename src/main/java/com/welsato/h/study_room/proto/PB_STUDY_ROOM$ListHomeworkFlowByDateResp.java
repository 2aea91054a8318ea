/*
 * Response whose payload is a single HomeworkFlow object rather than a list, alongside a long
 * total and the base response at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlow;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ListHomeworkFlowByDateResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This is an object field, so it stays null until assigned.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$HomeworkFlow flow;
    @RpcFieldTag(id = 2)
    public long total;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base$BaseResp baseResp;
}
