/*
 * Response that describes an incentive award, holding the activity id, int award status and type
 * codes, a landing-page link, a gift description, a redeem code and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetIncentiveActivityAwardResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 激励活动ID
     */
    @RpcFieldTag(
            id = 1
    )
    public long activityId;
    /**
     * 奖励状态
     */
    @RpcFieldTag(
            id = 2
    )
    public int awardStatus;
    /**
     * 奖励类型
     */
    @RpcFieldTag(
            id = 3
    )
    public int awardType;
    /**
     * 落地页Link
     */
    @RpcFieldTag(
            id = 4
    )
    public String awardLandUrl;
    /**
     * 礼包描述
     */
    @RpcFieldTag(
            id = 5
    )
    public String giftDesc;
    /**
     * 兑换码
     */
    @RpcFieldTag(
            id = 6
    )
    public String redeemCode;
    /**
     * awardStatus and awardType are bare ints with no enum in this class, so their meanings come
     * from outside it; the three strings start null when omitted.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetIncentiveActivityAwardResp() {
    }
}
