/*
 * Request for similar questions across a whole retake, keyed by the practice record id rather than
 * by a single question; the base request goes at tag 255 under the JSON key BaseReq.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 再次演练，同类题
 */
@RpcKeep
public final class PB_Mock_Exam$UserRetakeMockExamSimilarItemReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 练习记录ID
     */
    @RpcFieldTag(id = 1)
    public long examRecordId;

    /**
     * 基础通用请求字段
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
