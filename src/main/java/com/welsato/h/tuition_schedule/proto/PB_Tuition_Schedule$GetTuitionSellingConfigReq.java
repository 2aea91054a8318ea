/*
 * Request for selling configuration, with one long id at tag 1 and the base request under the JSON
 * key "Base" rather than "BaseReq".
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$GetTuitionSellingConfigReq implements Serializable {
    public static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 0x1)
    public long dUid;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("Base")
    public PB_Base$BaseReq base;

}
