/*
 * Response message returning one QuestionOrder under tag 1 and an interval in seconds under tag 2,
 * with the shared base response at tag 255.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$QuestionOrder;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$AssignOrderResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Tutor$QuestionOrder order;

    /**
     * A primitive int, so if nothing assigns it, it reads as 0 and cannot be told apart from an
     * explicit zero interval.
     */
    @RpcFieldTag(id = 2)
    public int assignIntervalInSec;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
