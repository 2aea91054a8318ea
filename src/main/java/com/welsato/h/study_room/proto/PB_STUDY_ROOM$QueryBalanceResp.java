/*
 * Returns two long amounts at tags 1 and 2, a circulating amount and a daily amount, beside the
 * base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * The class fixes no unit for either amount, and an unset amount reads as 0.
 */
@RpcKeep
final public class PB_STUDY_ROOM$QueryBalanceResp implements Serializable {

    public static final long serialVersionUID = 0L;
    /**
     * 基础响应
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * 流通金额
     */
    @RpcFieldTag(id = 1)
    public long currencyAmount;

    /**
     * 每日金额
     */
    @RpcFieldTag(id = 2)
    public long dailyAmount;
}
