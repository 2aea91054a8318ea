/*
 * Response message that returns one tuition service info object under tag 1, next to the shared
 * base response under tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentTuitionServiceInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetStudentTuitionServiceInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This stays null unless deserialization fills it, so readers must check it before they
     * dereference it.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$StudentTuitionServiceInfo info;

    /**
     * Gson maps this field to the JSON key "BaseResp".
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
