/*
 * Detail of one exchange: a card code string in tag 1 and a repeated list of image strings in tag
 * 2, alongside the shared response header at tag 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$GetExchangeDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 卡码
    @RpcFieldTag(id = 1)
    public String cardCode;
    /**
     * No list is created here, so images is null until set.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<String> images;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
