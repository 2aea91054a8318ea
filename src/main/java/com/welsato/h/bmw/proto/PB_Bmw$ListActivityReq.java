/*
 * Request message sending a Model_Bmw$ActivitySearchOption at tag 1 together with the shared base
 * request at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListActivityReq implements Serializable {

    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivitySearchOption searchOption;
    /**
     * Tag 255 holds the base request in every request type shown here.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
