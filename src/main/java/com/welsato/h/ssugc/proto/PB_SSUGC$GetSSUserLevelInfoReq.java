/*
 * Request with two booleans, needLevel and needUgcData, plus the shared base request. The response
 * carries a matching level field and ugcData field.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$GetSSUserLevelInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Both flags default to false when the caller leaves them unset.
     */
    @RpcFieldTag(id = 1)
    public boolean needLevel;

    @RpcFieldTag(id = 2)
    public boolean needUgcData;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
