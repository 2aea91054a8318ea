/*
 * Reply to the send-back-homework request: the base response plus a single boolean result.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$StudyRoomSendBackHomeworkResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
    /**
     * As a primitive, result is false both when the server sends false and when the field is
     * absent, so those two cases look the same here.
     */
    @RpcFieldTag(
            id = 1
    )
    public boolean result;
}
