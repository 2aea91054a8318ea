/*
 * Request carrying only an integer error code next to the shared BaseReq header, which is tagged
 * 255 as in the other requests here.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$BaseErrorMockReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * With no SerializedName, the JSON key is the field name errorCode under Gson's default
     * naming.
     */
    @RpcFieldTag(id = 1)
    public int errorCode;

    public PB_Ops$BaseErrorMockReq() {
    }
}
