/*
 * Response message returning Model_Bmw$ExpressionStrategy entries at tag 1, a Model_Bmw$SearchInfo
 * at tag 2, and the shared base response at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListExpressionStrategyResp implements Serializable {

    /**
     * REPEATED marks tag 1 as a list; the field is null until assigned.
     */
    @RpcFieldTag(tag = RpcFieldTag.Label.REPEATED, id = 1)
    public List<Model_Bmw$ExpressionStrategy> expressionStrategies;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    public static final long serialVersionUID = 0L;
}
