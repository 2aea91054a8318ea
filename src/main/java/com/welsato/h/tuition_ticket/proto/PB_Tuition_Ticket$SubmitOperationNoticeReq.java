/*
 * Serializable request holder that pairs the shared base request with four numeric fields; callers
 * set the public fields directly, and any field left unset stays at Java's default zero or null.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$SubmitOperationNoticeReq implements Serializable {
    @RpcFieldTag(id = 1)
    public long operationId;
    @RpcFieldTag(id = 2)
    public int channel;
    @RpcFieldTag(id = 3)
    public int reason;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * Tag 4 is declared after tag 255, so a field's position in the class does not decide its tag;
     * keep every id unchanged when moving fields.
     */
    @RpcFieldTag(id = 4)
    public int targetType;
    /**
     * Java serialization can read instances written earlier only while this UID stays the same.
     */
    public static final long serialVersionUID = 0L;
}
