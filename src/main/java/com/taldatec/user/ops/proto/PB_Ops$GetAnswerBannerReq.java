/*
 * Request naming one answer by a 64-bit id at tag 1, beside the BaseReq header.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$GetAnswerBannerReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Because the id is a primitive long, an unset id reads as 0, not null.
     */
    @RpcFieldTag(id = 1)
    public long answerId;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Ops$GetAnswerBannerReq() {
    }
}
