/*
 * One page of inbox messages for the scan request. The caller passes newCursor back as the next
 * cursor while hasMore is true. readCursor reports the latest read position alongside the page.
 */
package com.welsato.h.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;

import java.io.Serializable;
import java.util.List;

/** 
 <pre>
 * @Desc 查询消息体
 </pre>
*/
@RpcKeep
public final class PB_Message$ScanMessageResp implements Serializable {
    /**
     * Kept at 0. Java serialization compares it on read, so changing it breaks reading instances
     * written before the change.
     */
    public static final long serialVersionUID = 0L;

    /** 
     <pre>
     * 拉去数据时，是否还有更多的需要拉去
     </pre>
    */
    @RpcFieldTag(id = 1)
    public boolean hasMore;

    /** 
     <pre>
     * 下一次请求的游标
     </pre>
    */
    @RpcFieldTag(id = 2)
    public long newCursor;

    /** 
     <pre>
     * 消息列表，字段名字不能擅自修改
     </pre>
    */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_InboxMessage$InboxMessage> inboxMessages;

    /** 
     <pre>
     * 最近一条已读的 inbox 消息的 readCursor
     </pre>
    */
    @RpcFieldTag(id = 4)
    public long readCursor;

    /**
     * Shared response envelope, under the JSON key BaseResp.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
}
