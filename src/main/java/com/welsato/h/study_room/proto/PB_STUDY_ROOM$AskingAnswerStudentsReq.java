/*
 * Request message carrying a single orgId plus the base request header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$AskingAnswerStudentsReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * orgId is tagged id 1; when left unset it is 0, and this class does not reject that.
     */
    @RpcFieldTag(
            id = 1
    )
    public long orgId;

    public PB_STUDY_ROOM$AskingAnswerStudentsReq() {
    }

}
