/*
 * Response giving a boolean result and a new id. Unlike the other responses here it has no
 * BaseResp, and unset values stay false and 0.
 */
package com.welsato.h.comm_resp.proto;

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



    public PB_CommResp$SubmitResp() {
    }
}
