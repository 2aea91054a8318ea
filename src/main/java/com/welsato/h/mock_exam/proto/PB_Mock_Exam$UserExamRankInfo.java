/*
 * Ranking data for a finished exam: how many people are counted, the user's percentage position,
 * and a flag for whether the rank should be shown.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Mock_Exam$UserExamRankInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 全部人数
     */
    @RpcFieldTag(id = 1)
    public int totalMembers;

    /**
     * 排名百分比
     */
    @RpcFieldTag(id = 2)
    public int percentage;

    /**
     * 是否展示排名
     */
    @RpcFieldTag(id = 3)
    public boolean showRank;
}
