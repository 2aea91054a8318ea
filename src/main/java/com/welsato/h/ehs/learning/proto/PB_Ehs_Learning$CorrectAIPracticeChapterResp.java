/*
 * Chapter correction result with a double totalScore, a motivation text,
 * PB_Ehs_Learning$CorrectInfo entries keyed by long and an improvement summary, plus the base
 * response header.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Ehs_Learning$CorrectAIPracticeChapterResp implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * Tag 4 is where this response differs from the point and plain practice responses, which put
     * masteryStatus and wrongAnswerTag there.
     */
    @RpcFieldTag(id = 4)
    public PB_Ehs_Learning$ImproveSummary improveSummary;
    @RpcFieldTag(id = 2)
    public String motivationText;
    @RpcFieldTag(id = 3)
    public Map<Long, PB_Ehs_Learning$CorrectInfo> result;
    @RpcFieldTag(id = 1)
    public double totalScore;
}
