/*
 * Request that submits quiz answers for an activity, holding the activity code, the practice id, a
 * map of answers keyed by long ids, the time spent and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Activity_In$CorrectQuizActivityReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 活动ID
     */
    @RpcFieldTag(
            id = 1
    )
    public int activityCode;
    /**
     * Identifies the practice as a long, while the activity is an int activityCode.
     */
    @RpcFieldTag(
            id = 2
    )
    public long practiceId;
    /**
     * 提交的答案键对
     */
    @RpcFieldTag(
            id = 3
    )
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
    /**
     * spendTime is a long, and this class fixes no unit for it, so sender and receiver have to
     * agree on one.
     */
    @RpcFieldTag(
            id = 4
    )
    public long spendTime;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$CorrectQuizActivityReq() {
    }

}
