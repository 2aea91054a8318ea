/*
 * Request message wrapping one Model_Bmw$DebugListActivitySearchOption at tag 1 with the
 * PB_Base$BaseReq header at tag 255; every other field of the request sits inside that option
 * type.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$DebugListActivityReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$DebugListActivitySearchOption searchOption;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$DebugListActivityReq() {
    }
}
