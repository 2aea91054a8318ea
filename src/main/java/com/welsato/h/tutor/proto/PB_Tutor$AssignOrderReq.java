/*
 * Request message whose only payload is the shared base request header, sent under field tag 255
 * and written to JSON under the fixed key "BaseReq".
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$AssignOrderReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

}
