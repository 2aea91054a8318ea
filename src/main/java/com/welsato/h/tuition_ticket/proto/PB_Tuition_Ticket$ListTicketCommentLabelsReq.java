/*
 * Request message asking for ticket comment labels for one scene code, with the shared base
 * request under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$ListTicketCommentLabelsReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * scene defaults to 0 when not assigned, so 0 can't be told apart from an omitted scene.
     */
    @RpcFieldTag(
            id = 1
    )
    public int scene;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Tuition_Ticket$ListTicketCommentLabelsReq() {
    }
}
