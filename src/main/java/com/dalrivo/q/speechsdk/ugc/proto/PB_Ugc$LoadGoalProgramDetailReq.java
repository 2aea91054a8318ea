/*
 * Requests the details of one goal program by its id, along with the shared base request header,
 * which Gson writes under the key "BaseReq".
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadGoalProgramDetailReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 225)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Primitive long, so an id that was never set reads as 0 rather than null.
     */
    @RpcFieldTag(id = 1)
    public long programId;
}
