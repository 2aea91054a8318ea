/*
 * Pairs a position String with a LineConfig held in cnf. Here position is a plain String, unlike
 * the Point used by the sibling messages.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Graffiti implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public PB_Stroke$LineConfig cnf;
    @RpcFieldTag(id = 1)
    public String position;
}
