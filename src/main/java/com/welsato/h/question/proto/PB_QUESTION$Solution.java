/*
 * Holds one solution to a question: its type, status, question text and text version, chat and
 * team info, answer extensions and state history. PB_QUESTION$Question keeps a list of these in
 * its solutions field.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_question.proto.MODEL_QUESTION$StateHistory;
import com.welsato.h.model_question.proto.MODEL_QUESTION$StatusFormat;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS$FreeTicketTeamInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QUESTION$Solution implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long solutionID;

    /**
     * Spelled questionID, so its JSON key differs in case from PB_QUESTION$Question's questionId.
     */
    @RpcFieldTag(id = 2)
    public long questionID;

    @RpcFieldTag(id = 3)
    public int solutionType;

    @RpcFieldTag(id = 4)
    public int solutionStatus;

    @RpcFieldTag(id = 5)
    public String questionText;

    @RpcFieldTag(id = 6)
    public long textVersion;

    @RpcFieldTag(id = 7)
    public long chatID;

    /**
     * The type comes from the team tickets package, not MODEL_QUESTION$TeamInfo as used by
     * PB_QUESTION$Question.teams.
     */
    @RpcFieldTag(id = 8)
    public PB_TEAM_TICKETS_NEEDLESS$FreeTicketTeamInfo teamInfo;

    @RpcFieldTag(id = 9)
    public MODEL_QUESTION$StatusFormat statusFormat;

    @RpcFieldTag(id = 10)
    public int enterCrowdType;

    @RpcFieldTag(id = 11)
    public int solutionResultType;

    @RpcFieldTag(id = 20, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("AnswerExts")
    public List<PB_QUESTION$AnswerExt> answerExts;

    @RpcFieldTag(id = 21, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$StateHistory> stateHistories;

    /**
     * createTime and updateTime sit at ids 99 and 100, apart from the body fields at 1 to 11 and
     * 20 to 21.
     */
    @RpcFieldTag(id = 99)
    public long createTime;

    @RpcFieldTag(id = 100)
    public long updateTime;
}
