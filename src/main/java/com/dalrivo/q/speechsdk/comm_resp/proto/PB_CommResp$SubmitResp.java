/*
 * Reports a boolean outcome and a long id. Unlike PB_CommResp$BoolResp, it has no response-block
 * field.
 */
package com.dalrivo.q.speechsdk.comm_resp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_CommResp$SubmitResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public boolean result;
    @RpcFieldTag(
            id = 2
    )
    public long newId;

    public PB_CommResp$SubmitResp() {
    }
}
