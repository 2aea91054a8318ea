/*
 * Reply to the try-asking request, returning the base response and a long count.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$TryAskingAnswerResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Mapped to BaseResp in JSON, while remainingTimes keeps its Java name as its key.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
    // 剩余次数
    @RpcFieldTag(
            id = 1
    )
    public long remainingTimes;
}
