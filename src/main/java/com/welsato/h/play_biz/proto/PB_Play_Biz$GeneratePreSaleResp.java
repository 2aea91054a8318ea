package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * The pre-sale the play service made for a GeneratePreSaleReq.
 */
@RpcKeep
public final class PB_Play_Biz$GeneratePreSaleResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /* The pre-sale made (its payment address); numbering inferred, the envelope at tag 255. */
    @RpcFieldTag(id = 1)
    public PB_Play_Biz$PreSaleInfo preSaleInfo;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
