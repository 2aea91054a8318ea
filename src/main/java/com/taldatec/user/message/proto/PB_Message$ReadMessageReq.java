/*
 * Read request that sends a repeated list of message ids, a single readCursor and a messageBiz
 * value, together with the base request at tag 255.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final  class PB_Message$ReadMessageReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Holds boxed Long values, so an element may be null, unlike the primitive readCursor and
     * messageBiz, which default to 0.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> messageIds;
    @RpcFieldTag(
        id = 2
    )
    public long readCursor;
    @RpcFieldTag(
        id = 3
    )
    public int messageBiz;
    @SerializedName("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;
}
