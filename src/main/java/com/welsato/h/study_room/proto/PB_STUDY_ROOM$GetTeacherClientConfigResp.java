/*
 * Response message that returns one teacher client config object under tag 1 beside the shared
 * base response under tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room_config.proto.Model_Study_Room_Config$TeacherClientConfig;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetTeacherClientConfigResp implements
        Serializable {
    /**
     * Fixed at 0, so the serialization id does not depend on the class shape.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Any caller must check this for null, since an absent config leaves the reference unset.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room_Config$TeacherClientConfig teacherClientConfig;

    /**
     * Gson uses the JSON key "BaseResp".
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
