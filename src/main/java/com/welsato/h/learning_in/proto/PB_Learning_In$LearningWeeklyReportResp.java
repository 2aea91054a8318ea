/*
 * Returns a weekly report built from nested search, quiz and video reports. It also carries long
 * startAt and endAt, an int grade, a long dailyQuizId and the base response.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$LearningWeeklyReportResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Each nested report is null in a new object, so reading a count such as search.searchCount
     * needs a null check on search first.
     */
    @RpcFieldTag(id = 1)
    public PB_Learning_In$SearchReport search;
    @RpcFieldTag(id = 2)
    public PB_Learning_In$QuizReport quiz;
    @RpcFieldTag(id = 3)
    public PB_Learning_In$VideoReport video;
    @RpcFieldTag(id = 4)
    public long startAt;
    @RpcFieldTag(id = 5)
    public long endAt;
    @RpcFieldTag(id = 6)
    public int grade;
    @RpcFieldTag(id = 7)
    public long dailyQuizId;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
