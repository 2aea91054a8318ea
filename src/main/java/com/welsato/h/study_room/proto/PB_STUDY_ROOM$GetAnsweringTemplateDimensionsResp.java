/*
 * Response wrapping one answering template dimension config and the shared base response. The
 * config stays null until set, so readers check it before use.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$AnsweringTemplateDimensionConfig;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetAnsweringTemplateDimensionsResp implements Serializable {
    /**
     * Keep serialVersionUID at 0. If it changes, Java serialization rejects instances written with
     * the old value.
     */
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Model_Study_Room$AnsweringTemplateDimensionConfig answering;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
