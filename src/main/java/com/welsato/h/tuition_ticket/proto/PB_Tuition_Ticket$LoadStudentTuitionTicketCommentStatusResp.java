/*
 * Response message holding the shared base response envelope under tag 255 and two integer status
 * codes under tags 1 and 2, which the class itself leaves unchecked.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$LoadStudentTuitionTicketCommentStatusResp implements Serializable {
    /**
     * Tag 255 and the explicit JSON key "BaseResp" keep the envelope apart from the numbered
     * payload fields.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public int commentCompleteStatus;

    @RpcFieldTag(id = 2)
    public int commentReSubmitStatus;

    /**
     * Because the value is fixed, Java serialization does not recompute it when fields change.
     */
    public static final long serialVersionUID = 0;
}
