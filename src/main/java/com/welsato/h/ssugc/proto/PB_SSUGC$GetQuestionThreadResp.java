/*
 * Response returning one question thread and a separate extra object, both model types, plus the
 * shared base response.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThreadExtra;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$GetQuestionThreadResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_SSUGC$UgcQuestionThread questionThread;

    /**
     * This is its own object at id 2 rather than part of questionThread. Like that field, it stays
     * null when not set, so each must be checked on its own.
     */
    @RpcFieldTag(id = 2)
    public Model_SSUGC$UgcQuestionThreadExtra extra;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
