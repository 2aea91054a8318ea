/*
 * Response holding a remaining duration limit, an achieved duration and a list of KyVideo, plus a
 * BaseResp at tag 255.
 */
package com.welsato.h.hd.ky.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Hd_Ky$ExchangeInterestResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Tags 1 and 2 use the capitalized JSON keys "RemainingDurationLimit" and "AchievedDuration",
     * while videos keeps its Java name. The videos list, marked REPEATED, is null until assigned.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("RemainingDurationLimit")
    public long remainingDurationLimit;

    @RpcFieldTag(id = 2)
    @SerializedName("AchievedDuration")
    public long achievedDuration;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Hd_Ky$KyVideo> videos;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;



    public PB_Hd_Ky$ExchangeInterestResp() {
    }
}
