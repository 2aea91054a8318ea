/*
 * Request body for listing invitation records, sending a stage, a count and an offset as integers
 * with the base request.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$ListInvitationRecordReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Tags are stage 1, count 2, offset 3, not the declaration order.
     */
    @RpcFieldTag(
        id = 2
    )
    public int count;
    @RpcFieldTag(
        id = 3
    )
    public int offset;
    @RpcFieldTag(
        id = 1
    )
    public int stage;

}
