/*
 * Asks for read statistics for several businesses at once, listed by id, plus the shared request
 * envelope.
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
 * @Desc inbox消息统计请求
 </pre>
*/
@RpcKeep
public final class PB_Message$StatMessageReadInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /** 
     <pre>
     * 需要请求的消息bizId
     </pre>
    */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> messageBiz;

    /**
     * The envelope takes tag 255, apart from the payload tag 1. The JSON key is fixed as BaseReq.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
}
