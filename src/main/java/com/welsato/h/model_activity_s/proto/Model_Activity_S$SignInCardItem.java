package com.welsato.h.model_activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One day's card of the sign-in list (GetSignInInfoResp.items): its id, its status (1 = not signed
 * in yet, above 1 = signed in) and when it was signed, in seconds. The callers show no tags, so the
 * fields are numbered in declaration order.
 */
@RpcKeep
public final class Model_Activity_S$SignInCardItem implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long signInId;

    @RpcFieldTag(id = 2)
    public int status;

    @RpcFieldTag(id = 3)
    public long signInTime;
}
