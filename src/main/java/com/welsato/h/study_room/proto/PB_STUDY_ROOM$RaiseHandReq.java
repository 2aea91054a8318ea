/*
 * Holds a raise-hand request as plain public fields, each bound by @RpcFieldTag to a fixed wire
 * id: a long room id and two ints at ids 1 to 3, with the shared BaseReq at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$RaiseHandReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long studyRoomId;
    @RpcFieldTag(id = 2)
    public int subject;
    @RpcFieldTag(id = 3)
    public int bizType;
}
