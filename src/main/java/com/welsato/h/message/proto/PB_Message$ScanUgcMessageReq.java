/*
 * Paged query for user-generated messages of one business, given a start cursor and a direction.
 * Unlike the inbox scan, it sends a business id instead of a page count.
 */
package com.welsato.h.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Message$ScanUgcMessageReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /** 
     <pre>
     * 根据index获取消息
     </pre>
    */
    @RpcFieldTag(id = 1)
    public long cursor;

    /** 
     <pre>
     * 是否支持倒序查询，默认false，（正向）
     </pre>
    */
    @RpcFieldTag(id = 2)
    public boolean scanReverse;

    /** 
     <pre>
     * 消息的biz
     </pre>
    */
    @RpcFieldTag(id = 3)
    public int messageBiz;

    /**
     * Same tag 255 and key BaseReq as every other request here.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
}
