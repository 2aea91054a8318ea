/*
 * Request message carrying one studyRoomId and the base request header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$CloseStudyRoomReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * studyRoomId is tagged id 1, the same tag and type used by ApplyRestReq and CancelRestReq.
     */
    @RpcFieldTag(
            id = 1
    )
    public long studyRoomId;

    public PB_STUDY_ROOM$CloseStudyRoomReq() {
    }

}
