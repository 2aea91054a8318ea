/*
 * Banner request carrying a custom-variables string, a list of resource meta keys and a boolean
 * flag alongside BaseReq.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$GetBannerAdsReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String customVars;
    /**
     * Because this is a primitive boolean, an unset flag reads as false.
     */
    @RpcFieldTag(id = 3)
    public boolean enableTiangong;
    /**
     * REPEATED marks this list as a repeated field; it defaults to null, not to an empty list,
     * until it is assigned.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<String> resourceMetaKeys;

    public PB_Ops$GetBannerAdsReq() {
    }
}
