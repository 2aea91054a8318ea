/*
 * RPC message for one submitted answer: answer strings keyed by long, two boolean flags and an int
 * stayTime.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Ehs_Learning$AnswerInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Map<Long, String> answers;
    @RpcFieldTag(id = 3)
    public boolean doNotKnow;
    @RpcFieldTag(id = 4)
    public boolean pass;
    /**
     * Tagged 2 although it is declared last, so the tag id, not the source order, numbers this
     * field.
     */
    @RpcFieldTag(id = 2)
    public int stayTime;
}
