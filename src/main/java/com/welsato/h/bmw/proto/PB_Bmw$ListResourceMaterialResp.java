/*
 * Response message returning two lists, Model_Bmw$ResourceMaterial entries at tag 1 and
 * Model_Bmw$ResourceMaterialPack entries at tag 3, plus a Model_Bmw$SearchInfo at tag 2 and the
 * shared base response at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListResourceMaterialResp implements Serializable {

    @RpcFieldTag(tag = RpcFieldTag.Label.REPEATED, id = 1)
    public List<Model_Bmw$ResourceMaterial> materialList;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    /**
     * Uses the same element type as the list in the material version response.
     */
    @RpcFieldTag(tag = RpcFieldTag.Label.REPEATED, id = 3)
    public List<Model_Bmw$ResourceMaterialPack> materialPackList;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    public static final long serialVersionUID = 0L;
}
