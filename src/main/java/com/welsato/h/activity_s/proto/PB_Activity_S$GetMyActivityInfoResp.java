/*
 * Activity summary with five boolean display flags, four long amounts and one regular-expression
 * string in tag 8, plus the response header at tag 255. The regex arrives as plain text, so
 * compiling it with java.util.regex.Pattern throws PatternSyntaxException if it is malformed, and
 * a null string must be handled before compiling. Flags default to false and amounts to zero when
 * a field is not sent.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetMyActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 是否展示邀请入口
    @RpcFieldTag(id = 1)
    public boolean showInviteEntrance;
    // 是否展示新用户礼物角标
    @RpcFieldTag(id = 2)
    public boolean showNewUserGiftBadge;
    // 奖学金金额
    @RpcFieldTag(id = 3)
    public long scholarshipAmount;
    // 是否展示奖学金入口
    @RpcFieldTag(id = 4)
    public boolean showScholarshipEntrance;
    // 是否展示上传答案入口
    @RpcFieldTag(id = 5)
    public boolean showUploadAnswerEntrance;
    // 是否展示邀请好友入口
    @RpcFieldTag(id = 6)
    public boolean showInviteFriendEntrance;
    // 默认奖学金金额
    @RpcFieldTag(id = 7)
    public long defaultScholarshipAmount;
    // 邀请码的正则表达式
    @RpcFieldTag(id = 8)
    public String invitationCodeRegex;
    /**
     * Tag 9 is a long that has no comment of its own; like the field below it, it is zero when
     * unset.
     */
    @RpcFieldTag(id = 9)
    public long maxUploadOthersRewardForSharer;
    /**
     * Tag 10 is an independent long from tag 9, and nothing here enforces any relation between the
     * two.
     */
    @RpcFieldTag(id = 10)
    public long maxUploadOthersReward;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
