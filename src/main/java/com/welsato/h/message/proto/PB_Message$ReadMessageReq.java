/*
 * Request that reports reads for one business, combining a read cursor with a list of individual
 * message ids.
 */
package com.welsato.h.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/** 
 <pre>
 * @Desc 上报消息已读请求体
 整个消息分为两部分，第一部分是cursor 代表多少以前的消息，认为是已读；第二部分是单条请求上报
 </pre>
*/
@RpcKeep
public final class PB_Message$ReadMessageReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Elements are boxed Long objects, not primitives, and the list itself is null until assigned.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> messageIds;

    @RpcFieldTag(id = 2)
    public long readCursor;

    /**
     * A single int, unlike the per-cursor list in the batch request, so one call covers exactly
     * one business.
     */
    @RpcFieldTag(id = 3)
    public int messageBiz;

    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
}
