/*
 * Request message carrying one student id, stuId, with the base request header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$DoAnswerReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * stuId is a long at id 1 and is 0 when left unset.
     */
    @RpcFieldTag(
            id = 1
    )
    public long stuId;

    public PB_STUDY_ROOM$DoAnswerReq() {
    }

}
