/*
 * Returns the base response status and a repeated list of user tag objects under tag 1. An unset
 * list stays null, since the field has no initializer.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ugc_user.proto.Model_Ugc_User$UgcUserTag;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ugc$MGetWechatUgcExpertTagsResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ugc_User$UgcUserTag> tags;
}
