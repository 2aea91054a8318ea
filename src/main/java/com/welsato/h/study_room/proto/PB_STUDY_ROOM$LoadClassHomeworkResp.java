/*
 * Carries the reply to a class-homework load: a homework detail at tag 1 and the common base
 * response at tag 255, as public fields set directly, since the constructor does nothing.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassHomeworkDetail;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadClassHomeworkResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Study_Room$ClassHomeworkDetail homework;

    /**
     * Gson uses the JSON key "BaseResp" here instead of the field name.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LoadClassHomeworkResp() {
    }
}
