/*
 * Read statistics per business, returned as a map from business id to ReadInfo, plus the shared
 * response envelope.
 */
package com.welsato.h.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$ReadInfo;

import java.io.Serializable;
import java.util.Map;

/** 
 <pre>
 * @Desc 获取消息已读信息响应
 </pre>
*/
@RpcKeep
public final class PB_Message$StatMessageReadInfoResp implements Serializable {
    /**
     * Fixed at 0. Changing it makes Java serialization reject instances stored earlier.
     */
    public static final long serialVersionUID = 0L;

    /** 
     <pre>
     * key是业务id
     </pre>
    */
    @RpcFieldTag(id = 1)
    public Map<Integer, PB_InboxMessage$ReadInfo> readInfos;

    /**
     * Tag 255 under the key BaseResp, the same envelope slot as in the other responses.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
}
