/*
 * Request to join a quiz activity that gives the activity code and an int grade id and sends the
 * BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$JoinQuizActivityReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 活动ID
     */
    @RpcFieldTag(
            id = 1
    )
    public int activityCode;
    /**
     * 年级id
     */
    @RpcFieldTag(
            id = 2
    )
    public int grade;
    /**
     * Both payload fields are ints at tags 1 and 2 and read as 0 when unset.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$JoinQuizActivityReq() {
    }

}
