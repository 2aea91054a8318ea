/*
 * Request message holding one study room id and the base request header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$CancelRestReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Same shape as ApplyRestReq: id 1 holds studyRoomId and id 255 holds the header.
     */
    @RpcFieldTag(
            id = 1
    )
    public long studyRoomId;

    public PB_STUDY_ROOM$CancelRestReq() {
    }

}
