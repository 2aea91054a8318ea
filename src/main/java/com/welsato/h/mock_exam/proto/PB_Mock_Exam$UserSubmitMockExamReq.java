/*
 * Request that submits a user's answers for one practice record. answerMap carries one answer pack
 * per Long key, and submitType is a plain int code whose values this class does not fix. examId
 * sits at tag 4 after these, and the base request rides at tag 255 under the JSON key BaseReq.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import java.io.Serializable;
import java.util.Map;

/**
 * 模拟考试提交试卷
 */
@RpcKeep
public final class PB_Mock_Exam$UserSubmitMockExamReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 练习记录ID
     */
    @RpcFieldTag(id = 1)
    public long examRecordId;

    /**
     * 题目答案
     */
    @RpcFieldTag(id = 2)
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;

    /**
     * 提交类型
     */
    @RpcFieldTag(id = 3)
    public int submitType;

    /**
     * 试卷ID
     */
    @RpcFieldTag(id = 4)
    public long examId;

    /**
     * 基础通用请求字段
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
