/*
 * Response message returning a single string, auth, with the base response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$AuthTuitionUploadResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * auth is a String reference that stays null when not set, so readers should guard against
     * null before use.
     */
    @RpcFieldTag(
            id = 1
    )
    public String auth;

    public PB_STUDY_ROOM$AuthTuitionUploadResp() {
    }

}
