/*
 * Response that fills the withdraw page: two balances, a start and an end time, a list of withdraw
 * entry groups, three boolean flags and the aliAccountId and aliNickName strings, plus the base
 * response.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$WithdrawEntryGroup;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$GetWithdrawPageInfoResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * currencyAmount and frozenAmount are longs with no unit given here.
     */
    @RpcFieldTag(id = 1)
    public long currencyAmount;
    @RpcFieldTag(id = 2)
    public long frozenAmount;
    @RpcFieldTag(id = 3)
    public long startTime;
    @RpcFieldTag(id = 4)
    public long endTime;
    /**
     * REPEATED maps to a List that is null, not empty, on a fresh instance.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Activity_S$WithdrawEntryGroup> withdrawConfigs;
    /**
     * Booleans default to false, so an unset timesLimited, closed or aliAuthSwitch reads as false.
     */
    @RpcFieldTag(id = 6)
    public boolean timesLimited;
    @RpcFieldTag(id = 7)
    public boolean closed;
    @RpcFieldTag(id = 8)
    public boolean aliAuthSwitch;
    @RpcFieldTag(id = 9)
    public String aliAccountId;
    @RpcFieldTag(id = 10)
    public String aliNickName;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
