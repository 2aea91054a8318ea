/*
 * Response for a reviewer listing, holding the base status, an int mode and the reviewers
 * returned.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListReviewersResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * A primitive int, so when it is never assigned it reads as 0, not null.
     */
    @RpcFieldTag(id = 2)
    public int mode;
    /**
     * Repeated field id 1, held as a List of Model_Bmw$ReviewerInfo.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ReviewerInfo> reviewers;
}
