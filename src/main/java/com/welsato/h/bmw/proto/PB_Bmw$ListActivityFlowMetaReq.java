/*
 * Request message carrying a Model_Bmw$ActivityFlowMetaSearchOption at tag 1 and the shared base
 * request at tag 255, with the same layout as the other list requests here.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListActivityFlowMetaReq implements Serializable {

    /**
     * Null when the caller sets no filter.
     */
    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityFlowMetaSearchOption searchOption;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
