/*
 * Asks for one property to be deleted, identified by a single string id on tag 1, with the base
 * request on tag 255 as JSON key "BaseReq".
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$DeletePropertyReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
