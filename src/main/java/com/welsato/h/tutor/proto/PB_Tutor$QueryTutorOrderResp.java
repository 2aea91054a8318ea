/*
 * Response message returning a repeated list of TutorOrder under tag 1 and an int total under tag
 * 2, plus the shared base response at tag 255.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$TutorOrder;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tutor$QueryTutorOrderResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tutor$TutorOrder> orders;

    /**
     * Sent as its own field; nothing in this class derives it from the size of orders, so the two
     * can differ.
     */
    @RpcFieldTag(id = 2)
    public int total;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
