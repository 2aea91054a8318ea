/*
 * Serializable request holder carrying a source ticket id, a list of homework ids, a numeric
 * reason, a free-text remark and the shared base request.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$TeacherComplaintTuitionTicketReq implements Serializable {
    @RpcFieldTag(id = 1)
    public long fromTicketId;
    /**
     * The REPEATED label lets this tag carry many values. The list is null, not empty, until
     * assigned, and its elements are boxed Long objects.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> homeworkIds;
    @RpcFieldTag(id = 3)
    public int complaintReason;
    @RpcFieldTag(id = 4)
    public String complaintRemark;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
