/*
 * Response message that returns one supervision dimension config under tag 1 with the shared base
 * response under tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$SupervisionTemplateDimensionConfig;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetSupervisionTemplateDimensionsResp implements
        Serializable {
    /**
     * Fixed at 0, so Java serialization stays compatible as fields change.
     */
    public static final long serialVersionUID = 0L;

    /**
     * This stays null unless deserialization fills it, so check it before reading its contents.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$SupervisionTemplateDimensionConfig supervision;

    /**
     * Gson maps this field to the JSON key "BaseResp".
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
