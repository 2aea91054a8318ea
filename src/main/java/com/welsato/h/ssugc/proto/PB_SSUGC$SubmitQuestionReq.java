/*
 * Request submitting a question model together with an int source code, plus the shared base
 * request.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestion;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$SubmitQuestionReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_SSUGC$UgcQuestion question;

    /**
     * This is a plain int, and no enum in this class names its allowed values. It defaults to zero
     * when unset.
     */
    @RpcFieldTag(id = 2)
    public int questionSrc;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
