/*
 * Response that pairs the exam paper's content with its grading: examInfo carries the questions,
 * results maps a Long key to a correction pack, and improveTopics lists follow-up practice cards.
 * Fields left unset stay null, and the base response uses tag 255 under the JSON key BaseResp.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class PB_Mock_Exam$UserLoadResultAndItemMockExamResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 试卷信息
     */
    @RpcFieldTag(id = 1)
    public PB_Mock_Exam$UserTakeMockExamInfo examInfo;

    /**
     * 批改结果
     */
    @RpcFieldTag(id = 2)
    public Map<Long, Model_Practice$CorrectInfoPack> results;

    /**
     * 巩固练习
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Mock_Exam$ExamTopicCard> improveTopics;

    /**
     * 基础返回字段
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
