/*
 * Response message returning a room model at tag 1 and a room token string at tag 2, plus the
 * shared base response.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$GetOrCreateSuperviseRoomResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null until assigned; read it together with the token at tag 2.
     */
    @RpcFieldTag(id = 1)
    public Model_Tuition_Room$TuitionRoom room;

    // 房间 token
    @RpcFieldTag(id = 2)
    public String token;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
