/*
 * Holds one acknowledgement record for an inbox message as a plain serializable bean, with public
 * fields tagged 1 to 6; unset strings stay null and unset numbers stay zero.
 */
package com.welsato.h.inbox_ack.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_InboxAck$MessageAck implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String msgID;
    @RpcFieldTag(id = 2)
    public String logID;
    @RpcFieldTag(id = 3)
    public int payloadType;
    @RpcFieldTag(id = 4)
    public int payloadSubtype;
    @RpcFieldTag(id = 5)
    public long recvTime;
    @RpcFieldTag(id = 6)
    public String extra;

}
