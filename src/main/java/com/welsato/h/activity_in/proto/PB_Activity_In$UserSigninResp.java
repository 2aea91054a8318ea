/*
 * Response to a sign-in, returning the activity info and the user's join info models with the
 * BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ActivityInfo;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$UserJoinActivityInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$UserSigninResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 活动信息
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Activity_In$ActivityInfo activityInfo;
    /**
     * 用户参与活动信息
     */
    @RpcFieldTag(
            id = 2
    )
    public Model_Activity_In$UserJoinActivityInfo joinInfo;
    /**
     * The same models at the same tags 1 and 2 as GetActivityAndUserJoinInfoResp; either one is
     * null when the response omits it.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$UserSigninResp() {
    }

}
