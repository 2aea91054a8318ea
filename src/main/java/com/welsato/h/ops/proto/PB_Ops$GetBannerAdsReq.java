/*
 * Request holder with a string customVars, a boolean flag and a list of resource meta keys, beside
 * the shared base request.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$GetBannerAdsReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String customVars;
    /**
     * A primitive boolean, so it reads false unless set.
     */
    @RpcFieldTag(id = 3)
    public boolean enableTiangong;
    /**
     * The REPEATED label pairs with the List type; as a reference the list can be null, which is
     * not the same as empty.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<String> resourceMetaKeys;

    public static final long serialVersionUID = 0;
}
