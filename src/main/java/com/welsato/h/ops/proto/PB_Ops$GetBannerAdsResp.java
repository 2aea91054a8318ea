/*
 * Response holder returning five lists of different banner, card and resource kinds, plus an int
 * type and the shared base response. The lists take tags 1 to 5, each labelled REPEATED, while
 * type sits apart at tag 20.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.bmw.proto.Model_Bmw$Resource;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ehp_biz.proto.Model_EHP_Biz$LiveBannerCard;
import com.welsato.h.model_ehp_biz.proto.Model_EHP_Biz$NewbieGuidanceCard;
import com.welsato.h.model_ehp_biz.proto.Model_EHP_Biz$NotificationCard;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ops$GetBannerAdsResp implements Serializable {
    /**
     * Each list is a reference field and stays null until assigned, so readers check it before
     * iterating.
     */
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
     * A plain int rather than PB_Ops$BannerType; PB_Ops$BannerType.findByValue can map it to a
     * constant and returns null outside 0 to 4.
     */
    @RpcFieldTag(id = 20)
    public int type;

    public static final long serialVersionUID = 0;
}
