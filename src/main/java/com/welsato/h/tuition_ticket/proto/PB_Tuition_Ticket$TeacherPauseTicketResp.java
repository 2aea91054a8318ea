/*
 * Serializable response holder containing only the shared base response, tagged 255 and named
 * "BaseResp" for Gson; its fixed serial UID of 0 must stay unchanged.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$TeacherPauseTicketResp implements Serializable {
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    public static final long serialVersionUID = 0L;
}
