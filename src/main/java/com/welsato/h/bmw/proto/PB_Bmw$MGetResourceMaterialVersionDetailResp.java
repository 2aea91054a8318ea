/*
 * Batch response that returns the resource material packs asked for, together with the base
 * status.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$MGetResourceMaterialVersionDetailResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Gson reads and writes this field under the JSON key "BaseResp".
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Repeated field id 1, held as a List of Model_Bmw$ResourceMaterialPack.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ResourceMaterialPack> materials;
}
