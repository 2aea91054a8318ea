/*
 * Submit response with a boolean result and a 64-bit newId. It holds no BaseResp field.
 */
package com.taldatec.user.comm_resp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_CommResp$SubmitResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public boolean result;

    @RpcFieldTag(id = 2)
    public long newId;
}
