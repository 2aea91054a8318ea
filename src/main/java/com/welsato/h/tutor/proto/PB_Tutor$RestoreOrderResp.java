/*
 * Response message returning one QuestionOrder under tag 1 together with the shared base response
 * at tag 255, serialized as "BaseResp".
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$QuestionOrder;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$RestoreOrderResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Stays null until assigned, so check it before use.
     */
    @RpcFieldTag(id = 1)
    public Model_Tutor$QuestionOrder order;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
