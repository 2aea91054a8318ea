/*
 * Returns upload authorization as two strings, ak and auth, beside the base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$TuitionUploadAuthResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
    /**
     * Both strings are null when absent. Neither has SerializedName, so Gson uses ak and auth as
     * the JSON keys.
     */
    @RpcFieldTag(
            id = 1
    )
    public String ak;
    @RpcFieldTag(
            id = 2
    )
    public String auth;
}
