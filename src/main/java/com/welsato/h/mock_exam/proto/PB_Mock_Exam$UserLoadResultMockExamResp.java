/*
 * Response with the graded outcome of an exam: correction packs per Long key, rank, knowledge
 * point, similar-question and bonus data, the question id list, the correct rate and follow-up
 * practice cards. It has the same fields as the submit response plus itemIds, but improveTopics
 * sits at tag 8 here and at tag 6 there. Code that copies between the two must therefore go by
 * field name, not tag number. The base response uses tag 255 under the JSON key BaseResp.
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
public final class PB_Mock_Exam$UserLoadResultMockExamResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 批改结果
     */
    @RpcFieldTag(id = 1)
    public Map<Long, Model_Practice$CorrectInfoPack> results;

    /**
     * 排名信息
     */
    @RpcFieldTag(id = 2)
    public PB_Mock_Exam$UserExamRankInfo rankInfo;

    /**
     * 知识点信息
     */
    @RpcFieldTag(id = 3)
    public PB_Mock_Exam$KnowledgePointInfo pointInfo;

    /**
     * 相似题信息
     */
    @RpcFieldTag(id = 4)
    public PB_Mock_Exam$PracticeSimilarInfo similarInfo;

    /**
     * 奖励信息
     */
    @RpcFieldTag(id = 5)
    public PB_Mock_Exam$BonusAwardedInfo awardedInfo;

    /**
     * 题目id列表
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> itemIds;

    /**
     * 正确率
     */
    @RpcFieldTag(id = 7)
    public int correctRate;

    /**
     * 巩固练习
     */
    @RpcFieldTag(id = 8, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Mock_Exam$ExamTopicCard> improveTopics;

    /**
     * 基础返回字段
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
