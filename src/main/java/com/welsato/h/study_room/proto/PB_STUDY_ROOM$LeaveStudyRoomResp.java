/*
 * Response message that carries only the shared base response, so the leave reply has no payload.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LeaveStudyRoomResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Gson maps this field to the JSON key "BaseResp".
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
