/*
 * Response to the single-question similar request, wrapping the returned questions in a
 * UserRetakeMockExamSimilar that is null when absent; the base response travels at tag 255 as
 * BaseResp.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * 模拟考试同类作答相关
 */
@RpcKeep
public final class PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 同类题
     */
    @RpcFieldTag(id = 1)
    public PB_Mock_Exam$UserRetakeMockExamSimilar similarInfo;

    /**
     * 基础返回字段
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
