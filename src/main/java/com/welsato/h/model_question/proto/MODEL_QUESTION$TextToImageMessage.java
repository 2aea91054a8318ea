/*
 * Carries the user ID, question ID and submit time of one request, all as longs.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$TextToImageMessage implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long userID;

    @RpcFieldTag(id = 2)
    public long questionID;

    @RpcFieldTag(id = 3)
    public long submitTime;
}
