/*
 * Request for the sign-in state; an int field, needReminderSwitch, sits at tag 1 beside the base
 * header.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetSignInInfoReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Declared as int rather than boolean, so its values are not limited to two here; a new
     * instance holds 0.
     */
    @RpcFieldTag(id = 1)
    public int needReminderSwitch;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
