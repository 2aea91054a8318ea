/*
 * Response to an answer submission, holding an isFirstSubmit flag and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$SubmitHomeworkAnswerResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 是否是第一次提交
     */
    @RpcFieldTag(
            id = 1
    )
    public boolean isFirstSubmit;
    /**
     * isFirstSubmit is a primitive, so an omitted field reads as false.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$SubmitHomeworkAnswerResp() {
    }

}
