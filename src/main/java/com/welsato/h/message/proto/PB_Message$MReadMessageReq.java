/*
 * Request that reports read positions for several message businesses in one call, one ReadCursor
 * per business, wrapped in the shared request envelope.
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
 </pre>
*/
@RpcKeep
public final class PB_Message$MReadMessageReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    /**
     * Each element pairs a business id with its cursor, so one call can carry, say, business 1 at
     * cursor 500 and business 2 at cursor 80. The list is null until assigned.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Message$MReadMessageReq.ReadCursor> readCursors;

    /**
     * Implements Serializable so the elements of readCursors can go through Java serialization
     * along with the request.
     */
    @RpcKeep
    public static final class ReadCursor implements Serializable {
        public static final long serialVersionUID = 0L;

        /** 
         <pre>
         * 消息的biz
         </pre>
        */
        @RpcFieldTag(id = 1)
        public int messageBiz;

        /** 
         <pre>
         * 已读的cursor
         </pre>
        */
        @RpcFieldTag(id = 2)
        public long cursor;
    }
}
