/*
 * Request message naming both a study room id and a tutor room id, with an int bizType, plus the
 * base request header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$CancelRaiseHandReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(
            id = 1
    )
    public long studyRoomId;

    @RpcFieldTag(
            id = 2
    )
    public long tutorRoomId;

    /**
     * bizType is a raw int with no allowed-value check in this class; the field ids 1 to 3 follow
     * the declaration order.
     */
    @RpcFieldTag(
            id = 3
    )
    public int bizType;

    public PB_STUDY_ROOM$CancelRaiseHandReq() {
    }

}
