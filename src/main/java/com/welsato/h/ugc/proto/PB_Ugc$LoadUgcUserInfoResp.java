/*
 * Returns the base response status and one user info object. The object is matched by tag 1 and
 * stays null unless decoding fills it.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ugc_user.proto.Model_Ugc_User$UgcUserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadUgcUserInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public Model_Ugc_User$UgcUserInfo userInfo;
}
