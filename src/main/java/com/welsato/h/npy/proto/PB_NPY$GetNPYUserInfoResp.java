/*
 * Reply holding one user-info object at tag 1, plus the base response at tag 255 under the JSON
 * key BaseResp.
 */
package com.welsato.h.npy.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_npy.proto.Model_NPY$NPYUserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_NPY$GetNPYUserInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This field is null until it is assigned, so callers must check it before reading it.
     */
    @RpcFieldTag(id = 1)
    public Model_NPY$NPYUserInfo userInfo;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
