/*
 * Response returning an int group at tag 1 and a BaseResp at tag 255. Group defaults to 0 when
 * unset, so a 0 cannot be told apart from a missing value.
 */
package com.welsato.h.hd.ky.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Hd_Ky$KyAbCheckResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int group;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;



    public PB_Hd_Ky$KyAbCheckResp() {
    }
}
