/*
 * Response with one withdrawal's detail: its id, submit and finish times, status and fuqType
 * codes, amount, two work-day counts and an account name, then the base response.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetWithdrawDetailResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long withdrawId;
    /**
     * Both times are longs, and the Msec suffix in their names is the only hint of a unit.
     */
    @RpcFieldTag(id = 2)
    public long submitTimeMsec;
    @RpcFieldTag(id = 3)
    public long finishTimeMsec;
    /**
     * status and fuqType are raw ints, and no mapping of their values exists in this class.
     */
    @RpcFieldTag(id = 4)
    public int status;
    @RpcFieldTag(id = 5)
    public int fuqType;
    @RpcFieldTag(id = 6)
    public long amount;
    @RpcFieldTag(id = 7)
    public int needWorkDays;
    @RpcFieldTag(id = 8)
    public int needMaxWorkDays;
    @RpcFieldTag(id = 9)
    public String accountName;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
