/*
 * Request message naming an application by numeric ID at tag 1, plus the shared base request at
 * tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListABProductReq implements Serializable {

    /**
     * Primitive int, so an unset ID reads as 0 rather than null.
     */
    @RpcFieldTag(id = 1)
    public int appID;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
