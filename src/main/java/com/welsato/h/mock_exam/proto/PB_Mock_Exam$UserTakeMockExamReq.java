/*
 * Request for one mock exam paper's content by paper id alone; the shared base request travels at
 * tag 255 under the JSON key BaseReq.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 模拟考试试卷信息请求
 */
@RpcKeep
public final class PB_Mock_Exam$UserTakeMockExamReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 试卷ID
     */
    @RpcFieldTag(id = 1)
    public long examId;

    /**
     * 基础通用请求字段
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
