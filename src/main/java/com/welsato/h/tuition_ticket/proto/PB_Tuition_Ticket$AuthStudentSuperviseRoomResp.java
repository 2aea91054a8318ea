/*
 * Response message returning a room token string and a room model, with the shared base response
 * under field tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$AuthStudentSuperviseRoomResp implements Serializable {
    /**
     * Fixed at 0; changing it makes instances serialized with the old value fail to deserialize.
     */
    public static final long serialVersionUID = 0L;
    // 房间token
    @RpcFieldTag(id = 1)
    public String token;

    // 房间详情
    @RpcFieldTag(id = 2)
    public Model_Tuition_Room$TuitionRoom room;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
