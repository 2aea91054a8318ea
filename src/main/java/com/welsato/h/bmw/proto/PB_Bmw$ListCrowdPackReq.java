/*
 * Request message carrying a Model_Bmw$CrowdPackSearchOption at tag 1 and the shared base request
 * at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListCrowdPackReq implements Serializable {

    @RpcFieldTag(id = 1)
    public Model_Bmw$CrowdPackSearchOption searchOption;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * The explicit serialVersionUID means Java serialization does not derive a version from the
     * class shape.
     */
    public static final long serialVersionUID = 0L;
}
