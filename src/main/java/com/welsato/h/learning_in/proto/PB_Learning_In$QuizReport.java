/*
 * Holds quiz statistics as two long counts and a double correctRateAvg, which is a double unlike
 * the int correctRatio fields elsewhere.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$QuizReport implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long quizCount;
    @RpcFieldTag(id = 2)
    public long quizCountAvg;
    @RpcFieldTag(id = 3)
    public double correctRateAvg;
}
