/*
 * Request sending a list of reference-id objects under tag 1, a 64-bit result id under tag 2 and
 * an integer operation type under tag 3, beside the envelope under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$OperationReferId;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$RecordSuperviseOperationReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * The REPEATED label marks this as a list field. It stays null until a caller assigns a list.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Ticket$OperationReferId> referIds;

    @RpcFieldTag(id = 2)
    public long operationResultId;

    @RpcFieldTag(id = 3)
    public int operationType;

    public static final long serialVersionUID = 0;
}
