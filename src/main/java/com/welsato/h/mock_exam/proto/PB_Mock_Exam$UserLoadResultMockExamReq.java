/*
 * Request for the answer details of one practice record, identified by record id and exam paper
 * id, with the shared base request at tag 255 under the JSON key BaseReq.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 模拟考试查询作答详情
 */
@RpcKeep
public final class PB_Mock_Exam$UserLoadResultMockExamReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 练习记录ID
     */
    @RpcFieldTag(id = 1)
    public long examRecordId;

    /**
     * 试卷ID
     */
    @RpcFieldTag(id = 2)
    public long examId;

    /**
     * 基础通用请求字段
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
