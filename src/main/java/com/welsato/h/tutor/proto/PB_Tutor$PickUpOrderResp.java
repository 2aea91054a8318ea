/*
 * Response message returning one QuestionOrder under tag 1 and the shared base response at tag 255
 * (JSON key "BaseResp").
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$QuestionOrder;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$PickUpOrderResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Null until assigned, so read it only after checking.
     */
    @RpcFieldTag(id = 1)
    public Model_Tutor$QuestionOrder order;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
