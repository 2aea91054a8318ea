/*
 * Request for a whitelist listing, holding the base request and one search option object.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListWhitelistReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * The filter is one nested Model_Bmw$WhitelistSearchOption under field id 1.
     */
    @RpcFieldTag(id = 1)
    public Model_Bmw$WhitelistSearchOption searchOption;
}
