/*
 * Response message that returns one tutor room info object under tag 1 with the shared base
 * response under tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorRoomInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetTutorRoomInfoResp implements Serializable {
    /**
     * Fixed at 0, so the serialization id stays stable across field changes.
     */
    public static final long serialVersionUID = 0L;

    /**
     * This object reference is null when the reply omits it, so guard it before use.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$TutorRoomInfo tutorRoom;

    /**
     * Gson uses the JSON key "BaseResp".
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
