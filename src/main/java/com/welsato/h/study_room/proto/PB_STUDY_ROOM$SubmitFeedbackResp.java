/*
 * Reply to the feedback submission, holding only the shared base response and no payload of its
 * own. Gson maps it to the key BaseResp.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$SubmitFeedbackResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
}
