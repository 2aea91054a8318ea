/*
 * Asks for a user's info by uid. The request also carries four boolean switches that Gson writes
 * under capitalized names, while uid keeps its Java name. A switch that is never set stays false,
 * as Java primitives do.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadUgcUserInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public long uid;

    @RpcFieldTag(id = 2)
    @SerializedName("NotLoadChildInfo")
    public boolean notLoadChildInfo;

    @RpcFieldTag(id = 3)
    @SerializedName("NotLoadReviewUserInfo")
    public boolean notLoadReviewUserInfo;

    @RpcFieldTag(id = 4)
    @SerializedName("NotLoadFollowDirection")
    public boolean notLoadFollowDirection;

    @RpcFieldTag(id = 5)
    @SerializedName("NotLoadUserStatistics")
    public boolean notLoadUserStatistics;
}
