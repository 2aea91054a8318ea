/*
 * Response message returning one ImUserInfo object under tag 1 alongside the shared base response
 * at tag 255, keyed "BaseResp" in JSON.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$ImUserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$GetUserInfoResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * A reference field, so it stays null unless assigned.
     */
    @RpcFieldTag(id = 1)
    public Model_Tutor$ImUserInfo userInfo;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
