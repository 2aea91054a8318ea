package com.welsato.h.ehs.imagesearch.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response of the ehs image search endpoint that EhsApi posts it to (NewUserGuide): the new-user
 * guide's sample search result (TakeViewModel.searchImage reads its pages). No caller shows the
 * result's tag, so it is numbered 1. The common response part sits at tag 255 as in the other
 * messages of this module.
 */
@RpcKeep
public final class PB_Ehs_ImageSearch$NewUserGuideResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 通用参数
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public Pb_SEARCH_SDK$ImageSearchResult result;
}
