/*
 * Content of one exam sitting: the paper id, a status code, the start time, total question count,
 * duration and the question list. Two maps keyed by question id attach a knowledge point video and
 * similar-question data to each question. Both the take response and the load-with-items response
 * embed this class, and its list and maps stay null unless filled.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class PB_Mock_Exam$UserTakeMockExamInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long examId;

    @RpcFieldTag(id = 2)
    public int status;

    /**
     * 开始时间
     */
    @RpcFieldTag(id = 3)
    public long startTime;

    /**
     * 总题数
     */
    @RpcFieldTag(id = 4)
    public int totalItemCount;

    /**
     * 时长
     */
    @RpcFieldTag(id = 5)
    public int duration;

    /**
     * 题目信息列表
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Mock_Exam$MockExamItem> items;

    /**
     * 题目ID到知识点视频
     */
    @RpcFieldTag(id = 7)
    public Map<Long, PB_Mock_Exam$KnowledgePointVideo> itemPoints;

    /**
     * 相似题目：<itemId,similarInfo>
     */
    @RpcFieldTag(id = 8)
    public Map<Long, PB_Mock_Exam$PracticeSimilarInfo> similarItems;
}
