/*
 * Response returning a list of child records together with the base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/*
 * 获取孩子信息列表
 */
@RpcKeep
public final class PB_Play_Biz$GetChildInfoResp implements Serializable {
    /**
     * The REPEATED label on tag 1 marks childOptions as a list field; a new object holds null
     * there rather than an empty list, so check it before iterating.
     */
    public static final long serialVersionUID = 0L;
    /* 孩子列表 */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Play_Biz$ChildInfo> childOptions;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
