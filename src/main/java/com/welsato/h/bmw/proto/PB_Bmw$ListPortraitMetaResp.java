/*
 * Response message returning a list of Model_Bmw$PortraitMeta at tag 1 and the shared base
 * response at tag 255, with no SearchInfo.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListPortraitMetaResp implements Serializable {

    @RpcFieldTag(tag = RpcFieldTag.Label.REPEATED, id = 1)
    public List<Model_Bmw$PortraitMeta> metaList;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * A fixed version number for Java serialization.
     */
    public static final long serialVersionUID = 0L;
}
