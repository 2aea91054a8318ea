/*
 * Request with an integer business type (tag 1), two 64-bit ids (tags 2 and 3) and a String body
 * (tag 4), plus the request envelope under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$SendLarkMessageReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public int bizType;

    @RpcFieldTag(id = 2)
    public long bizId;

    @RpcFieldTag(id = 3)
    public long targetId;

    /**
     * The body is null on a new instance, and the class puts no limit on its length.
     */
    @RpcFieldTag(id = 4)
    public String content;

    public static final long serialVersionUID = 0;
}
