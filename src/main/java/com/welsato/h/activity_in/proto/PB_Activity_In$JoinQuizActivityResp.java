/*
 * Response to joining a quiz activity, returning a practice model and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$JoinQuizActivityResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 本次活动题目
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Practice$Practice practice;
    /**
     * practice is an object reference and reads as null when the response leaves tag 1 out.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The constructor leaves every field unset.
     */
    public PB_Activity_In$JoinQuizActivityResp() {
    }

}
