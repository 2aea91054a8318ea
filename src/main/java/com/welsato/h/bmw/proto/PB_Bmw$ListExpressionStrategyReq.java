/*
 * Request message sending a Model_Bmw$ExpressionStrategySearchOption at tag 1 and the shared base
 * request at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListExpressionStrategyReq implements Serializable {

    @RpcFieldTag(id = 1)
    public Model_Bmw$ExpressionStrategySearchOption searchOption;
    /**
     * Gson maps this field to the JSON key BaseReq rather than baseReq.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
