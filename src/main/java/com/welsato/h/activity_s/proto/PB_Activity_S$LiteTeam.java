/*
 * Small team summary with a group name under tag 1 and an int member count under tag 2, with no
 * base header.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$LiteTeam implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String groupName;
    @RpcFieldTag(
        id = 2
    )
    public int memberSize;

}
