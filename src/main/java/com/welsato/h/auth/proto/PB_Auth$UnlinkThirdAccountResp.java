/*
 * Reply to the unlink request, holding one boolean outcome and the base response.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$UnlinkThirdAccountResp
        implements Serializable {
    public static final long serialVersionUID = 0;

    // true: 成功；false: 失败
    @RpcFieldTag(id = 1)
    public boolean result;

    /**
     * Gson key is BaseResp; result defaults to false, which reads the same as failure.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
