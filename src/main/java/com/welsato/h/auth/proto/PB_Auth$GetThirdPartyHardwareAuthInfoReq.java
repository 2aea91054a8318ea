package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request of the auth endpoint of UserApi2 (GetThirdPartyHardwareAuthInfo); no caller reads or
 * sets a field of its own. The common request part sits at tag 255 as in the other messages of
 * this module.
 */
@RpcKeep
public final class PB_Auth$GetThirdPartyHardwareAuthInfoReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
}
