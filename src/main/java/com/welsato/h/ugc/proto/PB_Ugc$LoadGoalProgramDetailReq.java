/*
 * Asks for one goal program by programId and carries the shared base request. The caller fills
 * both public fields before sending.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadGoalProgramDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 225)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public long programId;
}
