/*
 * Request for one activity's info, naming the activity by activityCode at tag 1 and sending the
 * BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetActivityInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * An int with no description; 0 is also the value when the caller never sets it.
     */
    @RpcFieldTag(
            id = 1
    )
    public int activityCode;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$GetActivityInfoReq() {
    }

}
