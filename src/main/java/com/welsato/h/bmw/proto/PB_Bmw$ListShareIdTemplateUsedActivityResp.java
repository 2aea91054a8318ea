/*
 * Response for the activities that use a share id template: the activities found, the base status
 * and search info.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListShareIdTemplateUsedActivityResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Declared ahead of the base status, yet field id 1 still comes from the annotation, not from
     * position.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ActivityBasic> activityList;
    /**
     * Gson reads and writes this field under the JSON key "BaseResp".
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
}
