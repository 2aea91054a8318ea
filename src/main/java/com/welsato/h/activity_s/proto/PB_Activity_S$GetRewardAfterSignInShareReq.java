/*
 * Request for the reward tied to sharing a sign-in; it names the sign-in by its long id and adds
 * the common base header.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetRewardAfterSignInShareReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * A new instance holds 0 here until a caller sets the id.
     */
    @RpcFieldTag(id = 1)
    public long signInId;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
