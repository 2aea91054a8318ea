/*
 * Pairs a graffiti position, kept as a string, with a line config that gives its color and width.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Graffiti implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 涂鸦位置
     */
    @RpcFieldTag(id = 1)
    public String position;

    /**
     * Line style for this graffiti. It is null until set.
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$LineConfig cnf;
}
