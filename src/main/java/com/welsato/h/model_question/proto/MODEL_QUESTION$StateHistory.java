/*
 * Records one state change as a raw int state and a long updateTime. With no Gson names, the JSON
 * keys are the Java names.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$StateHistory implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int state;

    @RpcFieldTag(id = 2)
    public long updateTime;
}
