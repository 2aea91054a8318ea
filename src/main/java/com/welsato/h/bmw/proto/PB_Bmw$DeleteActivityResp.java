/*
 * Response message reporting failedIDS, a repeated string list at tag 1, alongside the
 * PB_Base$BaseResp header. Gson writes the list under the exact field name "failedIDS", since no
 * @SerializedName overrides it.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$DeleteActivityResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> failedIDS;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$DeleteActivityResp() {
    }
}
