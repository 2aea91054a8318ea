/*
 * Invitation details in ten tagged fields, numbered 1 to 10 in declaration order: several strings,
 * int counters and reward amounts, one boolean limit flag and one
 * Model_Activity_S$InvitationRewardConf. The accumulated and claimable reward amounts are separate
 * ints, and neither is derived from the other here. Every reference field lacks an initializer and
 * stays null until set.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$InvitationRewardConf;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetInvitationInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 邀请码
    @RpcFieldTag(id = 1)
    public String invitationCode;
    // 邀请用户数量
    @RpcFieldTag(id = 2)
    public int inviteeCount;
    // 是否已达到邀请上限
    @RpcFieldTag(id = 3)
    public boolean reachInvitationLimit;
    // 累计获得的悬赏
    @RpcFieldTag(id = 4)
    public int totalReward;
    // 可领取的悬赏
    @RpcFieldTag(id = 5)
    public int pendingReward;
    // 奖励配置信息
    @RpcFieldTag(id = 6)
    public Model_Activity_S$InvitationRewardConf rewardConf;
    // 邀请语
    @RpcFieldTag(id = 7)
    public String invitationPhrase;
    // 下载Url
    @RpcFieldTag(id = 8)
    public String downloadUrl;
    // 邀请规则描述
    @RpcFieldTag(id = 9)
    public String ruleDesc;
    // 奖励头图
    @RpcFieldTag(id = 10)
    public String rewardHeaderImage;
    /**
     * The header is tag 255, well above the highest business tag of 10, and Gson writes it as
     * BaseResp.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
