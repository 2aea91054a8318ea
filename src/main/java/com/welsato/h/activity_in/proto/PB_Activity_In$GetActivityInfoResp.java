/*
 * Response holding the activity info model and the BaseResp envelope, the single-object
 * counterpart of GetActivityAndUserJoinInfoResp.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ActivityInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null when the response leaves tag 1 out, because the field has no initialiser.
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Activity_In$ActivityInfo activityInfo;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetActivityInfoResp() {
    }

}
