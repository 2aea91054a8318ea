/*
 * Summarises a daily quiz: a long id and date, a name, and the int counters practicedTimes and
 * correctRatio. Primitive fields read 0 when unset, so a 0 cannot be told apart from an absent
 * value.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$DailyQuizModule implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long dailyQuizId;
    @RpcFieldTag(id = 2)
    public String name;
    @RpcFieldTag(id = 3)
    public long date;
    @RpcFieldTag(id = 4)
    public int practicedTimes;
    @RpcFieldTag(id = 5)
    public int correctRatio;
}
