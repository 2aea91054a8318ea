/*
 * Carries a reduced question record: a subset of PB_QUESTION$Question's fields plus jumpUrl, and
 * PB_QUESTION$ScanQuestionsV2Resp returns lists of it. Ids are numbered on their own here, so a
 * field shared with PB_QUESTION$Question does not keep its id; answerType, for example, is 5 here
 * but 10 there.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_question.proto.MODEL_QUESTION$StatusFormat;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TagAIResult;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TicketRefundRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QUESTION$QuestionLite implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long questionId;

    @RpcFieldTag(id = 2)
    public Model_Common$Image coverImage;

    @RpcFieldTag(id = 3)
    public int status;

    @RpcFieldTag(id = 4)
    public MODEL_QUESTION$StatusFormat statusFormat;

    @RpcFieldTag(id = 5)
    public int answerType;

    @RpcFieldTag(id = 6)
    public long updateTime;

    @RpcFieldTag(id = 7)
    public int questionType;

    @RpcFieldTag(id = 8)
    public long teamID;

    @RpcFieldTag(id = 9, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$TicketRefundRecord> ticketRefundRecords;

    @RpcFieldTag(id = 10)
    @SerializedName("AIResult")
    public MODEL_QUESTION$TagAIResult aIResult;

    @RpcFieldTag(id = 11)
    public String jumpUrl;

    @RpcFieldTag(id = 12)
    public long chatID;
}
