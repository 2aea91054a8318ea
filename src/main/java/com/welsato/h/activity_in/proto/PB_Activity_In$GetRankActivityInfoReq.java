/*
 * Request for rank activity info that names the activity by an int field called code rather than
 * activityCode and sends the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetRankActivityInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 活动ID
     */
    @RpcFieldTag(
            id = 1
    )
    public int code;
    /**
     * Envelope at tag 255, with the Gson key BaseReq.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$GetRankActivityInfoReq() {
    }

}
