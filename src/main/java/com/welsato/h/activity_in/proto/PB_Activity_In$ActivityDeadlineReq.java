/*
 * Request body for an activity deadline query, holding an int activityCode at tag 1 and a BaseReq
 * envelope at tag 255.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$ActivityDeadlineReq implements Serializable {
    /**
     * The fixed serialVersionUID of 0 lets Java serialization accept any revision of this class
     * that keeps the same value.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Gson reads and writes this field under the key BaseReq.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * 活动ID
     */
    @RpcFieldTag(
            id = 1
    )
    public int activityCode;

    public PB_Activity_In$ActivityDeadlineReq() {
    }

}
