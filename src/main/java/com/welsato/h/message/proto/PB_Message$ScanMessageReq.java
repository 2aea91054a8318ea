/*
 * Paged query for inbox messages, giving a start cursor, a direction flag and a page size, plus
 * the shared request envelope.
 */
package com.welsato.h.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Message$ScanMessageReq implements Serializable {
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
     * 是否支持倒序查询，默认false（正向）
     </pre>
    */
    @RpcFieldTag(id = 2)
    public boolean scanReverse;

    /** 
     <pre>
     * 拉去条数
     </pre>
    */
    @RpcFieldTag(id = 3)
    public long count;

    /**
     * Tag 255 and the key BaseReq match the other requests here, so one envelope type serves every
     * call.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
}
