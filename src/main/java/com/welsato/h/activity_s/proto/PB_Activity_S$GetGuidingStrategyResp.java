/*
 * Returns one Model_Bmw$ResourceMaterial in tag 1 and an ad name string in tag 2, with the header
 * at tag 255. Neither field has an initializer, so either may be null.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetGuidingStrategyResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 素材信息
    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMaterial material;
    // Ug广告名称
    @RpcFieldTag(id = 2)
    public String ugAdName;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
