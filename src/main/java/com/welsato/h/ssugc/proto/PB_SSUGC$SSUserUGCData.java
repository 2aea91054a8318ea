/*
 * Data block of four int counters, embedded in GetSSUserLevelInfoResp. Unlike the request and
 * response types here, it has no base field, and every counter defaults to zero.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$SSUserUGCData implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int points;

    @RpcFieldTag(id = 2)
    public int myAnswers;

    @RpcFieldTag(id = 3)
    public int receivedCorrectsNumber;

    @RpcFieldTag(id = 4)
    public int bestAnswersSince30Days;
}
