/*
 * Response message carrying only the base response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$CancelRaiseHandResp implements Serializable {
    /**
     * Kept at 0L as in its siblings; changing it breaks Java deserialization of instances
     * serialized before the change.
     */
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$CancelRaiseHandResp() {
    }

}
