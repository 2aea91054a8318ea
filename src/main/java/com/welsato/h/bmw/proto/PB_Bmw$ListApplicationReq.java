/*
 * Request message with a keyword string at tag 1, an onlyMine flag at tag 2, and the shared base
 * request at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListApplicationReq implements Serializable {

    @RpcFieldTag(id = 1)
    public String keyword;
    /**
     * Primitive boolean, so an unset flag reads as false.
     */
    @RpcFieldTag(id = 2)
    public boolean onlyMine;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
