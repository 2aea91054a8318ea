/*
 * Request message naming one activity by its string ID at tag 1, plus the shared base request at
 * tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListActivityVersionReq implements Serializable {

    /**
     * Spelled activityId, unlike flightID elsewhere; without SerializedName, Gson uses this exact
     * spelling as the JSON key.
     */
    @RpcFieldTag(id = 1)
    public String activityId;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
