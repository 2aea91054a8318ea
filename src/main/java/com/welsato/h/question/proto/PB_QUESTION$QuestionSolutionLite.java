/*
 * Carries a reduced question record tied to one solution, and PB_QUESTION$ScanQuestionsV2Resp
 * lists it alongside PB_QUESTION$QuestionLite. Ids 1 to 9 match that class field for field, but
 * there is no aIResult, so jumpUrl and chatID shift to ids 10 and 11 instead of 11 and 12.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_question.proto.MODEL_QUESTION$StatusFormat;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TeacherInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TicketRefundRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QUESTION$QuestionSolutionLite implements Serializable {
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
    public String jumpUrl;

    @RpcFieldTag(id = 11)
    public long chatID;

    /**
     * solutionId and teacherInfo are the only fields that PB_QUESTION$QuestionLite lacks.
     */
    @RpcFieldTag(id = 12)
    public long solutionId;

    @RpcFieldTag(id = 13)
    public MODEL_QUESTION$TeacherInfo teacherInfo;
}
