package com.welsato.h.ehs.imagesearch.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Request of the ehs image search endpoint that EhsApi posts it to (SErrorReport), with the fields
 * its callers use; the callers show no wire tags, so they are numbered in declaration order. The
 * common request part sits at tag 255 as in the other messages of this module.
 */
@RpcKeep
public final class PB_Ehs_ImageSearch$SErrorReportReq implements Serializable {

    public static final long serialVersionUID = 0;

    @RpcFieldTag(
            id = 1
    )
    public long itemId;

    @RpcFieldTag(
            id = 2
    )
    public long itemId3;

    @RpcFieldTag(
            id = 3
    )
    public long itemId4;

    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> options;

    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
}
