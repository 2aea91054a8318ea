/*
 * Asks for upload authorization, scoped by an int bizType code.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$TuitionUploadAuthReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseReq"
    )
    public PB_Base$BaseReq baseReq;
    /**
     * The only field besides the base request. It is 0 when unset, and this class lists no valid
     * values.
     */
    @RpcFieldTag(
            id = 1
    )
    public int bizType;
}
