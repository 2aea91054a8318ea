/*
 * Response for a resource meta template listing, holding the base status, the templates found and
 * search info.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListResourceMetaTemplateResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Declared before id 1 but tagged id 2; the ids are fixed by the annotations, so moving fields
     * around in the source must not change them.
     */
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ResourceMetaTemplate> templateList;
}
