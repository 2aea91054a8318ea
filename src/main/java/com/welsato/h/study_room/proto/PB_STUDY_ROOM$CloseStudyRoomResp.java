/*
 * Response message with only the base response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$CloseStudyRoomResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Gson maps this field from the JSON key "BaseResp", while the tagged encoding uses id 255.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$CloseStudyRoomResp() {
    }

}
