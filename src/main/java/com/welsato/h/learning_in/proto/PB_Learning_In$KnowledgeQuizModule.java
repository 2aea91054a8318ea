/*
 * Summarises a knowledge quiz with a long pointId, a name, and the int counters practicedTimes and
 * correctRatio, which read 0 when unset.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$KnowledgeQuizModule implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long pointId;
    @RpcFieldTag(id = 2)
    public String name;
    @RpcFieldTag(id = 3)
    public int practicedTimes;
    @RpcFieldTag(id = 4)
    public int correctRatio;
}
