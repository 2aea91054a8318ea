/*
 * Rectangle given by start and destination Points plus a LineConfig in cnf. The tags are startPos
 * 1, destPos 2 and cnf 3, whatever the field order.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Rectangle implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public PB_Stroke$LineConfig cnf;
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point destPos;
    @RpcFieldTag(id = 1)
    public PB_Stroke$Point startPos;
}
