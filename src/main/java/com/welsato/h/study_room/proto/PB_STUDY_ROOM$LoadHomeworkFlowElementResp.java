/*
 * Reply to a flow-element load, holding one flow element at tag 1 and the base response at tag
 * 255; both are object fields, so either is null until a deserializer or caller sets it.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElement;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadHomeworkFlowElementResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Study_Room$HomeworkFlowElement element;

    /**
     * The JSON key is "BaseResp", not the field name.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LoadHomeworkFlowElementResp() {
    }
}
