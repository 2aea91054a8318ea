/*
 * Request submitting one answer content model for a question given by long id, plus the shared
 * base request.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcAnswerContent;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$SubmitAnswerReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long questionId;

    /**
     * This object field stays null unless the caller sets it.
     */
    @RpcFieldTag(id = 2)
    public Model_SSUGC$UgcAnswerContent answer;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
