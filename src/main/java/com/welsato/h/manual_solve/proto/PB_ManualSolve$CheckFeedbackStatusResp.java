/*
 * Response bean for a feedback status check: whether feedback was given, whether it was answered,
 * the question id it concerns, and the base header.
 */
package com.welsato.h.manual_solve.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_ManualSolve$CheckFeedbackStatusResp implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * 是否下过反馈
     */
    @RpcFieldTag(id = 1)
    public boolean getFeedback;
    /**
     * 是否收到回复
     */
    @RpcFieldTag(id = 2)
    public boolean getAnswered;
    /**
     * 针对性的问题
     */
    @RpcFieldTag(id = 3)
    public long questionId;
    /**
     * Declared after the body fields, but still tagged 255 and named BaseResp.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
