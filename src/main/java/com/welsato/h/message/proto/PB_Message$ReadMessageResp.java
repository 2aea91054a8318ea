/*
 * Reply to the single-business read report, made of the shared response envelope alone.
 */
package com.welsato.h.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/** 
 <pre>
 * @Desc 上报消息已读上报返回
 </pre>
*/
@RpcKeep
public final class PB_Message$ReadMessageResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The annotation fixes the JSON key as BaseResp, independent of the Java field name.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
}
