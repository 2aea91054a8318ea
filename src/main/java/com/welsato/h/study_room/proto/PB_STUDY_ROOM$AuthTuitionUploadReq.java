/*
 * Request message that carries nothing but the base request header; making the call is the whole
 * request.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$AuthTuitionUploadReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Id 255 and the "BaseReq" JSON key are the same on each of the request classes alongside this
     * one, so headers are encoded alike.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_STUDY_ROOM$AuthTuitionUploadReq() {
    }

}
