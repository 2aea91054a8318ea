/*
 * Response message with no payload beyond the base response header, so that header is all a caller
 * can inspect.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ApplyRestResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$ApplyRestResp() {
    }

}
