/*
 * Request for an incentive activity award, identified by a long activity id, an int activity type
 * and a long award record id, and sent with the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetIncentiveActivityAwardReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public long activityId;
    @RpcFieldTag(
            id = 2
    )
    public int incentiveActivityType;

    /**
     * A long that reads as 0 when the caller leaves the record id unset.
     */
    @RpcFieldTag(
            id = 3
    )
    public long awardRecordId;

    public PB_Activity_In$GetIncentiveActivityAwardReq() {
    }

}
