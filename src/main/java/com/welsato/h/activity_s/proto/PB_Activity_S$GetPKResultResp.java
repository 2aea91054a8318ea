/*
 * PK result for two groups, the caller's and the opposing one, each a PB_Activity_S$GroupInfo. It
 * also carries a status, an integer pkResult, a repeated list of PB_Activity_S$RewardRecord, and
 * long timestamps for the turn and week. turnTs in tag 7 sits next to currentTurnTs in tag 6, so
 * both are available for comparison.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$GetPKResultResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 状态
    @RpcFieldTag(id = 1)
    public int status;
    /**
     * Both group fields lack initializers, so either may be null when the response omits it.
     */
    @RpcFieldTag(id = 2)
    public PB_Activity_S$GroupInfo myGroup;
    @RpcFieldTag(id = 3)
    public PB_Activity_S$GroupInfo oppositeGroup;
    // 奖励记录
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Activity_S$RewardRecord> rewards;
    /**
     * pkResult is a raw int with no enum in this type, and it is separate from the int status in
     * tag 1.
     */
    @RpcFieldTag(id = 5)
    public int pkResult;
    // 本轮比赛轮次时间戳
    @RpcFieldTag(id = 6)
    public long currentTurnTs;
    // 轮次时间戳
    @RpcFieldTag(id = 7)
    public long turnTs;
    /**
     * Tags 8 and 9 have no comments; nextTurn defaults to false and remains to zero when unset.
     */
    @RpcFieldTag(id = 8)
    public boolean nextTurn;
    @RpcFieldTag(id = 9)
    public long remains;
    // 是否新用户
    @RpcFieldTag(id = 10)
    public boolean isNewUser;
    // 周时间戳
    @RpcFieldTag(id = 11)
    public long weekTs;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
