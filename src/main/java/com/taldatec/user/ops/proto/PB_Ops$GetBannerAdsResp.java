/*
 * Banner reply that can return several kinds of content at once, each in its own repeated list:
 * banner ads, notification cards, live-banner cards, newbie-guidance cards and resource items.
 * Tags 1 to 5 fix each list's wire slot, while type sits apart at tag 20. Nothing in this class
 * ensures that only one list is filled, so readers should null-check each list.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.bmw.proto.Model_Bmw$Resource;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.model_ehp_biz.proto.Model_EHP_Biz$LiveBannerCard;
import com.taldatec.user.model_ehp_biz.proto.Model_EHP_Biz$NewbieGuidanceCard;
import com.taldatec.user.model_ehp_biz.proto.Model_EHP_Biz$NotificationCard;
import com.taldatec.user.model_ops.proto.Model_Ops$BannerAd;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$GetBannerAdsResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ops$BannerAd> bannerAds;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_EHP_Biz$LiveBannerCard> liveBannerCards;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_EHP_Biz$NewbieGuidanceCard> newbieGuidanceCards;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_EHP_Biz$NotificationCard> notificationCards;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$Resource> resourceList;
    /**
     * Plain int that defaults to 0; the class does no check on its range.
     */
    @RpcFieldTag(id = 20)
    public int type;

    public PB_Ops$GetBannerAdsResp() {
    }
}
