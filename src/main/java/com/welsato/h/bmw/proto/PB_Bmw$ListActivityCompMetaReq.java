/*
 * Request message wrapping a Model_Bmw$ActivityCompMetaSearchOption filter at tag 1 with the
 * shared base request at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListActivityCompMetaReq implements Serializable {

    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityCompMetaSearchOption searchOption;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * The explicit value pins the serialization version, so Java deserialization does not compute
     * one from the class shape.
     */
    public static final long serialVersionUID = 0L;
}
