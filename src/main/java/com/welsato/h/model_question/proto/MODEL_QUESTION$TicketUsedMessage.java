/*
 * Reports one use by a user on a question: the solution ID, answer type, next stage, rating score
 * and text, scene, and a bonus flag.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$TicketUsedMessage implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 4)
    public int ansType;

    @RpcFieldTag(id = 9)
    public long solutionID;

    @RpcFieldTag(id = 3)
    public boolean isBonus;

    /**
     * A raw int; callers convert it to an enum themselves if they need one, and must check for
     * null if findByValue is used.
     */
    @RpcFieldTag(id = 5)
    public int nextStage;

    @RpcFieldTag(id = 7)
    public String rateContent;

    @RpcFieldTag(id = 6)
    public int rateScore;

    @RpcFieldTag(id = 8)
    public int scene;

    @RpcFieldTag(id = 2)
    public long questionID;

    @RpcFieldTag(id = 1)
    public long userID;
}
