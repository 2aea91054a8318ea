/*
 * Request for one period's activity detail, with a flag asking the server to include address data;
 * body fields use RPC numbers 1 and 2, and the shared base request sits at 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetChildrenActivityDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 活动期数
     */
    @RpcFieldTag(id = 1)
    public int period;
    /**
     * 是否需要拉取地址信息
     */
    @RpcFieldTag(id = 2)
    public boolean needAddressInfo;
    /**
     * Field number 255 keeps the shared base request clear of the body numbers, and Gson reads and
     * writes it under the JSON key "BaseReq".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
