/*
 * Response to the paper request. It holds a practice record id, the same kind of id that the load,
 * submit and retake requests take in their examRecordId field. It also holds the paper content in
 * examInfo and the base response at tag 255 as BaseResp.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Mock_Exam$UserTakeMockExamResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 练习记录ID
     */
    @RpcFieldTag(id = 1)
    public long examRecordId;

    /**
     * 试卷信息
     */
    @RpcFieldTag(id = 2)
    public PB_Mock_Exam$UserTakeMockExamInfo examInfo;

    /**
     * 基础返回字段
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
