/*
 * Request for an activity and the user's participation in it, keyed by an int activity code and
 * sent with the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetActivityAndUserJoinInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The same int activityCode field at tag 1 appears in the deadline and sign-in requests.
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

    public PB_Activity_In$GetActivityAndUserJoinInfoReq() {
    }

}
