/*
 * Response holding an isJoin flag, a picture URL string and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$JudgeUserJoinActivityResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 用户是否参加该活动
     */
    @RpcFieldTag(
            id = 1
    )
    public boolean isJoin;
    /**
     * This field has no description; it is a String that reads as null when the response omits it.
     */
    @RpcFieldTag(
            id = 2
    )
    public String picUrl;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$JudgeUserJoinActivityResp() {
    }

}
