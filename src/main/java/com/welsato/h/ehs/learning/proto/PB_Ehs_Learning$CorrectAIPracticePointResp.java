/*
 * Point correction result that shares tags 1 to 3 (totalScore, motivationText, result) with the
 * other correction responses.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Ehs_Learning$CorrectAIPracticePointResp implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * A plain int rather than an enum type, so it reads 0 until it is assigned.
     */
    @RpcFieldTag(id = 4)
    public int masteryStatus;
    @RpcFieldTag(id = 2)
    public String motivationText;
    @RpcFieldTag(id = 3)
    public Map<Long, PB_Ehs_Learning$CorrectInfo> result;
    @RpcFieldTag(id = 1)
    public double totalScore;
}
