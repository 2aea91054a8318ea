/*
 * Acknowledgement record for an inbox message, holding message and log ids, an int payload type
 * and subtype, a long receive time and an extra string. With no @SerializedName, JSON keys match
 * the field names, such as msgID.
 */
package com.taldatec.user.inbox_ack.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_InboxAck$MessageAck implements Serializable {
    public static final long serialVersionUID = 0L;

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
