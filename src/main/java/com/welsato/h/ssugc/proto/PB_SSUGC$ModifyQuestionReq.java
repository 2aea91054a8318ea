/*
 * Request carrying a full question model to modify, plus the shared base request. The question
 * object stays null unless the caller sets it.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestion;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$ModifyQuestionReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_SSUGC$UgcQuestion question;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
