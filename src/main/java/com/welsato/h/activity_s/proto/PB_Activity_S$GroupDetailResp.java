/*
 * Response with a group's state for a turn: the GroupInfo, lists of other team strings, reward
 * records and lite teams, several turn and week timestamps, two flags and a remains count, plus
 * the base response.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$GroupDetailResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * GroupInfo is another message in this package, holding the owner, the participators, a share
     * key and a score.
     */
    @RpcFieldTag(id = 1)
    public PB_Activity_S$GroupInfo groupInfo;
    /**
     * The three REPEATED fields map to Lists of String, RewardRecord and LiteTeam, and each is
     * null on a fresh instance.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<String> otherTeams;
    /**
     * currentTurnTs, turnTs and lastPkTurnTs are kept as three separate longs at tags 3, 5 and 11.
     */
    @RpcFieldTag(id = 3)
    public long currentTurnTs;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Activity_S$RewardRecord> rewards;
    @RpcFieldTag(id = 5)
    public long turnTs;
    @RpcFieldTag(id = 6)
    public boolean hasLastPk;
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Activity_S$LiteTeam> teams;
    @RpcFieldTag(id = 8)
    public long remains;
    @RpcFieldTag(id = 9)
    public boolean isNewUser;
    @RpcFieldTag(id = 10)
    public long weekTs;
    @RpcFieldTag(id = 11)
    public long lastPkTurnTs;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
