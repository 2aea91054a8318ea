/*
 * Response describing sign-in progress: two int counters, the current sign-in id, a repeated list
 * of card items, a reminder switch and a server time, with the base response at 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$SignInCardItem;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$GetSignInInfoResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int accumulateNum;
    @RpcFieldTag(id = 2)
    public int consecutiveNum;
    @RpcFieldTag(id = 3)
    public long currentSignInId;
    /**
     * Marked REPEATED, so it maps to a List, which is null on a fresh instance rather than empty.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Activity_S$SignInCardItem> items;
    @RpcFieldTag(id = 5)
    public int reminderSwitch;
    /**
     * Time held as a long with no unit shown.
     */
    @RpcFieldTag(id = 6)
    public long serverTime;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
